/*
 * Drives the nursing order screens against a per-test HospitalServer, with a fresh EventBus, a
 * logged-in user kept for its patient id, and the track service URL pointed at the server. Orders
 * are created directly through call, so the tests start from an existing order instead of going
 * through the booking screens. tap, confirm and overlays let the tests click a labelled row,
 * accept the latest dialog and count a map's markers. One test pays, is refused a cancel once the
 * order is paid elsewhere, and follows the nurse on both maps. The other cancels an order with no
 * nurse from the list.
 */
package dranodor.ui.activity.nurse.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.fasterxml.jackson.databind.JsonNode;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import dranodor.ui.activity.pay.NurseServicePayActivity;
import host.Session;
import maccount.net.res.user.UserPatDTO;
import modulebase.net.config.ApiConfig;
import stubs.server.HospitalServer;

/** G7: the nursing orders: pay (ends unpaid), cancel, and the nurse's position on the map. */
@RunWith(RobolectricTestRunner.class)
public class NurseOrdersTest {

    private HospitalServer server;
    /**
     * Returned by logIn; book reads the common patient's id from it.
     */
    private UserPatDTO user;

    @Before
    public void startServer() throws Exception {
        // This is the same EventBus reset that NurseBookingTest.freshEventBus does, done inline
        // before any activity registers.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = Session.start();
        // The property is set before any screen is built, pointing hospital.track.url at the
        // server's track/ path.
        System.setProperty("hospital.track.url", server.baseUrl() + "track/");
        user = Session.logIn(server, "13900000718");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonNode call(String body) throws Exception {
        // Every opening brace gets the token spliced in, for example {"service":…} becomes
        // {"token":"…","service":…}, so bodies must be flat objects. path returns a missing node
        // rather than null when obj is absent.
        return Session.call(server, body.replace("{", "{\"token\":\"" + ApiConfig.getToken() + "\",")).path("obj");
    }

    /** An order booked as the booking screens do it (NurseBookingTest), with or without a nurse. */
    private String book(String docId) throws Exception {
        // Each booking inserts its own address and books with the id the server returns.
        String address = call("{\"service\":\"smarthos.user.pat.address.insert\",\"name\":\"测试\",\"mobile\":\"13900000718\","
                + "\"areaCode\":\"330102\",\"address\":\"菜市桥河下12号\",\"latitude\":\"30.2600\",\"longitude\":\"120.1810\"}").path("id").asText();
        // When docId is null the field is left out entirely, which books an order with no nurse.
        return call("{\"service\":\"smarthos.nurse.appointment.regist\",\"serveId\":\"s1\",\"compatId\":\"" + user.userCommonPatVo.id
                + "\",\"addressId\":\"" + address + "\"" + (docId == null ? "" : ",\"docId\":\"" + docId + "\"") + "}").path("id").asText();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Session.settle();
        return activity;
    }

    private static void tap(View root, String text) {
        View view = Session.find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The right-hand button of the latest dialog is the one that confirms.
        dialog.findViewById(R.id.btn_right_tv).performClick();
        Session.settle();
    }

    private static List<?> overlays(MapView map) throws Exception {
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        return (List<?>) overlays.get(map.getMap());
    }

    @Test
    public void payThenTheNurseComesOnTheMap() throws Exception {
        // Booking with nurse d4 gives an order that waits for payment.
        String id = book("d4");
        MyServiceActivity orders = open(MyServiceActivity.class, new Intent());
        View all = orders.findViewById(R.id.view_pager);
        assertNotNull(Session.find(all, "待支付"));
        tap(all, "上门打针");
        Intent opened = next();
        // The list passes the order's id to the details screen as arg1.
        assertEquals(id, opened.getStringExtra("arg1"));
        NursingOrderDetailsActivity details = open(NursingOrderDetailsActivity.class, opened);
        assertEquals("待支付", ((TextView) details.findViewById(R.id.order_state_tv)).getText().toString());

        // the service fee by Alipay: the payment ends unpaid
        details.findViewById(R.id.order_cb3).performClick();
        NurseServicePayActivity pay = open(NurseServicePayActivity.class, next());
        assertEquals("¥130.00", ((TextView) pay.findViewById(R.id.pat_num_tv)).getText().toString());
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // paid elsewhere meanwhile: this page's cancel is refused, the order waits for the nurse
        assertTrue(server.markPaid(id));
        details.findViewById(R.id.order_cb1).performClick();
        confirm();
        assertEquals("订单已支付，不能取消", ShadowToast.getTextOfLatestToast());
        // doRequest reloads the order, so the state text then shows the server's paid state.
        details.doRequest();
        Session.settle();
        assertEquals("待服务", ((TextView) details.findViewById(R.id.order_state_tv)).getText().toString());
        // the nurse's latest point from the track service, on this page's map and on the full map
        MapView map = (MapView) ((android.view.ViewGroup) details.findViewById(R.id.service_map_ll)).getChildAt(
                ((android.view.ViewGroup) details.findViewById(R.id.service_map_ll)).getChildCount() - 1);
        assertEquals(1, overlays(map).size());
        // A down and an up 50 ms apart at the same point make a tap, which starts the full map.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        Intent full = next();
        // The full map gets the nurse's latitude as a string in arg0.
        assertEquals("30.259", full.getStringExtra("arg0"));
        OrderLocationActivity location = open(OrderLocationActivity.class, full);
        assertEquals(1, overlays((MapView) location.findViewById(R.id.mapView)).size());
    }

    @Test
    public void anOrderWaitingForANurseIsCancelledFromTheList() throws Exception {
        // With no nurse, the order waits in 待评估 and the list offers a cancel.
        book(null);
        MyServiceActivity orders = open(MyServiceActivity.class, new Intent());
        View all = orders.findViewById(R.id.view_pager);
        assertNotNull(Session.find(all, "待评估"));
        tap(all, "取消服务");
        confirm();
        // The list shows the new state without being rebuilt.
        assertNotNull(Session.find(all, "已取消"));
    }
}

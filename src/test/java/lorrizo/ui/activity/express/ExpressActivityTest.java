/*
 * Drives one prescription delivery from start to finish against the stub hospital server, with a
 * logged-in test user. It first creates an address and a delivery through the same network tasks
 * the app uses. It then checks, in order, the prescriptions banner, the in-transit list, the
 * courier link and the receipt confirmation. The callback's onBack stores each response object in
 * the one-slot answer array, which is how the address made by the first task reaches the second.
 */
package lorrizo.ui.activity.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.jalvalio.net.listener.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources.R;
import host.Session;
import lorrizo.net.express.ExpressAddTask;
import lorrizo.net.express.ExpressAddressTask;
import lorrizo.net.req.express.InvoiceInfo;
import lorrizo.net.res.express.ExpressAddrRes;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import mroom.ui.activity.prescription.PrescriptionsActivity;
import stubs.server.HospitalServer;

/** D6: a drug delivery on its way, its courier's page, its receipt. */
@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {

    private HospitalServer server;
    /**
     * One slot written by the callback. Each response overwrites the previous one, so answer[0]
     * must be read after the request that produced it has settled and before the next one runs.
     */
    private final Object[] answer = new Object[1];
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onBack(int what, Object obj, String msg, String other) {
            // Only the response object is kept; what, msg and other are dropped.
            answer[0] = obj;
        }

        // Progress reports are ignored; no transfer with progress happens here.
        @Override
        public void onBackProgress(int what, String type, String id, long total, long done) {
        }
    };

    @Before
    public void startServer() {
        server = Session.start();
        // Every test starts logged in with this phone number, which is also the contact number
        // given to the address below.
        Session.logIn(server, "13900000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list of the pager's page (both pages are made at the start, in their order). */
    private static ListView page(ExpressActivity activity, int index) {
        // Index 0 is read as the in-transit list and index 1 as the received list, matching the
        // assertions in the test.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return pager.getChildAt(index).findViewById(R.id.lv);
    }

    @Test
    public void tracksAndReceivesADelivery() {
        // the prescription's delivery, as the pay screens send it, to an address of the user
        ExpressAddressTask addresses = new ExpressAddressTask(callback);
        // The response to this request reaches answer[0] through the callback, ready for the
        // delivery task below.
        addresses.addAddress("张三", "13900000001", null, "文三路1号", "杭州市 西湖区", null, null, true);
        Session.settle();
        InvoiceInfo invoice = new InvoiceInfo();
        invoice.invNo = "INV001";
        ExpressAddTask delivery = new ExpressAddTask(callback);
        // answer[0] still holds the address response here, because the delivery's own response
        // arrives only after the settle below. The delivery ties the logged-in patient record,
        // invoice INV001 and that address together.
        delivery.setExpressInfo(BaseApplication.instance.getUserInfo().patRecord, invoice, (ExpressAddrRes) answer[0]);
        delivery.request();
        Session.settle();

        // the prescriptions' banner counts it and opens the deliveries
        PrescriptionsActivity prescriptions = Robolectric.buildActivity(PrescriptionsActivity.class, new Intent()
                .putExtra("bean", BaseApplication.instance.getUserInfo().patRecord).putExtra("arg0", "087202")).setup().get();
        Session.settle();
        assertNotNull(Session.find(prescriptions.getWindow().getDecorView(), "您有1个订单正在配送中"));
        prescriptions.findViewById(R.id.prescription_distribution_rl).performClick();
        // The click only records an intent, so the deliveries screen is built by hand from it.
        ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class, shadowOf(prescriptions).getNextStartedActivity()).setup().get();
        Session.settle();
        ListView shipping = page(activity, 0);
        // Exactly one row: the delivery just created, still in transit.
        assertEquals(1, shipping.getAdapter().getCount());
        View row = shipping.getAdapter().getView(0, null, shipping);
        assertNotNull(Session.find(row, "发票号：INV001"));
        assertNotNull(Session.find(row, "顺丰快递    配送中"));

        // One tap on the logistics link both shows the copied toast and starts the web screen, so
        // both are checked before any other click.
        row.findViewById(R.id.express_logistics_tv).performClick();
        assertEquals("快递单号已复制", ShadowToast.getTextOfLatestToast());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MBaseWebFlyActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives its address inside the MBaseWeb bean extra, not as a plain
        // string.
        assertEquals("http://www.kuaidi100.com/", ((MBaseWeb) web.getSerializableExtra("bean")).url);

        row.findViewById(R.id.express_complete_tv).performClick();
        // Receipt is confirmed through a dialog whose right button confirms. The settle that
        // follows lets the change reach the server before the lists are counted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        Session.settle();
        // The row moves rather than being copied: the in-transit list empties while the received
        // list gains it.
        assertEquals(0, shipping.getAdapter().getCount());
        ListView received = page(activity, 1);
        assertEquals(1, received.getAdapter().getCount());
        assertNotNull(Session.find(received.getAdapter().getView(0, null, received), "已确认收货"));
    }
}

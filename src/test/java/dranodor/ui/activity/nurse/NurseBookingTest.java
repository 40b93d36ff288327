/*
 * Books a home nursing service end to end against a per-test HospitalServer, with a fresh EventBus
 * and a logged-in user. The helpers are package-visible statics: addAddress posts the same address
 * insert the address screens send, and next takes the next started intent. open builds and settles
 * a screen, tap clicks the nearest clickable ancestor of a text, and choosePatient picks the first
 * entry of the patient popup. The first test goes from the nursing home page through a hospital, a
 * service type, the agreement and the booking, to the success page and the new order. The second
 * starts from a chosen nurse whose address lies outside the service area.
 */
package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import dranodor.ui.activity.hos.HospitalsActivity;
import host.Session;
import modulebase.net.config.ApiConfig;
import modulebase.net.res.doc.DocRes;
import stubs.server.HospitalServer;

/** G6: book a home nursing service, from the nursing home page to the booking's success page. */
@RunWith(RobolectricTestRunner.class)
public class NurseBookingTest {

    private HospitalServer server;

    /** EventBus outlives one test's activities: each test starts with its own. */
    static void freshEventBus() throws Exception {
        // Nulling the static defaultInstance makes the next EventBus.getDefault() build a new bus,
        // so subscribers left by an earlier test's activities receive nothing from this one.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void startServer() throws Exception {
        // The bus is cleared before any activity of this test can register with it.
        freshEventBus();
        server = Session.start();
        Session.logIn(server, "13900000618");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The user's address (the address screens are another module's), as that screen saves it. */
    static void addAddress(HospitalServer server, String address, String latitude, String longitude) throws Exception {
        // The token comes from ApiConfig after logIn, so this must run after startServer. The
        // address is sent with isDefault true, and the coordinates are strings; the second test's
        // coordinates lead to the out-of-area toast.
        Session.call(server, "{\"service\":\"smarthos.user.pat.address.insert\",\"token\":\"" + ApiConfig.getToken() + "\",\"name\":\"测试\","
                + "\"mobile\":\"13900000618\",\"areaCode\":\"330102\",\"address\":\"" + address + "\",\"isDefault\":true,"
                + "\"latitude\":\"" + latitude + "\",\"longitude\":\"" + longitude + "\"}");
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Settling after setup lets the screen's first requests be answered before the caller asserts.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Session.settle();
        return activity;
    }

    /** Taps the row or button that shows the text. */
    static void tap(Activity activity, String text) {
        View view = Session.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs from the matched text to the first view with a click listener, for example the
        // row around a label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void choosePatient(Activity activity) {
        activity.findViewById(R.id.nursing_person_tv).performClick();
        Session.settle();
        // The popup read here is the latest one the application has shown, so this must directly
        // follow the tap that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Item 0 is the first patient in the popup's list.
        shadowOf((ListView) popup.getContentView().findViewById(R.id.lv)).performItemClick(0);
    }

    @Test
    public void bookAServiceFromTheNursingHomePage() throws Exception {
        addAddress(server, "菜市桥河下12号", "30.2600", "120.1810");
        NetNurseMainActivity main = open(NetNurseMainActivity.class, new Intent());
        assertNotNull(Session.find(main.getWindow().getDecorView(), "上门打针"));
        // This button starts the hospital list first, before the service types.
        main.findViewById(R.id.immediate_appointment_cb).performClick();
        ListView hospitals = open(HospitalsActivity.class, next()).findViewById(R.id.lv);
        assertNotNull(Session.find(hospitals, "互联网医院"));
        // Row 0 is the first site, the one the service types then belong to.
        hospitals.performItemClick(hospitals.getChildAt(0), 0, 0);
        SelectServiceTypeActivity types = open(SelectServiceTypeActivity.class, next());
        assertNotNull(Session.find(types.getWindow().getDecorView(), "专科护理"));
        tap(types, "伤口换药");

        // the service, its agreement (read and agreed), then the booking
        ServiceIntroductionActivity intro = open(ServiceIntroductionActivity.class, next());
        assertEquals("《网约护士服务协议》", ((TextView) intro.findViewById(R.id.protocol_name_tv)).getText().toString());
        intro.findViewById(R.id.immediate_appointment_cb).performClick();
        // Booking before the agreement is read only gives this toast, and no screen is started.
        assertEquals("请先阅读《网约护士服务协议》", ShadowToast.getTextOfLatestToast());
        // select_tv opens the agreement; agreeing there is what lets the second tap of the booking
        // button go on.
        intro.findViewById(R.id.select_tv).performClick();
        Session.settle();
        NurseProtocolActivity protocol = open(NurseProtocolActivity.class, next());
        protocol.findViewById(R.id.agree_tv).performClick();
        intro.findViewById(R.id.immediate_appointment_cb).performClick();

        ReservationServiceActivity booking = open(ReservationServiceActivity.class, next());
        // With no nurse chosen, the total is the service price alone.
        assertEquals("80.00", ((TextView) booking.findViewById(R.id.money_tv)).getText().toString());
        booking.findViewById(R.id.next_tv).performClick();
        // No patient has been chosen yet, so the toast shows and the booking does not move on.
        assertEquals("请选择服务对象", ShadowToast.getTextOfLatestToast());
        choosePatient(booking);
        booking.findViewById(R.id.next_tv).performClick();
        Session.settle();

        ConfirmAppointmentActivity confirm = open(ConfirmAppointmentActivity.class, next());
        ((TextView) confirm.findViewById(R.id.consult_ill_et)).setText("术后伤口");
        confirm.findViewById(R.id.confirm_appointment_tv).performClick();
        Session.settle();
        SuccessAppointmentActivity success = open(SuccessAppointmentActivity.class, next());
        // back to the nursing home page (a new one), where the order waits for a nurse to be arranged
        success.findViewById(R.id.success_tv).performClick();
        // A new home page is built from the intent the success button started, so its order list
        // is loaded afresh.
        main = open(NetNurseMainActivity.class, next());
        assertNotNull(Session.find(main.findViewById(R.id.order_rv), "伤口换药"));
        assertNotNull(Session.find(main.findViewById(R.id.order_rv), "待评估"));
    }

    @Test
    public void aChosenNurseChargesHerHoursAndTheAddressMustBeInTheArea() throws Exception {
        addAddress(server, "申贵路1500号", "31.1950", "121.3270");
        // The nurse reaches the screen as a DocRes under "bean", with only id, name and title set.
        DocRes nurse = new DocRes();
        nurse.id = "d4";
        nurse.docName = "赵丽";
        nurse.docTitle = "主管护师";
        NurseServiceActivity services = open(NurseServiceActivity.class, new Intent().putExtra("bean", nurse));
        // The info line joins the nurse's title with her hourly fee.
        assertEquals("主管护师  工时费￥80.00/小时", ((TextView) services.findViewById(R.id.nurse_info_tv)).getText().toString());
        ((ListView) services.findViewById(R.id.lv)).performItemClick(null, 0, 0);
        ServiceIntroductionActivity intro = open(ServiceIntroductionActivity.class, next());
        intro.findViewById(R.id.select_tv).performClick();
        Session.settle();
        open(NurseProtocolActivity.class, next()).findViewById(R.id.agree_tv).performClick();
        intro.findViewById(R.id.immediate_appointment_cb).performClick();

        // The booking screen is reached only after the agreement was accepted on the protocol
        // screen.
        ReservationServiceActivity booking = open(ReservationServiceActivity.class, next());
        assertEquals("赵丽 （ 主管护师 ）", ((TextView) booking.findViewById(R.id.service_doc_name_tv)).getText().toString());
        // 上门打针 50.00 and one hour of the nurse's 80.00
        assertEquals("130.00", ((TextView) booking.findViewById(R.id.money_tv)).getText().toString());
        choosePatient(booking);
        booking.findViewById(R.id.next_tv).performClick();
        Session.settle();
        // The area check happens on next, after a patient is chosen, and it stops the booking
        // here.
        assertEquals("您的地址不在上门服务范围内", ShadowToast.getTextOfLatestToast());
        // No confirmation screen is started for an address outside the area.
        assertTrue(next() == null);
    }
}

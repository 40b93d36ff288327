/*
 * Drives the network-clinic booking screens end to end in Robolectric, against an in-process
 * HospitalServer that is started and logged in before each test and stopped after it. Server-side
 * state is prepared with raw service calls through call. Each screen is then opened with open and
 * its views are clicked. The test follows the Intent each screen starts into the next activity and
 * finally checks the server's order and number lists. Session.settle runs after every action that
 * waits on the server, so answers have arrived before the screen is read. The static call is also
 * used by the other booking test classes.
 */
package mroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import host.Session;
import modulebase.net.config.ApiConfig;
import mroom.R;
import mroom.ui.activity.doc.MRoomDocSearchActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.activity.registered.MRoomRegisterConfirmActivity;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;
import stubs.server.HospitalServer;

/** F1: booking a network-clinic visit from the clinic's home page, its payment left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MRoomHomeActivityTest {

    static final ObjectMapper JSON = new ObjectMapper();
    private HospitalServer server;

    @Before
    public void startServer() {
        // logIn must follow start, because call reads the session token through
        // ApiConfig.getToken, which this login supplies for every call in the test.
        server = Session.start();
        Session.logIn(server, "13900000001");
    }

    @After
    public void stopServer() {
        // Each test gets a fresh server, so bookings made in one test never reach another.
        server.stop();
    }

    /** A call of the logged-in user to the server, as another screen of the app sends it. */
    public static String call(HospitalServer server, String json) throws Exception {
        // Every "{" becomes "{\"token\":\"T\"," (where T is the current token), so {"service":"x"}
        // is sent as {"token":"T","service":"x"}. The JSON must therefore be a single non-empty
        // object, because nested objects would get a token too and "{}" would end with a dangling
        // comma.
        return Session.call(server, json.replace("{", "{\"token\":\"" + ApiConfig.getToken() + "\",")).toString();
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        // The text must sit inside a RecyclerView row. The loop has no other stop, so text outside
        // one walks past the root and fails on the cast or on null.
        View view = Session.find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. settle() then lets the
        // requests sent at creation be answered before the caller inspects views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Session.settle();
        return activity;
    }

    @Test
    public void booksADoctorsNumberAndLeavesItUnpaid() throws Exception {
        // an added patient (D1) with a hospital card, bound as the card screens do (D3)
        String cid = JSON.readTree(call(server, "{\"service\":\"smarthos.captcha.commpat.add\",\"mobile\":\"13900000009\"}"))
                .path("obj").path("cid").asText();
        // The captcha is read back from the server for the number used to add the patient, so the
        // add call passes its captcha check.
        String patient = JSON.readTree(call(server, "{\"service\":\"smarthos.user.commpat.add\",\"commpatName\":\"王芳\",\"commpatIdcard\":\"33010619850615002X\",\"cid\":\""
                + cid + "\",\"captcha\":\"" + server.captchaSentTo("13900000009") + "\"}")).path("obj").path("id").asText();
        // Registering the new patient at the clinic gives them the hospital card that the confirm
        // screen needs for that patient.
        call(server, "{\"service\":\"smarthos.yygh.ApiPatientService.register\",\"hosId\":\"087202\",\"patvisitId\":\"" + patient + "\"}");
        // The clinic code is passed as arg0; every other server call in these tests uses the same
        // code.
        MRoomHomeActivity home = open(MRoomHomeActivity.class, new Intent().putExtra("arg0", "087202"));
        View root = home.getWindow().getDecorView();
        assertNotNull(Session.find(root, "普外科"));
        // Tapping the departments title opens a popup whose first group row must read "全部科室".
        // getView builds that row straight from the adapter, without layout.
        home.findViewById(R.id.depts_tv).performClick();
        Session.settle();
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.group_lv);
        assertNotNull(Session.find(groups.getAdapter().getView(0, null, groups), "全部科室"));
        // The doctor's row is found inside the home list and tapped, and the started Intent is
        // replayed into the doctor screen.
        row(root, "张明").performClick();

        MRoomRegisterDocActivity doc = open(MRoomRegisterDocActivity.class, shadowOf(home).getNextStartedActivity());
        assertNotNull(Session.find(doc.getWindow().getDecorView(), "预约 10元"));
        // The first schedule item opens a popup with the schedule's numbers.
        shadowOf((ListView) doc.findViewById(R.id.lv)).performItemClick(0);
        Session.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView numbers = popup.getContentView().findViewById(R.id.rv);
        // The popup's RecyclerView is never laid out by a window, so it is measured and laid out
        // by hand to create the row views that row searches.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 1000);
        // The row text must match exactly, including the four spaces between the number and its
        // time slot.
        row(numbers, "2号    08:30-09:00").performClick();

        MRoomRegisterConfirmActivity confirm = open(MRoomRegisterConfirmActivity.class, shadowOf(doc).getNextStartedActivity());
        assertEquals("08:30-09:00", ((TextView) confirm.findViewById(R.id.registration_plan_time_tv)).getText().toString());
        confirm.findViewById(R.id.pat_replace_tv).performClick();
        ListView patients = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // Item 1 of the patient popup is the patient added above, as the name assertion on the
        // next line confirms.
        shadowOf(patients).performItemClick(1);
        assertEquals("王芳", ((TextView) confirm.findViewById(R.id.pat_name_tv)).getText().toString());
        confirm.findViewById(R.id.registration_confirm_tv).performClick();
        Session.settle();

        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MRoomPayRegistrationActivity.class.getName(), payIntent.getComponent().getClassName());
        MRoomPayRegistrationActivity pay = open(MRoomPayRegistrationActivity.class, payIntent);
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        // Paying fails with this toast, so the order stays at the unpaid state that the server
        // list checks next.
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        // the booking is in the list, unpaid (9), and its number is taken
        JsonNode orders = JSON.readTree(call(server, "{\"service\":\"smarthos.yygh.apiOrderService.wlmzOrderList\"}")).path("list");
        assertEquals(1, orders.size());
        assertEquals("张明 W1-2 9 王芳", orders.get(0).path("ysxm").asText() + " " + orders.get(0).path("numid").asText()
                + " " + orders.get(0).path("ddzt").asText() + " " + orders.get(0).path("patname").asText());
        // W1's number list keeps a single entry once W1-2 is booked.
        assertEquals(1, JSON.readTree(call(server, "{\"service\":\"smarthos.yygh.apiQueryNumberService.selectNum\",\"schid\":\"W1\"}")).path("list").size());
    }

    @Test
    public void aFullDepartmentScheduleCannotBeBooked() throws Exception {
        // the surgery's only number is taken by another booking
        call(server, "{\"service\":\"smarthos.yygh.apiOrderService.wlmzPayRegister\",\"patnumid\":\"W3-1\"}");
        MRoomHomeActivity home = open(MRoomHomeActivity.class, new Intent().putExtra("arg0", "087202"));
        // The search is limited to the view pager, where the department rows live.
        View root = home.findViewById(R.id.view_pager);
        // With its only number gone, the department's row shows "已满" (full).
        assertEquals("已满", ((TextView) row(root, "普外科").findViewById(R.id.doc_state_tv)).getText().toString());
        row(root, "普外科").performClick();
        mroom.ui.activity.registered.MRoomegisterDeptActivity dept = open(mroom.ui.activity.registered.MRoomegisterDeptActivity.class,
                shadowOf(home).getNextStartedActivity());
        ListView schemes = dept.findViewById(R.id.lv);
        assertEquals(1, schemes.getAdapter().getCount());
        shadowOf(schemes).performItemClick(0);
        // The schedule is still listed, but tapping it is refused with a toast instead of starting
        // a booking.
        assertEquals("该号源不能预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesTheClinicsDoctorsByName() {
        MRoomHomeActivity home = open(MRoomHomeActivity.class, new Intent().putExtra("arg0", "087202"));
        home.findViewById(R.id.main_doc_pipe_et).performClick();
        MRoomDocSearchActivity search = open(MRoomDocSearchActivity.class, shadowOf(home).getNextStartedActivity());
        EditText name = search.findViewById(R.id.compile_et);
        // An empty search is refused with a prompt toast before any request is sent.
        search.onEditorAction(name, EditorInfo.IME_ACTION_SEARCH, null);
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        name.setText("李");
        search.onEditorAction(name, EditorInfo.IME_ACTION_SEARCH, null);
        Session.settle();
        ListView found = search.findViewById(R.id.lv);
        // Header and footer views are subtracted, so only result rows are counted, and exactly one
        // doctor matches "李".
        assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        // Position getHeaderViewsCount() is the first real result, past any headers.
        shadowOf(found).performItemClick(found.getHeaderViewsCount());
        Intent doc = shadowOf(search).getNextStartedActivity();
        // The doctor screen receives the clinic code as arg0 and the doctor id 1002 as arg1.
        assertEquals("087202 1002", doc.getStringExtra("arg0") + " " + doc.getStringExtra("arg1"));
    }
}

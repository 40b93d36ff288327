/*
 * Covers an immediate online visit. The home screen's button leads to the patient query of type 6,
 * then to the visit form, priced from the query's arg0. A photo is added through a faked camera
 * result, and the form is submitted to the fast pay screen, where paying fails. Server calls then
 * check that the order is unpaid with its fee and photo, and that marking it paid puts it in the
 * doctor's waiting list. The booking list also shows the visit's queue place and estimated time.
 */
package mroom.ui.activity.registered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Session;
import maccount.net.res.user.UserPatDTO;
import mhos.ui.activity.HospitaliPatQueryActivity;
import mroom.R;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.MRoomHomeActivityTest;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.pay.MRoomFastPayRegistrationActivity;
import stubs.server.HospitalServer;

/** F2: an immediate online visit from the clinic's home page, with a photo, its payment left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MRoomFastDataActivityTest {

    private HospitalServer server;
    private UserPatDTO user;

    @Before
    public void startServer() throws Exception {
        server = Session.start();
        user = Session.logIn(server, "13900000001");
        // the patient's hospital card, bound as the card screens do (D3)
        MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.ApiPatientService.register\",\"hosId\":\"087202\",\"patvisitId\":\""
                + user.userCommonPatVo.id + "\"}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsAVisitWithAPhotoAndLeavesItUnpaid() throws Exception {
        MRoomHomeActivity home = Robolectric.buildActivity(MRoomHomeActivity.class, new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        home.findViewById(R.id.immediate_tv).performClick();
        Intent patient = shadowOf(home).getNextStartedActivity();
        // The query screen receives "6" as arg0 together with its class name.
        assertEquals(HospitaliPatQueryActivity.class.getName() + " 6", patient.getComponent().getClassName() + " " + patient.getStringExtra("arg0"));
        HospitaliPatQueryActivity query = Robolectric.buildActivity(HospitaliPatQueryActivity.class, patient).setup().get();
        Session.settle();
        query.findViewById(R.id.hospital_pat_query_tv).performClick();
        Session.settle();

        Intent data = shadowOf(query).getNextStartedActivity();
        // The form receives the price "20" as arg0, and the submit button shows it as "快速问诊（￥20）".
        assertEquals("20", data.getStringExtra("arg0"));
        MRoomFastDataActivity visit = Robolectric.buildActivity(MRoomFastDataActivity.class, data).setup().get();
        Session.settle();
        TextView submit = visit.findViewById(R.id.data_submit_tv);
        assertEquals("快速问诊（￥20）", submit.getText().toString());
        submit.performClick();
        // Submitting an empty form is refused with a prompt toast and sends nothing.
        assertEquals("请填写资料", ShadowToast.getTextOfLatestToast());

        // a photo from the camera, uploaded
        ViewGroup grid = visit.findViewById(R.id.images_view);
        // The last child of the image grid is the add button; it opens a popup with a camera
        // choice.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.camera_tv).performClick();
        Intent capture = shadowOf(visit).getNextStartedActivityForResult().intent;
        // The camera Intent names its output in EXTRA_OUTPUT. The test writes a 4×4 JPEG into the
        // cache directory under that last path segment, so the form finds a real image when the
        // result arrives.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg",
                new File(visit.getCacheDir(), output.getLastPathSegment()));
        // RESULT_OK hands the capture back, and settle() lets the upload finish before the second
        // submit.
        shadowOf(visit).receiveResult(capture, Activity.RESULT_OK, null);
        Session.settle();
        submit.performClick();
        Session.settle();

        // The pay screen's extras carry the department id as arg0, the doctor id as arg1 and the
        // order id as arg2; all three are used below.
        Intent pay = shadowOf(visit).getNextStartedActivity();
        assertEquals(MRoomFastPayRegistrationActivity.class.getName(), pay.getComponent().getClassName());
        MRoomFastPayRegistrationActivity payPage = Robolectric.buildActivity(MRoomFastPayRegistrationActivity.class, pay).setup().get();
        payPage.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // the visit is booked with its photo, unpaid; once paid it is in the doctor's waiting room
        JsonNode order = new ObjectMapper().readTree(MRoomHomeActivityTest.call(server,
                "{\"service\":\"smarthos.yygh.apiOrderService.wlmzOrderList\"}")).path("list").get(0);
        // The order is at state 9 (unpaid) with a registration fee of 20.
        assertEquals("9 20", order.path("ddzt").asText() + " " + order.path("ghf").asText());
        // my bookings show its place in the doctor's queue (after the schedule's three numbers) and its time
        RecyclerView rows = Robolectric.buildActivity(MRoomOrderActivity.class, new Intent().putExtra("arg0", "087202")).setup().get()
                .findViewById(R.id.view_rv);
        Session.settle();
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then creates the list's first
        // row.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        String time = ((TextView) rows.getChildAt(0).findViewById(R.id.pat_make_time_tv)).getText().toString();
        // The expected text is two spaces, "4号", four spaces, then an estimated time in
        // parentheses such as "(约09:40)".
        assertTrue(time, time.matches(".*  4号    \\(约\\d\\d:\\d\\d\\)"));
        JsonNode info = new ObjectMapper().readTree(MRoomHomeActivityTest.call(server,
                "{\"service\":\"smarthos.online.outpatient.pack.info\",\"id\":\"" + pay.getStringExtra("arg2") + "\"}")).path("obj");
        // The visit's details hold exactly the one uploaded photo.
        assertEquals(1, info.path("attaList").size());
        server.markPaid(pay.getStringExtra("arg2"));
        // The waiting list is queried by the department and doctor ids from the pay screen's
        // Intent.
        JsonNode waiting = new ObjectMapper().readTree(MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.online.outpatient.waiting.list\",\"ksid\":\""
                + pay.getStringExtra("arg0") + "\",\"ysid\":\"" + pay.getStringExtra("arg1") + "\"}")).path("list");
        assertEquals(1, waiting.size());
    }
}

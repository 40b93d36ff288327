/*
 * Covers the waiting room of a signed-in booking. The setup only starts the server, because each
 * test logs in two users in turn. Every logIn replaces the token that call sends, so the user who
 * logged in last is the one a call acts for. bookPay books a number and marks it paid, and
 * bookPaySignIn also signs in. The booking list's state card then leads into MRoomWaitingActivity,
 * whose list, placeholder and video button are checked.
 */
package mroom.ui.activity.waiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Session;
import maccount.net.res.user.UserPatDTO;
import modulebase.net.config.ApiConfig;
import mroom.R;
import mroom.ui.activity.MRoomHomeActivityTest;
import mroom.ui.activity.order.MRoomOrderActivity;
import stubs.server.HospitalServer;

/** F4: the waiting room of a signed-in booking, in the order the patients signed in, and the video room. */
@RunWith(RobolectricTestRunner.class)
public class MRoomWaitingActivityTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The logged-in user books the number and pays (the test's mark); answers the order id. */
    private String bookPay(UserPatDTO user, String number) throws Exception {
        // No clinic or card is sent; the number and the patient are enough for these bookings.
        String id = JSON.readTree(MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.apiOrderService.wlmzPayRegister\",\"patnumid\":\""
                + number + "\",\"patvisitid\":\"" + user.userCommonPatVo.id + "\"}")).path("obj").path("ddid").asText();
        server.markPaid(id);
        return id;
    }

    /** The logged-in user books the number, pays (the test's mark) and signs in on the visit day. */
    private String bookPaySignIn(UserPatDTO user, String number) throws Exception {
        String id = bookPay(user, number);
        // Sign-in is sent as the current token's user, so it must run before another logIn.
        MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.apiOrderService.updateSignDdzt\",\"orderId\":\"" + id + "\"}");
        return id;
    }

    @Test
    public void waitsInSignInOrderAndEntersTheVideoRoom() throws Exception {
        // another patient signs in first for the same doctor's number later in the day
        bookPaySignIn(Session.logIn(server, "13900000002"), "W4-3");
        UserPatDTO me = Session.logIn(server, "13900000001");
        bookPaySignIn(me, "W4-1");
        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class,
                new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        RecyclerView list = orders.findViewById(R.id.view_rv);
        // Only this user's single booking is listed, so it is child 0.
        View row = list.getChildAt(0);
        assertEquals("进入候诊", ((TextView) row.findViewById(R.id.order_state_tv)).getText().toString());
        row.findViewById(R.id.order_state_card).performClick();

        Intent intent = shadowOf(orders).getNextStartedActivity();
        MRoomWaitingActivity room = Robolectric.buildActivity(MRoomWaitingActivity.class, intent).setup().get();
        Session.settle();
        ListView waiting = room.findViewById(R.id.lv);
        // Both signed-in patients wait, numbered in sign-in order. The other patient is "1号" and
        // this user "2号", although W4-1 comes earlier in the day.
        assertEquals(2, waiting.getAdapter().getCount());
        View first = waiting.getAdapter().getView(0, null, waiting);
        View mine = waiting.getAdapter().getView(1, null, waiting);
        assertEquals("1号", ((TextView) first.findViewById(R.id.number_tv)).getText().toString());
        assertEquals("2号", ((TextView) mine.findViewById(R.id.number_tv)).getText().toString());
        int own = room.getResources().getColor(R.color.mbaseHomophony1);
        // The user's own row is told apart by the name's colour.
        assertEquals(own, ((TextView) mine.findViewById(R.id.pat_name_tv)).getCurrentTextColor());
        assertEquals(View.GONE, room.findViewById(R.id.null_waiting_tv).getVisibility());

        // with the camera and microphone allowed, the video room opens for this user and room
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room.findViewById(R.id.enter_video_cb).performClick();
        Session.settle();
        Intent video = shadowOf(room).getNextStartedActivity();
        assertEquals("jalretix.ui.activity.rtc.RTCActivity", video.getComponent().getClassName());
        // The video room receives the user's pat.id as arg0 and "RW4" as arg1.
        assertEquals(me.pat.id + " RW4", video.getStringExtra("arg0") + " " + video.getStringExtra("arg1"));
    }

    @Test
    public void refreshShowsThePatientsWhoSignedInMeanwhile() throws Exception {
        // another patient has paid for a later number of the same doctor today, not signed in yet
        String theirs = bookPay(Session.logIn(server, "13900000002"), "W4-3");
        // The other user's token is saved right after their login, because the next logIn replaces
        // it.
        String theirToken = ApiConfig.getToken();
        String mine = bookPaySignIn(Session.logIn(server, "13900000001"), "W4-1");
        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class,
                new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        View row = ((RecyclerView) orders.findViewById(R.id.view_rv)).getChildAt(0);
        assertEquals("进入候诊", ((TextView) row.findViewById(R.id.order_state_tv)).getText().toString());
        // the doctor sees this patient before the list is tapped: the room opens empty
        assertTrue(server.visitEnds(mine));
        row.findViewById(R.id.order_state_card).performClick();
        MRoomWaitingActivity room = Robolectric.buildActivity(MRoomWaitingActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        Session.settle();
        ListView waiting = room.findViewById(R.id.lv);
        assertEquals(0, waiting.getAdapter().getCount());
        // With an empty list, the placeholder text is shown instead.
        assertEquals(View.VISIBLE, room.findViewById(R.id.null_waiting_tv).getVisibility());

        // the other patient signs in; a refresh shows them
        Session.call(server, "{\"token\":\"" + theirToken + "\",\"service\":\"smarthos.yygh.apiOrderService.updateSignDdzt\",\"orderId\":\""
                + theirs + "\"}");
        // The refresh button reloads the list in place, with no need to rebuild the screen.
        room.findViewById(R.id.waiting_refresh_tv).performClick();
        Session.settle();
        assertEquals(1, waiting.getAdapter().getCount());
        assertEquals(View.VISIBLE, waiting.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.null_waiting_tv).getVisibility());
    }
}

/*
 * Enters the video room the way its callers do: by name through classFor, with a user id and a
 * room, then builds RTCActivity from the intent the application recorded. Every test gets a fresh
 * server. The first logs in so its user id is one the server knows, then toggles the controls and
 * leaves. The second uses an id the server refuses and expects the room to close with the server's
 * message and its controls hidden.
 */
package jalretix.ui.activity.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import jalretix.AppResources;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** J1: the video room, entered as its callers enter it, with the server's signature. */
@RunWith(RobolectricTestRunner.class)
public class RTCActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** As the waiting screen and the video consult do: the room's page by name, with the user id and the room. */
    private static RTCActivity enter(String userId, String room) {
        // The user id and the room travel as arguments to IntentHelper.startActivity, so the page
        // receives them exactly as its callers send them.
        IntentHelper.startActivity(BaseApplication.instance.classFor("RTCActivity"), userId, room);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RTCActivity activity = Robolectric.buildActivity(RTCActivity.class, intent).setup().get();
        Session.settle();
        return activity;
    }

    @Test
    public void entersTheRoomTurnsCameraOffAndHangsUp() {
        // A fresh phone is registered, and the patient id from that answer is the user entering
        // the room.
        String user = Session.logIn(server, "13900000021").pat.id;
        RTCActivity room = enter(user, "8001");
        assertEquals(View.VISIBLE, room.findViewById(AppResources.ViewId.trtc_ll_controller).getVisibility());
        // The room label is built from the room number passed in.
        assertNotNull(Session.find(room.getWindow().getDecorView(), "房间号：8001"));

        // The video button toggles: the first tap shows the placeholder for a muted camera, and
        // the second hides it again.
        room.findViewById(AppResources.ViewId.trtc_btn_mute_video).performClick();
        assertEquals(View.VISIBLE, room.findViewById(AppResources.ViewId.ll_trtc_mute_video_default).getVisibility());
        room.findViewById(AppResources.ViewId.trtc_btn_mute_video).performClick();
        assertEquals(View.GONE, room.findViewById(AppResources.ViewId.ll_trtc_mute_video_default).getVisibility());
        // The audio button is only tapped. The room must still be open afterwards.
        room.findViewById(AppResources.ViewId.trtc_btn_mute_audio).performClick();

        assertFalse(room.isFinishing());
        room.findViewById(AppResources.ViewId.trtc_ic_back).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void aRefusedSignatureClosesTheRoomWithTheServersMessage() {
        // No login happens in this test, so the server has no user "nobody" and refuses the
        // signature.
        RTCActivity room = enter("nobody", "8001");
        assertTrue(room.isFinishing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, room.findViewById(AppResources.ViewId.trtc_ll_controller).getVisibility());
    }
}

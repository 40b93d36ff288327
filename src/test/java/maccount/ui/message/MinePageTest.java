/*
 * Opens the main screen for a logged-in user on the Mine tab and tests two of its actions through
 * their confirmation dialogs. press taps a button by its text on the newest dialog and waits for
 * what follows. The logout test checks that the token is gone both in the app and on the server.
 * The hotline test checks the dial intent that comes out of the dialog.
 */
package maccount.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.app.ui.activity.MainActivity;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import host.Session;
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** B7, B10: the Mine tab logs out, and dials the hotline of the system parameters. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    private HospitalServer server;
    /**
     * Kept as a controller so that the intent logout starts can be delivered back to the same
     * MainActivity with newIntent.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void openMineTab() {
        server = Session.start();
        Session.logIn(server, "13900000071");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Session.settle();
        ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(4);
        Session.settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void press(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Session.find(dialog.getWindow().getDecorView(), button).performClick();
        Session.settle();
    }

    @Test
    public void logoutEndsTheTokenOnTheServerAndInTheApp() throws Exception {
        // Read before logout so that the old token can be sent to the server afterwards.
        String token = ApiConfig.getToken();
        main.get().findViewById(R.id.out_login_tv).performClick();
        press("退出");
        Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("arg0"));
        // Logout restarts MainActivity with arg0 "1"; the app's login state is checked only after
        // that intent has been delivered.
        main.newIntent(back);
        assertFalse(BaseApplication.instance.isLogin());
        assertTrue(TextUtils.isEmpty(ApiConfig.getToken()));

        String answer = Session.call(server, "{\"service\":\"smarthos.user.pat.get\",\"token\":\"" + token + "\"}").toString();
        // Asking for the user with the old token must return the server code expected for a token
        // that is no longer valid, which shows that logout reached the server as well.
        assertTrue(answer, answer.contains("\"00000010\""));
    }

    @Test
    public void customerServiceDialsTheHotline() {
        main.get().findViewById(R.id.call_helper_rl).performClick();
        Session.settle();
        press("拨打");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000000", dial.getDataString());
    }
}

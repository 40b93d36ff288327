/*
 * Drives the password screens end to end against a stub hospital server, with each test reaching
 * the code screen by a different route and then the new-password screen. One route is the
 * forgotten-password link on the login screen, the other is the account screen. checkCode carries
 * an intent through the code screen to the new-password activity, and submit types two passwords
 * and presses submit. logsIn then tries a fresh login with the token cleared and reports the app's
 * login state. A new server is started before each test and stopped after it, and each test uses
 * its own phone number so accounts never collide.
 */
package maccount.ui.activity.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import maccount.R;
import maccount.ui.activity.account.MAccountAccountActivity;
import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.activity.account.MAccountSuccessActivity;
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** B4: reset the password from the login screen, change it from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class MAccountPwdActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Robolectric keeps the activities started through the application in order; each call takes
     * and removes the oldest one not yet read, so calls must follow the order in which the screens
     * were opened.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The code screen the intent opens: the code sent to the phone goes in, "下一步" checks it. */
    private MAccountPwdNewActivity checkCode(Intent intent, String phone) {
        assertEquals(MAccountPwdActivity.class.getName(), intent.getComponent().getClassName());
        MAccountPwdActivity activity = Robolectric.buildActivity(MAccountPwdActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.phone_new_et)).setText(phone);
        // Pressing the code button makes the app ask the server to send a code to the typed phone,
        // so this click and the settle must come before captchaSentTo reads that code back.
        activity.findViewById(R.id.code_vc).performClick();
        Session.settle();
        ((EditText) activity.findViewById(R.id.phone_code_et)).setText(server.captchaSentTo(phone));
        activity.findViewById(modulebase.R.id.bar_right_tv).performClick();
        Session.settle();
        // The new-password screen is opened only once the entered code is accepted; a wrong code
        // leaves no matching intent and the assertion below fails.
        Intent next = nextStarted();
        assertEquals(MAccountPwdNewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MAccountPwdNewActivity.class, next).setup().get();
    }

    private static void submit(MAccountPwdNewActivity activity, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password_et)).setText(confirm);
        activity.findViewById(R.id.submit_in_button).performClick();
        Session.settle();
    }

    private static boolean logsIn(String phone, String password) {
        // Starting from a cleared token means the returned login state comes from this attempt on
        // the login screen, not from the session a test set up earlier.
        ApiConfig.setToken(null);
        MAccountLoginActivity login = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        Session.settle();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_tv).performClick();
        Session.settle();
        return BaseApplication.instance.isLogin();
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        Session.logIn(server, "13900000031");
        // Session.logIn only creates the account; clearing the token afterwards puts the test
        // where a user who forgot the password begins, on the login screen.
        ApiConfig.setToken(null);
        MAccountLoginActivity login = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_pwd_tv).performClick();
        MAccountPwdNewActivity activity = checkCode(nextStarted(), "13900000031");
        submit(activity, "abcd1234", "abcd1234");
        assertEquals(MAccountSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(BaseApplication.instance.isLogin());

        // Both passwords are tried on the same account: the earlier one must now be refused and
        // the new one accepted.
        assertFalse(logsIn("13900000031", "123456"));
        assertTrue(logsIn("13900000031", "abcd1234"));
    }

    @Test
    public void theAccountScreenChangesItOnlyToTwoEqualGoodPasswords() {
        Session.logIn(server, "13900000032");
        // Kept so the end of the test can show that a successful change hands the app a different
        // token.
        String oldToken = ApiConfig.getToken();
        MAccountAccountActivity account = Robolectric.buildActivity(MAccountAccountActivity.class).setup().get();
        account.findViewById(R.id.account_password_tv).performClick();
        Intent intent = nextStarted();
        // The account screen marks its intent with this arg0 value, and checkCode must pass it on
        // to the new-password screen, as the next check confirms.
        assertEquals("alter_psw", intent.getStringExtra("arg0"));
        MAccountPwdNewActivity activity = checkCode(intent, "13900000032");
        assertEquals("alter_psw", activity.getIntent().getStringExtra("arg0"));

        // Each refused submit leaves a toast and keeps the screen open, so one activity serves all
        // four tries: abc123 is too short, 12345678 is long enough but only digits, abcd1234 and
        // abcd1235 differ, and only the last pair passes every check.
        submit(activity, "abc123", "abc123");
        assertEquals("密码长度不能少于8位", ShadowToast.getTextOfLatestToast());
        submit(activity, "12345678", "12345678");
        assertEquals("密码由数字和英文字母组成", ShadowToast.getTextOfLatestToast());
        submit(activity, "abcd1234", "abcd1235");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        submit(activity, "abcd1234", "abcd1234");
        assertEquals(MAccountSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotEquals(oldToken, ApiConfig.getToken());
        assertTrue(logsIn("13900000032", "abcd1234"));
    }
}

/*
 * Runs registration against the stub server, starting from the register screen with the phone in
 * arg0, as the login screen opens it. Opening it sends a code and shows the agreement popup. The
 * test accepts the agreement and enters the code the server recorded. It then fills in the name
 * and password on the data screen, after which the success screen leads to the main screen. The
 * first test closes the loop by logging out and back in with the new password through the login
 * test's helpers. The second checks that a missing agreement and a wrong code each stop the flow.
 */
package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.app.ui.activity.MainActivity;

import host.Session;
import maccount.R;
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** B3: register with a code, the agreement and the personal data, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class MAccountRegisterActivityTest {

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
     * Each call consumes one recorded start, or returns null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The register screen as the login screen opens it: the code goes out and the agreement shows. */
    static MAccountRegisterActivity open(String phone) {
        // arg0 carries the phone, as the login screen's register dialog passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MAccountRegisterActivity.class)
                .putExtra("arg0", phone);
        MAccountRegisterActivity activity = Robolectric.buildActivity(MAccountRegisterActivity.class, intent).setup().get();
        Session.settle();
        return activity;
    }

    /**
     * The code field is the first child of code_ll, as on the login screen.
     */
    static void typeCode(MAccountRegisterActivity activity, String code) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.code_ll)).getChildAt(0)).setText(code);
    }

    @Test
    public void registerThenLogInWithThePassword() {
        MAccountRegisterActivity activity = open("13900000021");
        // The latest popup is the agreement shown while opening; it must be accepted before
        // registering.
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView content = agreement.getContentView().findViewById(R.id.content_tv);
        assertEquals("注册即表示同意本平台的服务条款与隐私政策。", content.getText().toString());
        agreement.getContentView().findViewById(R.id.agree_tv).performClick();
        // Reads the code the server recorded for this phone.
        typeCode(activity, server.captchaSentTo("13900000021"));
        activity.findViewById(R.id.register_in_button).performClick();
        Session.settle();

        // A correct code moves on to the data screen rather than finishing registration.
        Intent data = nextStarted();
        assertEquals(MAccountRegisterDataActivity.class.getName(), data.getComponent().getClassName());
        MAccountRegisterDataActivity dataActivity = Robolectric.buildActivity(MAccountRegisterDataActivity.class, data).setup().get();
        Session.settle();
        ((EditText) dataActivity.findViewById(R.id.username_et)).setText("李四");
        ((EditText) dataActivity.findViewById(R.id.password_et)).setText("abc123");
        // Submitting the name and password leaves the new user's name in the stored user info, as
        // the check below shows.
        dataActivity.findViewById(R.id.submit_in_button).performClick();
        Session.settle();

        Intent success = nextStarted();
        assertEquals(MAccountSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("李四", BaseApplication.instance.getUserInfo().patName);
        MAccountSuccessActivity done = Robolectric.buildActivity(MAccountSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.login_tv).performClick();
        // The success screen's button leads to the main screen, not back to the login screen.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Clearing the token logs the app out, so the new password is tried from a logged-out
        // start.
        ApiConfig.setToken(null);
        MAccountLoginActivity login = MAccountLoginActivityTest.open();
        MAccountLoginActivityTest.passwordLogin(login, "13900000021", "abc123");
        assertTrue(BaseApplication.instance.isLogin());
    }

    @Test
    public void theAgreementAndAWrongCodeStopTheRegister() {
        MAccountRegisterActivity activity = open("13900000022");
        typeCode(activity, server.captchaSentTo("13900000022"));
        // Without the agreement the click is refused at once with a toast, so no settle is needed.
        activity.findViewById(R.id.register_in_button).performClick();
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.agree_tv).performClick();
        // Picks a code that cannot be the real one: 000000 when the real one is 999999, otherwise
        // 999999.
        typeCode(activity, "999999".equals(server.captchaSentTo("13900000022")) ? "000000" : "999999");
        activity.findViewById(R.id.register_in_button).performClick();
        Session.settle();
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the wrong code.
        assertFalse(activity.isFinishing());
    }
}

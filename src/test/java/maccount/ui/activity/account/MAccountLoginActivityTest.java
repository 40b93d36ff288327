/*
 * Exercises the login screen against the stub server: password login, code login, the route for an
 * unregistered phone, and a main-screen tab that needs a login. Tests that need an existing
 * account create it with Session.logIn and then clear the API token. This leaves the app logged
 * out while the server still knows the user. The register test reuses the package-level helpers
 * open and passwordLogin, so changing them changes that test too.
 */
package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.ui.activity.MainActivity;

import host.Session;
import maccount.R;
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** B1, B2: the login screen logs in with the password or an SMS code the server checks. */
@RunWith(RobolectricTestRunner.class)
public class MAccountLoginActivityTest {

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
     * Package-visible so other account tests open the login screen the same way.
     */
    static MAccountLoginActivity open() {
        MAccountLoginActivity activity = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        Session.settle();
        return activity;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void passwordLogin(MAccountLoginActivity activity, String phone, String password) {
        // Child 0 of the activity's page pager holds the password form; child 1, used later, holds
        // the code form.
        View page = activity.page.getChildAt(0);
        type(page, R.id.login_phone_et, phone);
        type(page, R.id.login_pwd_et, password);
        // The login button is found on the activity rather than on the page.
        activity.findViewById(R.id.login_tv).performClick();
        Session.settle();
    }

    @Test
    public void passwordLoginTakesOnlyTheRightPassword() {
        Session.logIn(server, "13900000011");
        // The account stays on the server, but the app no longer has a token, so the first failed
        // attempt must leave isLogin false.
        ApiConfig.setToken(null);
        MAccountLoginActivity activity = open();
        passwordLogin(activity, "13900000011", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.instance.isLogin());

        // The same password the phone-binding test uses for an account made by Session.logIn.
        passwordLogin(activity, "13900000011", "123456");
        assertTrue(BaseApplication.instance.isLogin());
        assertEquals("测试", BaseApplication.instance.getUserInfo().patName);
        // A successful login closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoginOnlyTabOpensTheLoginScreenAlone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.settle();
        ((ViewPager) main.findViewById(com.hospital.patients.R.id.view_pager)).setCurrentItem(1);
        Session.settle();
        // Moving to the second tab while logged out records the login screen as the next start.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAccountLoginActivity.class.getName(), login.getComponent().getClassName());
        // the message page beside it asks with no token: the main screen is not restarted over it
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnregisteredPhoneLeadsToRegister() {
        MAccountLoginActivity activity = open();
        // This phone has no account, so the result is a dialog rather than a toast.
        passwordLogin(activity, "13900000012", "123456");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Session.find(dialog.getWindow().getDecorView(), "该手机号没有注册"));
        Session.find(dialog.getWindow().getDecorView(), "去注册").performClick();
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAccountRegisterActivity.class.getName(), register.getComponent().getClassName());
        // The register button passes the typed phone on as arg0.
        assertEquals("13900000012", register.getStringExtra("arg0"));

        // the code page asks for no code for it either
        activity.findViewById(R.id.login_code_tv).performClick();
        // Child 1 is the code form, used here after tapping the code tab.
        View page = activity.page.getChildAt(1);
        type(page, R.id.login_phone_et, "13900000012");
        // Asking for a code for the unregistered phone gives the same register dialog.
        page.findViewById(R.id.login_code_vc).performClick();
        Session.settle();
        Session.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去注册").performClick();
        register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAccountRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000012", register.getStringExtra("arg0"));
    }

    @Test
    public void codeLoginChecksTheCodeSentToThePhone() {
        Session.logIn(server, "13900000013");
        ApiConfig.setToken(null);
        MAccountLoginActivity activity = open();
        activity.findViewById(R.id.login_code_tv).performClick();
        View page = activity.page.getChildAt(1);
        type(page, R.id.login_phone_et, "13900000013");
        page.findViewById(R.id.login_code_vc).performClick();
        Session.settle();
        // The server records the code it sent, so the test reads it instead of assuming a value.
        String code = server.captchaSentTo("13900000013");
        // The code field is the first child of the code_ll container and has no id of its own.
        EditText codeEt = (EditText) ((ViewGroup) page.findViewById(R.id.code_ll)).getChildAt(0);

        // Picks six digits that differ from the real code: 111111 when the real code is 000000,
        // otherwise 000000.
        codeEt.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.login_tv).performClick();
        Session.settle();
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.instance.isLogin());

        // The same activity is reused, and the real code now logs in and finishes it.
        codeEt.setText(code);
        activity.findViewById(R.id.login_tv).performClick();
        Session.settle();
        assertTrue(BaseApplication.instance.isLogin());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Walks through changing a logged-in account's phone against the stub server. The account screen
 * opens the old-phone screen, a code sent to the current phone unlocks the new-phone screen, and a
 * code sent to the new phone completes the change. The test then clears the token and logs in with
 * the new phone and the unchanged password, which shows the server moved the account.
 */
package maccount.ui.activity.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** B5: a code to the own phone, then a code to the new one binds it; the new phone logs in. */
@RunWith(RobolectricTestRunner.class)
public class MAccountPhoneBindingOldActivityTest {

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
     * Each call consumes one recorded start.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bindANewPhoneAndLogInWithIt() {
        Session.logIn(server, "13900000051");
        MAccountAccountActivity account = Robolectric.buildActivity(MAccountAccountActivity.class).setup().get();
        account.findViewById(R.id.account_phone_tv).performClick();
        // Built from the intent that the account screen's phone row started.
        MAccountPhoneBindingOldActivity old = Robolectric.buildActivity(MAccountPhoneBindingOldActivity.class, nextStarted()).setup().get();
        // The old-phone screen shows the logged-in number.
        assertEquals("13900000051", ((TextView) old.findViewById(R.id.phone_old_tv)).getText().toString());
        old.findViewById(R.id.code_vc).performClick();
        Session.settle();
        ((EditText) old.findViewById(R.id.phone_code_et)).setText(server.captchaSentTo("13900000051"));
        // The right code for the current phone moves on to the new-phone screen.
        old.findViewById(R.id.phone_next_tv).performClick();
        Session.settle();

        Intent next = nextStarted();
        assertEquals(MAccountPhoneBindingNewActivity.class.getName(), next.getComponent().getClassName());
        MAccountPhoneBindingNewActivity fresh = Robolectric.buildActivity(MAccountPhoneBindingNewActivity.class, next).setup().get();
        ((EditText) fresh.findViewById(R.id.phone_new_et)).setText("13900000052");
        ((EditText) fresh.findViewById(R.id.phone_code_et)).setText("123456");
        // Submitting before asking for a code is refused at once with a toast, even though a code
        // is typed.
        fresh.findViewById(R.id.phone_next_tv).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        // The request goes to the number in the new-phone field, which is where the server records
        // the code read below.
        fresh.findViewById(R.id.code_vc).performClick();
        Session.settle();
        ((EditText) fresh.findViewById(R.id.phone_code_et)).setText(server.captchaSentTo("13900000052"));
        fresh.findViewById(R.id.phone_next_tv).performClick();
        Session.settle();
        // Success shows a toast, finishes the screen and updates the stored user's mobile.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(fresh.isFinishing());
        assertEquals("13900000052", BaseApplication.instance.getUserInfo().getPatMobile());

        ApiConfig.setToken(null);
        // Built fresh, with the phone and password fields found by id on the activity.
        MAccountLoginActivity login = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        Session.settle();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13900000052");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        // The password is not touched by the phone change, so the original one still works.
        login.findViewById(R.id.login_tv).performClick();
        Session.settle();
        assertTrue(BaseApplication.instance.isLogin());
    }
}

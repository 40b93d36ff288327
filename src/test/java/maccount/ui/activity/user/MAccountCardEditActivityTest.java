/*
 * Tests the ID-number edit screen against a stub hospital server. logInWithoutIdNumber registers
 * an account directly through the server's JSON services and then logs it in on the login screen,
 * so the user starts without an ID number. The first test opens a screen that is gated on that
 * number, follows its dialog to the edit screen, submits, and checks that the gate is gone after a
 * resume. The other two tests cover a non-ID certificate, where birthday and sex must be picked in
 * popups, and a number typed before the certificate list has loaded, which must still fill in sex
 * and birthday.
 */
package maccount.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import evnelia.ui.activity.apply.ApplyContinuationActivity;
import host.Session;
import maccount.R;
import maccount.ui.activity.account.MAccountLoginActivity;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.PasswordEncoder;
import stubs.server.HospitalServer;

/** B6: a screen that needs the ID number sends the user to complete it, and reads it afterwards. */
@RunWith(RobolectricTestRunner.class)
public class MAccountCardEditActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String post(String body) throws Exception {
        // Sends a raw service request to the stub server and returns the answer as text, so that
        // callers can pull single fields out of it with a regular expression.
        return Session.call(server, body).toString();
    }

    /** An account registered elsewhere with no ID number, logged in on the login screen. */
    private void logInWithoutIdNumber(String phone) throws Exception {
        String sent = post("{\"service\":\"smarthos.captcha.pat.register\",\"mobile\":\"" + phone + "\"}");
        // replaceAll leaves only the captured cid when the answer contains one; the greedy leading
        // .* makes it take the last cid field, and an answer without one is returned unchanged.
        String cid = sent.replaceAll(".*\"cid\":\"([^\"]*)\".*", "$1");
        // The registration carries a name and a password encoded the way the app encodes it, but
        // no ID number, so the same plain password then logs in on the screen below.
        post("{\"service\":\"smarthos.user.pat.register\",\"phone\":\"" + phone + "\",\"cid\":\"" + cid
                + "\",\"captcha\":\"" + server.captchaSentTo(phone) + "\",\"patName\":\"王五\",\"patPassword\":\""
                + PasswordEncoder.encode("123456") + "\"}");
        MAccountLoginActivity login = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        Session.settle();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        login.findViewById(R.id.login_tv).performClick();
        Session.settle();
    }

    @Test
    public void theIdNumberGateLeadsToTheEditScreenAndOpensAfterIt() throws Exception {
        logInWithoutIdNumber("13900000061");
        // Kept as a controller so that the pause and resume at the end can run the gated screen's
        // check again once the ID number exists.
        ActivityController<ApplyContinuationActivity> gated = Robolectric.buildActivity(ApplyContinuationActivity.class).setup();
        Session.settle();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        Session.find(gate.getWindow().getDecorView(), "前往填写").performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAccountCardEditActivity.class.getName(), edit.getComponent().getClassName());

        MAccountCardEditActivity activity = Robolectric.buildActivity(MAccountCardEditActivity.class, edit).setup().get();
        Session.settle();
        EditText number = activity.findViewById(R.id.id_card_et);
        // This number differs from the accepted one only in its last character, the check digit of
        // an 18-digit resident ID; the toast is read without settling, so the refusal comes
        // straight from the click.
        number.setText("110101199003070012");
        activity.findViewById(R.id.submit_in_button).performClick();
        assertEquals("身份证填写错误", ShadowToast.getTextOfLatestToast());
        number.setText("110101199003070011");
        activity.findViewById(R.id.submit_in_button).performClick();
        Session.settle();
        assertTrue(activity.isFinishing());
        // On a resident ID the 17th digit gives the sex: in 110101199003070011 it is 1, which is
        // odd, so the stored gender becomes M.
        assertEquals("110101199003070011", BaseApplication.instance.getUserInfo().getPatIdcard());
        assertEquals("M", BaseApplication.instance.getUserInfo().patGender);

        // The dialog is already on screen before the number is filled in, so it has to be hidden
        // when the screen returns to the foreground.
        gated.pause().resume();
        assertFalse(gate.isShowing());
    }

    private static android.view.View popup() {
        // Returns the content of the newest popup window the application has shown; each caller
        // uses it right after the click that opens a popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void anotherCertificateTakesThePickedBirthdayAndSex() {
        Session.logIn(server, "13900000062");
        MAccountCardEditActivity activity = Robolectric.buildActivity(MAccountCardEditActivity.class).setup().get();
        Session.settle();
        activity.findViewById(R.id.card_type_tv).performClick();
        ListView types = popup().findViewById(modulebase.R.id.lv);
        // populateItems builds the list's rows so that a click at position 2 has a row to land on;
        // the end of the test expects that choice to be saved as PASSPORT.
        shadowOf(types).populateItems();
        shadowOf(types).performItemClick(2);
        ((EditText) activity.findViewById(R.id.id_card_et)).setText("E12345678");
        activity.findViewById(R.id.submit_in_button).performClick();
        // A non-ID certificate number gives no birthday or sex, so submit first asks for a
        // birthday and then, once that is set, for a sex.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pat_birth_tv).performClick();
        // Confirming the date popup without changing it accepts the date it starts on, which is
        // enough to pass the birthday check.
        popup().findViewById(modulebase.R.id.confirm_tv).performClick();
        activity.findViewById(R.id.submit_in_button).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.pat_sex_tv).performClick();
        popup().findViewById(modulebase.R.id.woman_tv).performClick();
        activity.findViewById(R.id.submit_in_button).performClick();
        Session.settle();
        assertTrue(activity.isFinishing());
        assertEquals("PASSPORT", BaseApplication.instance.getUserInfo().patRecord.commpatIdcardType);
        assertEquals("F", BaseApplication.instance.getUserInfo().patGender);
    }

    @Test
    public void aNumberTypedBeforeTheCertificateTypesArriveFillsSexAndBirthday() throws Exception {
        logInWithoutIdNumber("13900000063");
        MAccountCardEditActivity activity = Robolectric.buildActivity(MAccountCardEditActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.id_card_et)).setText("110101199003070011");
        Session.settle();
        assertEquals("男", ((TextView) activity.findViewById(R.id.pat_sex_tv)).getText().toString());
        assertEquals("1990-03-07", ((TextView) activity.findViewById(R.id.pat_birth_tv)).getText().toString());
        activity.findViewById(R.id.submit_in_button).performClick();
        Session.settle();
        assertTrue(activity.isFinishing());
        assertEquals("110101199003070011", BaseApplication.instance.getUserInfo().getPatIdcard());
    }
}

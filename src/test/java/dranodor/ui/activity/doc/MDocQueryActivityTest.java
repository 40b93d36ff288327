/*
 * Exercises the doctor-finding screen against a fresh HospitalServer stub. Without a login it
 * lists doctors and narrows them by a hot department, and its third tab refuses with a toast and
 * starts the login screen. With a login, the same tab lists the user's consultations with a count.
 * The tall screen in @Config gives every list room to lay out its rows, so Session.find can reach
 * them.
 */
package dranodor.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranodor.AppResources;
import host.Session;
import maccount.ui.activity.account.MAccountLoginActivity;
import modulebase.net.config.ApiConfig;
import stubs.server.HospitalServer;

/** G1: find a doctor by a hot department; the other tabs need a login; logged in, my consultations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MDocQueryActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aHotDepartmentListsItsDoctors() {
        // No login in this test: the doctor list loads without a session.
        MDocQueryActivity activity = Robolectric.buildActivity(MDocQueryActivity.class).setup().get();
        Session.settle();
        View root = activity.getWindow().getDecorView();
        // Before a department is picked, doctors of other departments are listed too.
        assertNotNull("a doctor of another department", Session.find(root, "李华"));
        View dept = Session.find(activity.findViewById(AppResources.Id.hot_department_rv), "心血管内科");
        ((View) dept.getParent()).performClick();
        Session.settle();
        assertNotNull(Session.find(root, "张明"));
        // The other department's doctor is gone, so the list is replaced, not appended to.
        assertNull(Session.find(root, "李华"));
    }

    @Test
    public void theOtherTabsNeedALogin() {
        MDocQueryActivity activity = Robolectric.buildActivity(MDocQueryActivity.class).setup().get();
        // There is no settle here: the toast and the login Intent come at once, without the
        // server.
        activity.findViewById(AppResources.Id.tab_3_rl).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void myConsultationsTabCountsAndListsThem() {
        Session.logIn(server, "13900000032");
        // A picture consultation is issued straight to the server with the session token, so the
        // user has one consultation before the screen opens.
        Session.call(server, "{\"service\":\"smarthos.consult.one2one.pic.issue\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"docId\":\"d1\",\"consultContent\":\"头晕三天\"}");
        MDocQueryActivity activity = Robolectric.buildActivity(MDocQueryActivity.class).setup().get();
        activity.findViewById(AppResources.Id.tab_3_rl).performClick();
        Session.settle();
        View root = activity.getWindow().getDecorView();
        // The new consultation is not yet paid, so it shows in the bracketed to-pay count.
        assertNotNull("the count of those to pay", Session.find(root, "(1)"));
        assertNotNull(Session.find(root, "头晕三天"));
    }
}

/*
 * Drives the examination-type screen under Robolectric against a local HospitalServer. One test
 * logs a patient in and follows the test_tv entry to the sheet list, then to one sheet's details,
 * checking which sheets appear and which detail fields are shown. The other test opens the screen
 * with the extra "1" and checks that tapping inspect_tv starts nothing. Each test gets a fresh
 * server in startServer and stops it in stopServer, so no state carries over between tests.
 * Screens are opened through ExamineProjectActivityTest.next, which needs an intent already
 * started by IntentHelper.
 */
package mhos.ui.activity.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.Session;
import mhos.R;
import mhos.ui.activity.check.ChecksActivityTest;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E10: the check and inspection sheets doctors issued to me, and one sheet's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ExaminationTypeActivityTest {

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
    public void myCheckSheetsAndOneSheet() {
        // The screens load data for whoever is logged in, so the login must come before the first
        // activity is started.
        Session.logIn(server, "13900000015");
        IntentHelper.startActivity(ExaminationTypeActivity.class);
        ExaminationTypeActivity types = ExamineProjectActivityTest.next(ExaminationTypeActivity.class);
        types.findViewById(R.id.test_tv).performClick();
        ExasMeActivity sheets = ExamineProjectActivityTest.next(ExasMeActivity.class);
        View root = sheets.getWindow().getDecorView();
        assertNotNull(Session.find(root, "我的检查"));
        // The list holds check sheets only, so an inspection item for the same patient is expected
        // to be absent.
        assertNull(Session.find(root, "检验项目：血常规"));
        ChecksActivityTest.tapRow(Session.find(root, "检查项目：心脏彩超"));

        ExamineDetailsActivity sheet = ExamineProjectActivityTest.next(ExamineDetailsActivity.class);
        assertNotNull(Session.find(sheet.getWindow().getDecorView(), "检查详情"));
        assertEquals("心律失常待查", ((TextView) sheet.findViewById(R.id.diagnosis_tv)).getText().toString());
        // A check sheet has no specimen, so its specimen field is expected to be GONE, not merely
        // empty.
        assertEquals(View.GONE, sheet.findViewById(R.id.specimen_tv).getVisibility());
    }

    /** Opened to issue sheets ("开检查检验"), the screen lists none. */
    @Test
    public void issuingModeOpensNoList() {
        IntentHelper.startActivity(ExaminationTypeActivity.class, "1");
        ExaminationTypeActivity types = ExamineProjectActivityTest.next(ExaminationTypeActivity.class);
        assertNotNull(Session.find(types.getWindow().getDecorView(), "开检查检验"));
        types.findViewById(R.id.inspect_tv).performClick();
        // getNextStartedActivity returns null when nothing was started, so null proves the tap
        // opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

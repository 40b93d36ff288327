/*
 * Robolectric test of the renewal records of a patient with exactly one renewal, against a stub
 * server. It checks the record pager's all page, an empty status page and a tab badge. It then
 * opens the record's details, follows the help line to a dial intent, and opens the evaluation
 * with the record's id.
 */
package evnelia.ui.activity.prescription.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evnelia.R;
import evnelia.ui.view.tab.TabPres;
import host.Session;
import stubs.server.HospitalServer;

import static evnelia.ui.activity.ContinuationMainActivityTest.next;
import static evnelia.ui.activity.ContinuationMainActivityTest.text;

/** I3: the renewal records: counts and status tabs, a record's details, the help line, the evaluation. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPrescriptionActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000023");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void recordsByStatusAndTheirDetails() {
        PhotoPrescriptionActivity records = Robolectric.buildActivity(PhotoPrescriptionActivity.class).setup().get();
        Session.settle();
        ViewPager pager = records.findViewById(R.id.view_pager);
        ListView all = pager.getChildAt(0).findViewById(R.id.lv);
        // Page 0 lists the one record, page 1 shows the empty message, and tab 2's badge counts 1.
        assertEquals(1, all.getAdapter().getCount());
        assertNotNull(Session.find(pager.getChildAt(1), "暂无处方信息"));
        TabPres tabs = records.findViewById(R.id.view_pager_indicator);
        assertEquals("1", text(tabs.getTabAt(2).getCustomView(), R.id.tad_tag_tv));

        shadowOf(all).performItemClick(0);
        Activity details = next();
        assertEquals(PresDetailsActivity.class, details.getClass());
        assertEquals("已续方", text(details.getWindow().getDecorView(), R.id.order_state_tv));
        // The title bar's right button shows a dialog whose right button starts the call to the
        // help line.
        details.findViewById(modulebase.R.id.bar_right_tv).performClick();
        Session.settle();
        ShadowDialog.getLatestDialog().findViewById(modulebase.R.id.btn_right_tv).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0571-88000000", call.getDataString());
        details.findViewById(R.id.evaluation_cb).performClick();
        Intent evaluate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The greedy pattern removes everything up to the last dot, so only the simple class name
        // is compared, whatever package the screen is in.
        assertEquals("BriroLinEvaluateActivity", evaluate.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The record's id "cp0" travels to the evaluation as extra "arg1".
        assertEquals("cp0", evaluate.getStringExtra("arg1"));
    }
}

/*
 * Walks the physical-exam report flow against a local hospital server: the report list's tabs, one
 * report's detail tabs, and the screen of doctors who explain it. Each screen is reached by a tap
 * or click on the one before, and ExamineProjectActivityTest.next hands back the activity that was
 * started. The page helper switches a ViewPager tab and returns that tab's fragment view, so every
 * lookup runs against the tab currently shown.
 */
package mhos.ui.activity.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Session;
import mhos.R;
import mhos.ui.activity.check.ChecksActivityTest;
import mhos.ui.activity.examine.ExamineProjectActivityTest;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E9: physical-exam reports within a year or three, a report's results and advice, the doctors who explain it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MedicalsActivityTest {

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
     * Selects the tab, settles so its fragment loads its data, then returns the root view of the
     * fragment the adapter keeps at that index.
     */
    private static View page(Activity activity, int tab) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        Session.settle();
        return ((MBasePageStringAdapter) pager.getAdapter()).pagers.get(tab).getView();
    }

    @Test
    public void reportsResultsAdviceAndExplainingDoctors() {
        IntentHelper.startActivityWithBean(MedicalsActivity.class,
                ExamineProjectActivityTest.patient(server, "J1001"), "087202", "互联网医院");
        MedicalsActivity reports = ExamineProjectActivityTest.next(MedicalsActivity.class);
        // Tab 1 covers the longer span and shows the normal report, while tab 0 must not show it.
        assertNotNull(Session.find(page(reports, 1), "未见明显异常"));
        View year = page(reports, 0);
        assertNull(Session.find(year, "未见明显异常"));
        // Tapping the row of the report with findings opens its detail screen.
        ChecksActivityTest.tapRow(Session.find(year, "血压偏高；总胆固醇偏高"));

        MedicalDetailsActivity details = ExamineProjectActivityTest.next(MedicalDetailsActivity.class);
        assertNotNull(Session.find(page(details, 0), "血压偏高；总胆固醇偏高"));
        assertNotNull(Session.find(page(details, 1), "低盐低脂饮食，三个月后复查血压血脂"));
        // all results, a group opened: its result above the range marked high
        View all = page(details, 2);
        // a category the hospital sent without items is listed too
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.rc_view)).getAdapter().getItemCount());
        ((View) Session.find(all, "血脂").getParent()).findViewById(R.id.item_group_rl).performClick();
        Session.settle();
        RecyclerView.Adapter items = ((RecyclerView) all.findViewById(R.id.chlid_view)).getAdapter();
        // A holder is created and bound by hand for position 1, with the view type asked for that
        // position, so the second row of the opened group is checked without relying on layout.
        RecyclerView.ViewHolder first = items.createViewHolder((ViewGroup) all, items.getItemViewType(1));
        items.bindViewHolder(first, 1);
        // The range text ends in an up arrow because the value lies above it.
        assertNotNull(Session.find(first.itemView, "2.8-5.2↑"));
        // This button opens the list of doctors who explain the report.
        details.findViewById(R.id.medical_unscramble_tv).performClick();

        MedicalDocsActivity docs = ExamineProjectActivityTest.next(MedicalDocsActivity.class);
        View root = docs.getWindow().getDecorView();
        assertNotNull(Session.find(root, "报告解读"));
        assertNotNull(Session.find(root, "张明"));
        assertNotNull(Session.find(root, "王芳"));
        // A third name must not appear, so the list holds only the two doctors checked above.
        assertNull(Session.find(root, "李华"));
    }
}

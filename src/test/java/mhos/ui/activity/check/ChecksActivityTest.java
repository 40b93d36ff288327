/*
 * Opens the check and lab report pages through IntentHelper, as the visit card screen does, for a
 * patient from ExamineProjectActivityTest.patient, and reads report rows tab by tab. page switches
 * the pager to a time-window tab and returns only that tab's list root, so every search covers one
 * window. tapRow turns a text found in a row into a ListView item click. The tall screen qualifier
 * lays out more rows, which matters because Session.find only sees views that exist and are
 * visible.
 */
package mhos.ui.activity.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Session;
import mhos.R;
import mhos.ui.activity.examine.ExamineProjectActivityTest;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.adapter.MBasePageStringIconAdapter;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E8: check and lab reports of a visit card by time window, and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ChecksActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The root of the report list page at this tab (一月内, 近三个月, 三到六个月). */
    private static View page(ChecksActivity reports, int tab) {
        ViewPager pager = (ViewPager) reports.findViewById(R.id.view_pager);
        // Switching tabs makes that page load its window; settle lets the request answer before
        // the view is read.
        pager.setCurrentItem(tab);
        Session.settle();
        // getListPager keeps the pages in tab order, so the same index picks the page the pager
        // now shows.
        return ((MBasePageStringIconAdapter) pager.getAdapter()).getListPager().get(tab).getView();
    }

    /** Taps the list row that shows this view. */
    public static void tapRow(View view) {
        // Climbs from the found text to the row that is a direct child of the ListView; a view
        // that sits in no ListView never meets the condition and ends in an exception once it runs
        // past the top of the hierarchy.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        ListView list = (ListView) view.getParent();
        // The position is taken from the list itself, so the click carries the adapter position
        // and id of that row.
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void checkReportsAndTheirDetails() {
        IllPatRes patient = ExamineProjectActivityTest.patient(server, "J1001");
        // as E4 opens the check reports (3-1)
        IntentHelper.startActivityWithBean(ChecksActivity.class, patient, "1-1", "087202", "互联网医院", "inspcettyp_bchao", "检查报告");
        // next checks the class of the launched activity before building it, so a wrong launch
        // fails here.
        ChecksActivity reports = ExamineProjectActivityTest.next(ChecksActivity.class);
        assertNotNull(Session.find(reports.getWindow().getDecorView(), "检查报告"));
        View month = page(reports, 0);
        assertNotNull(Session.find(month, "心脏彩超"));
        // That report falls outside the first month, so it must be absent on tab 0 even though the
        // card has it.
        assertNull(Session.find(month, "腹部B超"));
        tapRow(Session.find(month, "心脏彩超"));
        CheckExamineDetailActivity detail = ExamineProjectActivityTest.next(CheckExamineDetailActivity.class);
        // The conclusion, sender and reviewer lines all come from the same opened report.
        assertNotNull(Session.find(detail.getWindow().getDecorView(), "心脏结构及功能未见明显异常"));
        // the sending doctor and the reviewer, each from the report's own field
        assertNotNull(Session.find(detail.getWindow().getDecorView(), "送检医生：张明"));
        assertNotNull(Session.find(detail.getWindow().getDecorView(), "审核药师：王芳"));
    }

    /** Each tab asks for its own time window; a lab report's rows mark results out of range. */
    @Test
    public void labReportsByWindowAndResultsOutOfRange() {
        IllPatRes patient = ExamineProjectActivityTest.patient(server, "J1001");
        // Passing 2 opens lab reports, while the check test passes 1-1, a type key and a title.
        IntentHelper.startActivityWithBean(ChecksActivity.class, patient, "2", "087202", "互联网医院");
        ChecksActivity reports = ExamineProjectActivityTest.next(ChecksActivity.class);
        assertNotNull(Session.find(reports.getWindow().getDecorView(), "检验报告单"));
        // Tab 2 covers three to six months: the liver panel is there and the blood count is not,
        // and tab 0 shows the reverse.
        View older = page(reports, 2);
        assertNotNull(Session.find(older, "肝功能"));
        assertNull(Session.find(older, "血常规"));
        View month = page(reports, 0);
        assertNull(Session.find(month, "肝功能"));
        tapRow(Session.find(month, "血常规"));
        CheckVerifyDetailActivity detail = ExamineProjectActivityTest.next(CheckVerifyDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        android.support.v7.widget.RecyclerView rl = (android.support.v7.widget.RecyclerView) root.findViewById(R.id.rl);
        // Result rows sit in a RecyclerView; a value followed by an arrow is one outside its
        // range, while 140 shows with no mark.
        assertNotNull(Session.find(rl, "11.2 ↑"));
        assertNotNull(Session.find(rl, "140"));
        assertEquals("上呼吸道感染", ((android.widget.TextView) root.findViewById(R.id.check_diagnose_tv)).getText().toString());
        // sent on the day the sample was taken
        assertEquals("送检日期：2026-12-14 08:30", ((android.widget.TextView) root.findViewById(R.id.check_send_time)).getText().toString());
    }
}

/*
 * Checks the extra-slot request list from the Mine tab. The test first files a request through the
 * apply form that the doctor card opens. It then reads the list row, which carries an unread
 * marker. Opening the row's detail clears that marker on the row rebuilt from the same adapter.
 */
package mmine.ui.activity.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Session;
import mmine.ui.activity.record.MMineRecordsActivityTest;
import stubs.server.HospitalServer;

/** C5: the extra-slot requests from the Mine tab: the list, an unread one opened and read. */
@RunWith(RobolectricTestRunner.class)
public class MMinePlusActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000015");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listThenDetailMarksTheRowRead() {
        // The description is longer than ten characters, so the apply form's length check lets the
        // request through.
        MMinePlusApplyActivity apply = Robolectric.buildActivity(MMinePlusApplyActivity.class,
                MMinePlusApplyActivityTest.fromDoctorCard()).setup().get();
        ((android.widget.EditText) apply.findViewById(R.id.pat_ill_et)).setText("头晕反复发作一个月，想请张医生加号");
        apply.findViewById(R.id.bar_right_tv).performClick();
        Session.settle();

        MMinePlusActivity plus = Robolectric.buildActivity(MMinePlusActivity.class,
                MMineRecordsActivityTest.fromMineTab(R.id.my_plus_tv)).setup().get();
        Session.settle();
        ListView list = plus.findViewById(R.id.lv);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertNotNull(Session.find(row, "张明"));
        assertNotNull(Session.find(row, "申请中"));
        // count_tv is the unread marker, and it is visible while the request has not been opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.count_tv).getVisibility());

        row.performClick();
        MMInePlusDetailActivity detail = Robolectric.buildActivity(MMInePlusDetailActivity.class,
                shadowOf(plus).getNextStartedActivity()).setup().get();
        Session.settle();
        assertNotNull(Session.find(detail.getWindow().getDecorView(), "头晕反复发作一个月，想请张医生加号"));
        // The row is built again from the adapter after the detail has loaded, so it reflects the
        // read state.
        row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.GONE, row.findViewById(R.id.count_tv).getVisibility());
    }
}

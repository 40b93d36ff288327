/*
 * Robolectric test of the renewal home for a logged-in patient, plus two static helpers that the
 * other renewal tests import. The test enters from the prescription hub and makes the list load
 * with a posted refresh event. It then reads a row's state, patient and doctor, checks that the
 * header row starts nothing, and opens a record's details and its prescription. Navigation is
 * followed through next(), which builds whichever screen was last started and settles it.
 */
package evnelia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dranodor.ui.activity.MPrescriptionActivity;
import evnelia.R;
import evnelia.ui.activity.prescription.me.MePreDetailsActivity;
import evnelia.ui.activity.prescription.photo.PresDetailsActivity;
import evnelia.ui.event.PrescriptionRefreshEvent;
import host.Session;
import stubs.server.HospitalServer;

/** I1: the chronic-disease renewal home: the latest renewal, its details and its prescription. */
@RunWith(RobolectricTestRunner.class)
public class ContinuationMainActivityTest {

    /**
     * Created and logged in before each test with the account whose renewal the checks expect.
     */
    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000020");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen the app opened last, built from its intent. */
    public static Activity next() {
        // Takes the oldest recorded start and fails the test when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        try {
            // The class is loaded from the intent's component name. It must extend Activity, or
            // asSubclass throws ClassCastException; it is then built through setup with that same
            // intent and settled before it is returned.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Session.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component naming a class that isn't on the classpath becomes an unchecked error,
            // so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The view found by id must be a TextView, or the cast fails; an id absent from root gives a
     * NullPointerException.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void latestRenewalItsDetailsAndPrescription() {
        MPrescriptionActivity hub = Robolectric.buildActivity(MPrescriptionActivity.class).setup().get();
        // This entry of the hub opens the renewal home, read back through next().
        hub.findViewById(dranodor.R.id.prescription_rl3).performClick();
        Activity home = next();
        assertEquals(ContinuationMainActivity.class, home.getClass());
        // the list loads after the banner; a prescription event (as a payment sends) loads it too
        EventBus.getDefault().post(new PrescriptionRefreshEvent());
        Session.settle();
        assertEquals(View.GONE, home.findViewById(R.id.tv_empty).getVisibility());
        ListView list = home.findViewById(R.id.lv);
        // Position 1 is the first renewal because position 0 is the header; a null convertView
        // makes the adapter build a fresh row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("已续方", text(row, R.id.tvState));
        assertEquals("测试 男 36", text(row, R.id.pat_info_tv));
        assertEquals("张明", text(row, R.id.doc_name_tv));

        // the header row opens nothing
        shadowOf(list).performItemClick(0);
        // A null here means the header click queued no start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(list).performItemClick(1);
        Activity details = next();
        assertEquals(PresDetailsActivity.class, details.getClass());
        assertEquals("已续方", text(details.getWindow().getDecorView(), R.id.order_state_tv));
        assertEquals("张明", text(details.getWindow().getDecorView(), R.id.handling_doctor_name_tv));

        // The row built at position 1 carries its own click listener, so the prescription opens
        // without the row being laid out in the list.
        row.findViewById(R.id.look_pre_cb).performClick();
        Activity prescription = next();
        assertEquals(MePreDetailsActivity.class, prescription.getClass());
        assertNotNull(Session.find(prescription.getWindow().getDecorView(), "诊断：2型糖尿病"));
    }
}

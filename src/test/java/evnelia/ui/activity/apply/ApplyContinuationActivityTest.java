/*
 * Walks the prescription renewal flow for a user that startServer registers and logs in, so every
 * screen sees the same patient. The helper from opens the application form for id 087202, checks
 * the patient name, taps next and picks one of the two options in the latest popup, then returns
 * the activity that choice started. The tests follow the chain of started activities, built by
 * ContinuationMainActivityTest.next, down to the success screen and the renewal detail. There they
 * check the state text, the remarks and, in the second test, the photo prescription list.
 */
package evnelia.ui.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evnelia.R;
import host.Session;
import stubs.server.HospitalServer;

import static evnelia.ui.activity.ContinuationMainActivityTest.next;
import static evnelia.ui.activity.ContinuationMainActivityTest.text;

/** I2: apply for a renewal of a prescription of the hospital or of one from another hospital. */
@RunWith(RobolectricTestRunner.class)
public class ApplyContinuationActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        // Logged in before any activity is built; the name that from asserts is the patName
        // Session.logIn registers.
        Session.logIn(server, "13900000022");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen, its patient and card, the renewal from: its popup's hospital (1) or another (2). */
    static Activity from(int choice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyContinuationActivity.class).putExtra("arg0", "087202");
        // Settled right after setup so the patient name loaded for the form is in place before
        // text reads it.
        Activity apply = Robolectric.buildActivity(ApplyContinuationActivity.class, intent).setup().get();
        Session.settle();
        assertEquals("测试", text(apply.getWindow().getDecorView(), R.id.tvUserName));
        apply.findViewById(R.id.tvNext).performClick();
        Session.settle();
        // The latest popup is the one tvNext opened; tapping one of its two options starts the
        // next screen, which next() then builds.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice == 1 ? R.id.cbOurHospital : R.id.cbOuterCourt).performClick();
        return next();
    }

    @Test
    public void renewAPrescriptionOfTheHospital() {
        Activity pres = from(1);
        assertEquals(HisPresActivity.class, pres.getClass());
        ListView list = pres.findViewById(R.id.lv);
        // The server holds a single prescription for this user; tapping it opens its details,
        // where a drug name is looked up.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Activity details = next();
        assertNotNull(Session.find(details.getWindow().getDecorView(), "黄芪"));
        details.findViewById(R.id.application_renewal_tv).performClick();
        // The renewal request goes to the server, so the test settles before taking the success
        // screen.
        Session.settle();
        Activity success = next();
        assertEquals(ApplySuccessActivity.class, success.getClass());
        success.findViewById(R.id.cbApplyContinuation).performClick();
        Activity renewal = next();
        assertEquals("申请中", text(renewal.getWindow().getDecorView(), R.id.order_state_tv));
        assertNotNull(Session.find(renewal.getWindow().getDecorView(), "气虚"));
        // back from the success screen opens the form again and closes the success screen
        Activity again = Robolectric.buildActivity(ApplySuccessActivity.class, success.getIntent()).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void renewOneOfAnotherHospitalWithPhotos() throws Exception {
        OuterCourtActivity outer = (OuterCourtActivity) from(2);
        outer.findViewById(R.id.cbNext).performClick();
        // Pressing next without a photo is refused with a toast.
        assertEquals("请上传处方照片", ShadowToast.getTextOfLatestToast());
        // The photo only has to exist as a file behind the returned Uri; its three bytes are not
        // an image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rx.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // onPhotoChoose starts a picker for a result; receiveResult hands back the file Uri as if
        // it had been chosen, and settle lets the page take it in.
        outer.onPhotoChoose();
        Intent pick = shadowOf(outer).getNextStartedActivityForResult().intent;
        shadowOf(outer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Session.settle();
        ((EditText) outer.findViewById(R.id.etRemarks)).setText("高血压三年");
        // The remarks typed above must appear unchanged on the renewal detail at the end.
        outer.findViewById(R.id.cbNext).performClick();
        Activity apply = next();
        assertEquals(ApplyOuterCourtActivity.class, apply.getClass());
        apply.findViewById(R.id.cbNext).performClick();
        // Submitting goes to the server, hence the settle before the success screen.
        Session.settle();
        Activity success = next();
        success.findViewById(R.id.cbApplyContinuation).performClick();
        Activity renewal = next();
        assertEquals("申请中", text(renewal.getWindow().getDecorView(), R.id.order_state_tv));
        assertEquals("高血压三年", text(renewal.getWindow().getDecorView(), R.id.remarks_tv));

        // I3: listed with the patient's sex and age
        Activity records = Robolectric.buildActivity(evnelia.ui.activity.prescription.photo.PhotoPrescriptionActivity.class).setup().get();
        // The list loads its records after setup; settle before reading the pager's first page,
        // the list of all records.
        Session.settle();
        ListView all = ((android.support.v4.view.ViewPager) records.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.lv);
        // The expected age is read from the logged-in user's record, so the row must show the
        // name, the sex and that same age, separated by single spaces.
        String age = modulebase.ui.activity.BaseApplication.instance.getUserInfo().patRecord.commpatAge;
        assertEquals("测试 男 " + age, text(all.getAdapter().getView(0, null, all), R.id.pat_info_tv));
    }
}

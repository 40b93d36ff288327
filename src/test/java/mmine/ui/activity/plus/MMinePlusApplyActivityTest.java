/*
 * Files an extra-slot request from the doctor card's plus button. fromDoctorCard opens the card
 * for doctor d1 and returns the intent its plus button starts, and the plus-list test reuses it.
 * The test picks the patient, checks that the gallery pick allows several photos, and hits the
 * short-description check. It then submits and reads the detail page that opens.
 */
package mmine.ui.activity.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dranodor.ui.activity.card.MDocCardActivity;
import host.Session;
import stubs.server.HospitalServer;

/** C4: an extra slot asked of a doctor from the doctor card's 加号; the gallery for photos, the description check. */
@RunWith(RobolectricTestRunner.class)
public class MMinePlusApplyActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000014");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The form as the doctor card's 加号 opens it (d1 of the server's data). */
    static Intent fromDoctorCard() {
        // The card has to settle before the plus button is read, and the assertion requires the
        // button to be shown for d1.
        MDocCardActivity card = Robolectric.buildActivity(MDocCardActivity.class, new Intent().putExtra("arg0", "d1")).setup().get();
        Session.settle();
        View plus = card.findViewById(dranodor.AppResources.Id.plus_tv);
        assertEquals(View.VISIBLE, plus.getVisibility());
        plus.performClick();
        // The started intent is read from the application shadow, not from the card's own shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theRequestIsSentAndItsDetailOpens() {
        MMinePlusApplyActivity apply = Robolectric.buildActivity(MMinePlusApplyActivity.class, fromDoctorCard()).setup().get();
        assertNotNull(Session.find(apply.getWindow().getDecorView(), "张明"));
        assertNotNull(Session.find(apply.getWindow().getDecorView(), "姓名：测试"));
        apply.findViewById(R.id.pat_cut_tv).performClick();
        Session.settle();
        android.widget.ListView patients = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        assertEquals(1, patients.getAdapter().getCount()); // the account holder
        shadowOf(patients).performItemClick(0);
        ViewGroup images = apply.findViewById(R.id.images_view);
        // The last child of images_view is the add tile, which opens the camera-or-gallery popup.
        images.getChildAt(images.getChildCount() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_tv).performClick();
        // The gallery choice starts an activity for result that allows picking several images; no
        // result is sent back, so no image is added.
        assertTrue(shadowOf(apply).getNextStartedActivityForResult().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ((EditText) apply.findViewById(R.id.pat_ill_et)).setText("胸闷");
        apply.findViewById(R.id.bar_right_tv).performClick();
        // The two-character description is under the ten-character minimum, so the submit stops
        // with this toast.
        assertEquals("请输入10字以上的病情描述", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.pat_ill_et)).setText("胸闷气短两周，活动后加重，想复诊");
        apply.findViewById(R.id.bar_right_tv).performClick();
        Session.settle();
        Intent detail = shadowOf(apply).getNextStartedActivity();
        assertEquals(MMInePlusDetailActivity.class.getName(), detail.getComponent().getClassName());
        MMInePlusDetailActivity page = Robolectric.buildActivity(MMInePlusDetailActivity.class, detail).setup().get();
        Session.settle();
        // The new request's detail shows it as pending, along with the description and the
        // doctor's department.
        assertNotNull(Session.find(page.getWindow().getDecorView(), "申请中..."));
        assertNotNull(Session.find(page.getWindow().getDecorView(), "胸闷气短两周，活动后加重，想复诊"));
        assertNotNull(Session.find(page.getWindow().getDecorView(), "心血管内科"));
    }
}

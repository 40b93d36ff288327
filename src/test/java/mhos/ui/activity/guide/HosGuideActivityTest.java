/*
 * Runs the guided-triage flow under Robolectric against a local HospitalServer. The first test
 * starts from the body-part tab, passes the age dialog's checks, and picks a symptom and a sign.
 * It then checks the department offered and follows it into booking, checking the intent extras
 * before building the hospital list from that intent. The second test taps the centre of the body
 * image and expects the same age dialog and the chest's symptoms. Every step waits for
 * Session.settle, because screens fill from server replies.
 */
package mhos.ui.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import mhos.R;
import mhos.ui.activity.BookingTest;
import mhos.ui.activity.HospitaOptionlActivity;
import mhos.ui.activity.check.ChecksActivityTest;
import mhos.ui.activity.examine.ExamineProjectActivityTest;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E11: from a body part and the patient's age to a symptom, its signs and the department, which opens its booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HosGuideActivityTest {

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
     * Types an age and presses confirm. The dialog validates the value itself, so callers read the
     * latest toast or the next started activity to see the result.
     */
    private static void confirmAge(Dialog dialog, String age) {
        ((EditText) dialog.findViewById(R.id.pat_age_et)).setText(age);
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void partAgeSymptomSignsAndDepartment() {
        IntentHelper.startActivity(HosGuideActivity.class);
        HosGuideActivity guide = ExamineProjectActivityTest.next(HosGuideActivity.class);
        // Switches to the body-part tab; settling lets the pager build that page before it is
        // read.
        guide.findViewById(R.id.tab_body_tv).performClick();
        Session.settle();
        // Reads the parts page from the adapter's page list, taking index 1 for the tab just
        // chosen, rather than searching the whole window.
        View parts = ((MBasePageAdapter) ((android.support.v4.view.ViewPager) guide.findViewById(R.id.pager)).getAdapter())
                .pagers.get(1).getView();
        // Pelvis is expected not to be offered among the parts here.
        assertNull(Session.find(parts, "盆腔"));
        ChecksActivityTest.tapRow(Session.find(parts, "胸部"));

        // the age the symptoms are chosen for: the dialog's own checks
        Dialog age = ShadowDialog.getLatestDialog();
        // An empty age is refused with a prompt.
        confirmAge(age, "");
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        // 16 is below the 18-year minimum and is refused; the same dialog stays open for the next
        // try.
        confirmAge(age, "16");
        assertEquals("18岁以下不能测试", ShadowToast.getTextOfLatestToast());
        // 40 passes both checks and opens the symptom list.
        confirmAge(age, "40");
        HosGuideSymptomActivity symptoms = ExamineProjectActivityTest.next(HosGuideSymptomActivity.class);
        ChecksActivityTest.tapRow(Session.find(symptoms.getWindow().getDecorView(), "胸痛"));

        // the symptom's own department, and the signs that point elsewhere
        HosGuideComplicationActivity signs = ExamineProjectActivityTest.next(HosGuideComplicationActivity.class);
        View root = signs.getWindow().getDecorView();
        assertNotNull(Session.find(root, "心血管内科"));
        signs.findViewById(R.id.next_tv).performClick();
        // Next with no sign chosen is refused with a prompt.
        assertEquals("请选择您的症状", ShadowToast.getTextOfLatestToast());
        Session.find(root, "饭后加重，伴反酸").performClick();
        signs.findViewById(R.id.next_tv).performClick();

        // The chosen sign replaces the symptom's own department: 消化内科 is offered and 心血管内科 is
        // gone.
        HosGuideDeptActivity depts = ExamineProjectActivityTest.next(HosGuideDeptActivity.class);
        View dept = Session.find(depts.getWindow().getDecorView(), "消化内科");
        assertNull(Session.find(depts.getWindow().getDecorView(), "心血管内科"));
        ((View) dept.getParent()).performClick();
        // The department row starts booking; its intent is captured here so its extras can be
        // checked.
        Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HospitaOptionlActivity.class.getName(), booking.getComponent().getClassName());
        // The hospital list receives the extras from this department's test data: "6" as arg0 and
        // "k12" as arg1.
        assertEquals("6", booking.getStringExtra("arg0"));
        assertEquals("k12", booking.getStringExtra("arg1"));

        // a hospital chosen: its departments of that code
        HospitaOptionlActivity hospitals = org.robolectric.Robolectric.buildActivity(HospitaOptionlActivity.class, booking).setup().get();
        Session.settle();
        // Clicks the first hospital, at position 0.
        BookingTest.click((android.widget.ListView) hospitals.findViewById(mhos.AppResources.IdRes.lv), 0);
        HospitalGuideDeptsActivity list = ExamineProjectActivityTest.next(HospitalGuideDeptsActivity.class);
        assertNotNull(Session.find(list.getWindow().getDecorView(), "消化内科"));
    }

    /** The body map: a tap on the figure picks the part the map's areas (HotAreaParser) put there. */
    @Test
    public void bodyMapTapPicksThePart() {
        IntentHelper.startActivity(HosGuideActivity.class);
        HosGuideActivity guide = ExamineProjectActivityTest.next(HosGuideActivity.class);
        View map = guide.findViewById(R.id.pat_image_view);
        // The centre of the body image, a point the map's hot areas must place inside the chest
        // for the later checks to pass.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point form a tap.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Session.settle();
        // A tap on the map leads to the same age dialog as a tap on the list.
        confirmAge(ShadowDialog.getLatestDialog(), "40");
        HosGuideSymptomActivity symptoms = ExamineProjectActivityTest.next(HosGuideSymptomActivity.class);
        assertNotNull(Session.find(symptoms.getWindow().getDecorView(), "胸部"));
        assertNotNull(Session.find(symptoms.getWindow().getDecorView(), "胸痛"));
    }
}

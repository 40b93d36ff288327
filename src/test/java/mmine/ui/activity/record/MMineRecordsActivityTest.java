/*
 * Covers health records opened from the Mine tab. fromMineTab builds the main screen, moves to the
 * Mine page and returns the intent one entry starts; the pay and plus tests reuse it. The first
 * test adds a record with a camera photo, opens it, edits it and deletes it, watching the
 * RecyclerView count go 1, 2, 1. The second saves one history section, allergies, and reads it
 * back on the same page and on a newly built one.
 */
package mmine.ui.activity.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.app.ui.activity.MainActivity;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import host.Session;
import stubs.server.HospitalServer;

/** C2: health records from the Mine tab: the history, a record added with a photo, opened, changed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class MMineRecordsActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000012");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The page the Mine tab's entry with this id opens. */
    public static Intent fromMineTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.settle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4);
        Session.settle();
        // Discards an activity start queued while the main screen was being set up, so the next
        // read returns the entry's start.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void addWithAPhotoListOpenAndDelete() throws Exception {
        MMineRecordsActivity records = Robolectric.buildActivity(MMineRecordsActivity.class,
                fromMineTab(R.id.health_record_ll)).setup().get();
        Session.settle();
        RecyclerView list = records.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount()); // the head only
        // The head's sex, age and address line must not show a literal "null" for a missing field.
        assertFalse(((android.widget.TextView) records.findViewById(R.id.pat_sex_old_address_tv)).getText().toString().contains("null"));

        records.findViewById(R.id.record_add_btn).performClick();
        MMineRecordDetailActivity add = Robolectric.buildActivity(MMineRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // Saving an empty record is refused with a toast.
        add.findViewById(R.id.bar_right_tv).performClick();
        assertEquals("请输入病历详情", ShadowToast.getTextOfLatestToast());

        ViewGroup images = add.findViewById(R.id.images_view);
        images.getChildAt(images.getChildCount() - 1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.photo_tv).performClick();
        // The photo choice starts a gallery pick; no result is sent back, so no image is added.
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivityForResult().intent.getAction());
        // The same popup object is reused for the second choice.
        images.getChildAt(images.getChildCount() - 1).performClick();
        popup.getContentView().findViewById(R.id.camera_tv).performClick();
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = new File(add.getCacheDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // No data intent: the camera shot is the file written above, and settling lets it be taken
        // in.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        Session.settle();
        ((EditText) add.findViewById(R.id.record_context_et)).setText("咳嗽三天，低热");
        add.findViewById(R.id.bar_right_tv).performClick();
        Session.settle();
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertTrue(add.isFinishing());
        Session.settle();
        // 2 items = the head plus the new record.
        assertEquals(2, list.getAdapter().getItemCount());

        // Measuring and laying out makes the RecyclerView create child views; before this,
        // findViewByPosition has no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(Session.find(row, "咳嗽三天，低热"));
        row.performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        // Opening an existing record passes "modify" as arg0, and the detail loads its text and
        // photo.
        assertEquals("modify", open.getStringExtra("arg0"));
        MMineRecordDetailActivity detail = Robolectric.buildActivity(MMineRecordDetailActivity.class, open).setup().get();
        assertEquals("咳嗽三天，低热", ((EditText) detail.findViewById(R.id.record_context_et)).getText().toString());
        ViewGroup shown = detail.findViewById(R.id.images_view);
        assertEquals(2, shown.getChildCount()); // the photo and the add tile

        ((EditText) detail.findViewById(R.id.record_context_et)).setText("咳嗽好转");
        detail.findViewById(R.id.bar_right_tv).performClick();
        Session.settle();
        assertTrue(ShadowToast.showedToast("修改成功"));
        // Laid out again so position 1 is rebound with the changed text.
        list.layout(0, 0, 1000, 2000);
        assertNotNull(Session.find(list.getLayoutManager().findViewByPosition(1), "咳嗽好转"));

        list.getLayoutManager().findViewByPosition(1).performClick();
        detail = Robolectric.buildActivity(MMineRecordDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.del_record_btn).performClick();
        // Confirms the delete dialog with its right button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        Session.settle();
        assertTrue(ShadowToast.showedToast("删除成功"));
        Session.settle();
        // Back to the head alone once the record is deleted.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theHistoryEditorSavesOneSectionAndTheHeadShowsIt() {
        // Built with no intent, straight away.
        MMineRecordsActivity records = Robolectric.buildActivity(MMineRecordsActivity.class).setup().get();
        Session.settle();
        records.findViewById(R.id.history_allergic_ll).performClick();
        MMineRecordHistoryActivity history = Robolectric.buildActivity(MMineRecordHistoryActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // The allergy entry opens an editor whose hint names the allergy section.
        assertNotNull(Session.find(history.getWindow().getDecorView(), "请输入过敏史"));
        ((modulebase.ui.view.edit.MaxEditextLayout) history.findViewById(R.id.max_editext_layout)).setText("青霉素");
        history.findViewById(R.id.bar_right_tv).performClick();
        Session.settle();
        assertTrue(history.isFinishing());
        assertEquals("青霉素", ((android.widget.TextView) records.findViewById(R.id.history_allergic_tv)).getText().toString());

        // A new page reads the saved section again, so the value is kept beyond the page that
        // edited it.
        MMineRecordsActivity again = Robolectric.buildActivity(MMineRecordsActivity.class).setup().get();
        Session.settle();
        assertEquals("青霉素", ((android.widget.TextView) again.findViewById(R.id.history_allergic_tv)).getText().toString());
    }
}

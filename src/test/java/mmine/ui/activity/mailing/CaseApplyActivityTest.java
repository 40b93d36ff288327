/*
 * Walks the post-a-record-copy flow, from the purpose page (CaseApplyActivity) to the form
 * (CopyApplyActivity) and then to the success page, with a logged-in account on a stub server.
 * photo, chooseAddress and form are helpers that other tests reuse. photo fakes a camera shot for
 * one ID side, and chooseAddress posts the address event the form listens for. form builds the
 * intent that the purpose page would send. The tests check the full submission, the purpose and
 * back-photo checks, and the ID-number hint dialog that closes on resume.
 */
package mmine.ui.activity.mailing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.hospital.patients.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import host.Session;
import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.event.ExpressAddrItem;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** C6: a medical-record copy by post: purpose and contents, the patient, the ID photos, the address. */
@RunWith(RobolectricTestRunner.class)
public class CaseApplyActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        // Every test here runs as this logged-in account, so the patient list shows one entry and
        // the user info read in the last test belongs to it.
        Session.logIn(server, "13900000016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A photo taken for the side whose upload button this is, and uploaded. */
    public static void photo(Activity form, int button) throws Exception {
        // The upload button opens a popup, and choosing the camera starts an activity for result
        // whose intent carries the output Uri.
        form.findViewById(button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.camera_tv).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // The file name is the last segment of EXTRA_OUTPUT, placed in the form's cache dir; this
        // assumes the form looks for the shot there.
        File file = new File(form.getCacheDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes are enough to make the file exist and be non-empty for the upload.
            out.write(new byte[]{4, 5, 6});
        }
        // The result carries no data intent: with EXTRA_OUTPUT the picture is in the file, and
        // settling then lets the upload finish.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        Session.settle();
    }

    /** The address as the address chooser hands it on. */
    static void chooseAddress() {
        ExpressAddrItem item = new ExpressAddrItem();
        // Marks the event as meant for the copy form, and viewType is set as the chooser sets it.
        item.addClassNames("CopyApplyActivity");
        item.addr = new ExpressAddrRes();
        item.addr.name = "测试";
        item.addr.mobile = "13900000016";
        item.addr.areaName = "浙江省杭州市上城区";
        item.addr.address = "解放路2号";
        item.viewType = 3;
        // An EventBus post that is not sticky only reaches subscribers that are already
        // registered, so the form must be set up before this is called.
        EventBus.getDefault().post(item);
    }

    /** The form as the purpose page opens it. */
    static Intent form(String purpose, String content) {
        // arg0 and arg1 are JSON arrays of purposes and contents; passing null for purpose leaves
        // arg0 without a value, which the second test relies on.
        return new Intent().putExtra("arg0", purpose).putExtra("arg1", content).putExtra("arg2", "");
    }

    @Test
    public void purposePhotosAddressAndTheApplicationIsMade() throws Exception {
        CaseApplyActivity purposes = Robolectric.buildActivity(CaseApplyActivity.class,
                new Intent().putExtra("arg0", "5329000001")).setup().get();
        Session.settle();
        Session.find(purposes.getWindow().getDecorView(), "报销").performClick();
        Session.settle();
        purposes.findViewById(R.id.tvNext).performClick();
        Intent next = shadowOf(purposes).getNextStartedActivity();
        // Tapping one purpose gives a one-element JSON array, while the contents arrive as three
        // entries that were never tapped.
        assertEquals("[\"报销\"]", next.getStringExtra("arg0"));
        assertEquals("[\"门诊病历\",\"出院小结\",\"费用清单\"]", next.getStringExtra("arg1"));

        CopyApplyActivity form = Robolectric.buildActivity(CopyApplyActivity.class, next).setup().get();
        Session.settle();
        assertNotNull(Session.find(form.getWindow().getDecorView(), "测试"));
        assertNotNull(Session.find(form.getWindow().getDecorView(), "请上传就诊人身份证正反面照片\n审核通过后请按时支付"));
        // Pressing next before an address is chosen stops at once with a toast and starts nothing.
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tvName).performClick();
        Session.settle();
        android.widget.ListView patients = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        assertEquals(1, patients.getAdapter().getCount()); // the account holder
        shadowOf(patients).performItemClick(0);
        // Both ID sides are uploaded: tvUploadPositive is the front, and tvUploadBank is the side
        // the back-photo check asks for.
        photo(form, R.id.tvUploadPositive);
        photo(form, R.id.tvUploadBank);
        chooseAddress();
        // The form shows the chosen address as the area name followed directly by the street.
        assertNotNull(Session.find(form.getWindow().getDecorView(), "浙江省杭州市上城区解放路2号"));
        form.findViewById(R.id.tvNext).performClick();
        Session.settle();
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(SubmitSuccessfullyActivity.class.getName(), done.getComponent().getClassName());
        SubmitSuccessfullyActivity page = Robolectric.buildActivity(SubmitSuccessfullyActivity.class, done).setup().get();
        assertNotNull(Session.find(page.getWindow().getDecorView(), "申请已提交，医院审核后请在我的申请中支付"));
    }

    @Test
    public void theServerAsksForAPurposeAndBothIdPhotos() throws Exception {
        // No purpose is given but an address is; the purpose message is read only after settling,
        // once the submission has been answered.
        CopyApplyActivity form = Robolectric.buildActivity(CopyApplyActivity.class, form(null, "[\"出院小结\"]")).setup().get();
        Session.settle();
        chooseAddress();
        form.findViewById(R.id.tvNext).performClick();
        Session.settle();
        assertEquals("请选择复印用途", ShadowToast.getTextOfLatestToast());

        // A fresh form with a purpose and only the front photo, so the next check to fail is the
        // back photo.
        form = Robolectric.buildActivity(CopyApplyActivity.class, form("[\"转院\"]", "[\"出院小结\"]")).setup().get();
        Session.settle();
        chooseAddress();
        photo(form, R.id.tvUploadPositive);
        form.findViewById(R.id.tvNext).performClick();
        Session.settle();
        assertEquals("请上传证件反面照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIdNumberHintClosesOnceTheNumberIsFilledIn() {
        // Saved so it can be put back later; clearing it is what makes the form open its hint
        // dialog.
        String idcard = BaseApplication.instance.getUserInfo().patIdcard;
        BaseApplication.instance.getUserInfo().patIdcard = null;
        ActivityController<CopyApplyActivity> form = Robolectric.buildActivity(CopyApplyActivity.class,
                form("[\"转院\"]", "[\"出院小结\"]")).setup();
        Session.settle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(Session.find(hint.getWindow().getDecorView(), "请先完善您的证件号"));
        assertTrue(hint.isShowing());

        BaseApplication.instance.getUserInfo().patIdcard = idcard;
        // Pausing and resuming the same controller, rather than building a new form, keeps the
        // same dialog, which must close once the number is set again.
        form.pause().resume();
        Session.settle();
        assertFalse(hint.isShowing());
    }
}

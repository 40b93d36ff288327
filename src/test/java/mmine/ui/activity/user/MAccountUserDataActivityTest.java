/*
 * Drives the user profile page under Robolectric against a HospitalServer that each test starts
 * and logs a fixed phone into, so every page built here sees a signed-in user. The first test
 * opens the page as the Mine tab would. It changes the avatar, picks an area in the popup and
 * renames the user through the update page, and it checks both the views and BaseApplication's
 * cached user info. The second test covers real-name checking: the scan screen returns nothing,
 * and a photo posted on the event bus is uploaded instead. After each action that reaches the
 * server, the test calls Session.settle before asserting.
 */
package mmine.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.aip.fp.IdCardActivity;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import host.Session;
import mmine.ui.activity.mailing.CaseApplyActivityTest;
import mmine.ui.activity.record.MMineRecordsActivityTest;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** C1: the profile from the Mine header: the avatar, the area, the name, the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class MAccountUserDataActivityTest {

    /**
     * Each test gets its own server, started in startServer and stopped in stopServer.
     */
    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        // The login comes before any activity is built, so the pages created in the tests load
        // this account's data.
        Session.logIn(server, "13900000011");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void avatarAreaAndName() throws Exception {
        MAccountUserDataActivity page = Robolectric.buildActivity(MAccountUserDataActivity.class,
                MMineRecordsActivityTest.fromMineTab(R.id.user_rl)).setup().get();
        Session.settle();
        // The ID number shown comes from the logged-in account, so this holds only for the phone
        // used in startServer.
        assertEquals("110101199003070016", ((TextView) page.findViewById(R.id.pat_id_num_tv)).getText().toString());

        // The avatar change is judged by BaseApplication's user info rather than by a view: after
        // the photo step, its address must contain files/.
        CaseApplyActivityTest.photo(page, R.id.chage_head_rl);
        assertTrue(BaseApplication.instance.getUserInfo().patAvatar.contains("files/"));

        page.findViewById(R.id.location_area_tv).performClick();
        Session.settle();
        // The area picker is a PopupWindow, not a view of the page, so it is reached through the
        // application's shadow; confirming without scrolling takes the picker's initial selection.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.adr_option_confirm_tv).performClick();
        Session.settle();
        // Confirming shows the three levels joined by dashes and stores the district's code in the
        // user info.
        assertEquals("浙江省-杭州市-上城区", ((TextView) page.findViewById(R.id.location_area_tv)).getText().toString());
        assertEquals("330102", BaseApplication.instance.getUserInfo().areaCode);
        // A fresh page built with no intent shows the same area without dashes, which shows the
        // choice was saved and not only drawn on the first page.
        MAccountUserDataActivity again = Robolectric.buildActivity(MAccountUserDataActivity.class).setup().get();
        assertEquals("浙江省杭州市上城区", ((TextView) again.findViewById(R.id.location_area_tv)).getText().toString());

        page.findViewById(R.id.pat_name_tv).performClick();
        // The editor is built from the intent the profile page started, so it gets whatever extras
        // that page passed; the name is typed into pat_idcard_et.
        MAccountUserUpdateActivity name = Robolectric.buildActivity(MAccountUserUpdateActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) name.findViewById(R.id.pat_idcard_et)).setText("");
        // An empty entry is refused with a toast and the editor stays open; only the non-empty
        // name below is saved.
        name.findViewById(R.id.bar_right_tv).performClick();
        assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.pat_idcard_et)).setText("李四");
        name.findViewById(R.id.bar_right_tv).performClick();
        Session.settle();
        // After the save the editor finishes, and the profile page shows the new name without
        // being rebuilt.
        assertTrue(name.isFinishing());
        assertEquals("李四", ((TextView) page.findViewById(R.id.pat_name_tv)).getText().toString());
    }

    @Test
    public void theIdCardScanHandsBackNothingAndAScannedPhotoIsChecked() throws Exception {
        // Built without an intent, unlike the first test; the page still loads the logged-in
        // user's data.
        MAccountUserDataActivity page = Robolectric.buildActivity(MAccountUserDataActivity.class).setup().get();
        Session.settle();
        // Tapping the unverified box starts the ID card scan, with the user's name and ID number
        // as arg0 and arg1.
        page.findViewById(R.id.no_real_name_cb).performClick();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("测试", scan.getStringExtra("arg0"));
        assertEquals("110101199003070016", scan.getStringExtra("arg1"));
        // Here the scan screen finishes as soon as it is created and hands back nothing, so the
        // page must keep showing the unverified box.
        assertTrue(Robolectric.buildActivity(IdCardActivity.class, scan).create().get().isFinishing());
        Session.settle();
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.no_real_name_cb).getVisibility());

        // the photo a real scan would hand back (as FileSelectEvent) is uploaded and checked
        java.io.File photo = new java.io.File(page.getCacheDir(), "idcard.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{7, 8, 9});
        }
        // Posting this event on the default EventBus takes the place of the scan's result; once it
        // is uploaded and checked, the verified box becomes visible.
        com.brabetix.model.FileSelectEvent selected = new com.brabetix.model.FileSelectEvent();
        selected.path = photo.getPath();
        org.greenrobot.eventbus.EventBus.getDefault().post(selected);
        Session.settle();
        assertTrue(ShadowToast.showedToast("身份认证成功"));
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.real_name_cb).getVisibility());
    }
}

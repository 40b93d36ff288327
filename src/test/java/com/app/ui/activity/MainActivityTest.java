/*
 * Runs the main screen against a local HospitalServer and checks the tab bar, the home data it
 * loads, the prescription hub, the knowledge plates and the tabs that need a login. Each test
 * starts a fresh server through Session and stops it afterwards. settle() gives the server's
 * replies time to arrive and be posted, and shows() searches only visible views for exact text.
 * Robolectric records activity starts without launching them, so each started intent is read from
 * the shadow and the next activity is built by hand with it.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import dranodor.net.res.home.DocHomeRes;
import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.MPrescriptionActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.know.MDocKnowPlateActivity;
import maccount.ui.activity.account.MAccountLoginActivity;
import host.Session;
import modulebase.util.DataStore;
import stubs.server.HospitalServer;

/** A2: the main screen's five tabs, with the home page's data from the server, and the 处方 hub. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set before each test and stopped after it, so no server outlives its test.
     */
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
     * Thirty rounds of a 30 ms real sleep followed by advancing the main looper's clock 50 ms. The
     * sleep lets replies arrive on other threads, and the clock advance runs posted and delayed
     * callbacks.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Depth-first search over the tree. A view that is not VISIBLE hides its whole subtree, a
     * TextView matches only on exact text, and a ViewGroup matches if any child does.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void fiveTabsHomeDataAndTheLoginOnlyTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // the main screen's own bar and pager (its pages use the same ids inside)
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        // All five tab titles must be visible. A doctor's name from the server's data proves the
        // home request completed during settle().
        assertEquals(5, tabs.getTabCount());
        View root = activity.getWindow().getDecorView();
        for (String title : new String[]{"首页", "我的医生", "消息", "健康", "我的"}) {
            assertTrue(title, shows(root, title));
        }
        assertTrue("a hot doctor of the server", shows(root, "张明"));

        // The "all" link must start MDocFunsActivity. Building it with that same intent shows the
        // entries taken from the home data.
        activity.findViewById(dranodor.R.id.mdoc_home_all_tv).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(MDocFunsActivity.class.getName(), all.getComponent().getClassName());
        MDocFunsActivity funs = Robolectric.buildActivity(MDocFunsActivity.class, all).setup().get();
        assertTrue("an entry of the home data", shows(funs.getWindow().getDecorView(), "专家体检"));

        // the 处方 tile: its entries, one of them open without a login
        activity.findViewById(dranodor.R.id.mdoc_home_pres_ll).performClick();
        MPrescriptionActivity hub = Robolectric.buildActivity(MPrescriptionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        for (String entry : new String[]{"网络门诊", "复诊续方", "慢病续方"}) {
            assertTrue(entry, shows(hub.getWindow().getDecorView(), entry));
        }
        // prescription_rl2 opens the doctor query without a login, so the next start is
        // MDocQueryActivity rather than the login page.
        hub.findViewById(dranodor.R.id.prescription_rl2).performClick();
        assertEquals(MDocQueryActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Without a login, moving to the last tab starts the login screen, and the pager is put
        // back on the first page.
        pager.setCurrentItem(4);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aLoggedInUserGetsTheLoginOnlyTabs() throws Exception {
        // Logs in through the server before the activity is built, so the last tab stays selected.
        // The second settle() lets that tab load and show the user's name.
        Session.logIn(server, "13900000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(4);
        settle();
        assertEquals(4, pager.getCurrentItem());
        assertTrue("the user's name on the Mine tab", shows(activity.getWindow().getDecorView(), "测试"));
    }

    @Test
    public void aPlateChosenFromThePlateListOrItsTabOpensThatPlate() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The more button opens a popup of plates, whose content is taken from the application's
        // latest popup window.
        View more = activity.findViewById(dranodor.R.id.mdoc_know_more_iv);
        more.performClick();
        settle();
        View plates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicking the plate with that label starts the plate page with "arg0" set to that plate's
        // id, m2 here.
        Session.find(plates, "消化").performClick();
        Intent plate = shadowOf(activity).getNextStartedActivity();
        assertEquals(MDocKnowPlateActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals("m2", plate.getStringExtra("arg0"));

        // the tabs beside it: 推荐, then the server's plates in order
        TabLayout tabs = ((ViewGroup) more.getParent()).findViewById(dranodor.R.id.view_pager_indicator);
        // Tab 0 is the recommended tab, so tabs 1 and 2 map to the server's plates m1 and m2. Each
        // selection starts the plate page, and settle() runs before the next selection.
        String[] ids = {"m1", "m2"};
        for (int i = 1; i <= ids.length; i++) {
            tabs.getTabAt(i).select();
            plate = shadowOf(activity).getNextStartedActivity();
            assertEquals(MDocKnowPlateActivity.class.getName(), plate.getComponent().getClassName());
            assertEquals(ids[i - 1], plate.getStringExtra("arg0"));
            settle();
        }
    }

    @Test
    public void theHomeDataThirdEntryShowsOnAllServicesAndTheHomePage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Rewrites the smart field of the stored home data with a third entry and saves it back.
        // The all-services page and a second main screen must then both show it.
        DocHomeRes home = (DocHomeRes) DataStore.loadObject(DataStore.appHomeDataKey);
        home.smart = "{\"title\":\"智慧诊间\",\"synopsis\":\"诊间自助服务\",\"picUrl\":\"\"}";
        DataStore.saveObject(home, DataStore.appHomeDataKey);

        activity.findViewById(dranodor.R.id.mdoc_home_all_tv).performClick();
        MDocFunsActivity funs = Robolectric.buildActivity(MDocFunsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue("the third entry of the home data", shows(funs.getWindow().getDecorView(), "智慧诊间"));

        // opened again, the home page shows the home data it kept
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue("the third entry on the home page", shows(again.getWindow().getDecorView(), "智慧诊间"));
    }
}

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

import java.time.Duration;

import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.MPrescriptionActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import maccount.ui.activity.account.MAccountLoginActivity;
import host.Session;
import stubs.server.HospitalServer;

/** A2: the main screen's five tabs, with the home page's data from the server, and the 处方 hub. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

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
        assertEquals(5, tabs.getTabCount());
        View root = activity.getWindow().getDecorView();
        for (String title : new String[]{"首页", "我的医生", "消息", "健康", "我的"}) {
            assertTrue(title, shows(root, title));
        }
        assertTrue("a hot doctor of the server", shows(root, "张明"));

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
        hub.findViewById(dranodor.R.id.prescription_rl2).performClick();
        assertEquals(MDocQueryActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(4);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aLoggedInUserGetsTheLoginOnlyTabs() throws Exception {
        Session.logIn(server, "13900000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(4);
        settle();
        assertEquals(4, pager.getCurrentItem());
        assertTrue("the user's name on the Mine tab", shows(activity.getWindow().getDecorView(), "测试"));
    }
}

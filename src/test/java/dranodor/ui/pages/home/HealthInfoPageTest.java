/*
 * Robolectric tests of health information, run against a stub server with no one logged in. The
 * first test opens the main screen's health page and finds a doctor's article. It then switches
 * the page's inner tabs, opens one information, and checks both its title and the HTML handed to
 * its WebView. The second opens one module's list directly from an intent and looks for an entry.
 * Session.settle follows each step that loads data.
 */
package dranodor.ui.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.app.ui.activity.MainActivity;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranodor.ui.view.tab.TabLayoutView;
import host.Session;
import information.ui.activity.InformationDetailsActivity;
import information.ui.activity.InformationsActivity;
import stubs.server.HospitalServer;

/** G11: the health tab's banner and plates, a health information's details, one module's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HealthInfoPageTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theHealthTabOpensAHealthInformation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settles before switching so the pager's pages exist; item 3 is the health page.
        Session.settle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        Session.settle();
        View root = main.getWindow().getDecorView();
        assertNotNull("a doctor's article", Session.find(root, "高血压患者的日常饮食"));
        // Selecting inner tab 2 loads another plate, whose entries are then searched for a title.
        TabLayoutView tabs = main.findViewById(dranodor.R.id.tab_layout_view);
        tabs.selectTab(2, true);
        Session.settle();
        View title = Session.find(root, "冬季养生从睡眠开始");
        ((View) title.getParent()).performClick();
        // The click goes to the title's parent and only records the started intent, which the test
        // turns into the details screen itself.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), details.getComponent().getClassName());
        InformationDetailsActivity page = Robolectric.buildActivity(InformationDetailsActivity.class, details).setup().get();
        Session.settle();
        assertNotNull(Session.find(page.getWindow().getDecorView(), "冬季养生从睡眠开始"));
        WebView web = page.findViewById(app.res.Resources.Id.web_view);
        // The details body is given to the WebView as data with a base URL, so the check reads
        // that data rather than a loaded URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("早睡晚起"));
    }

    @Test
    public void aModuleListsItsInformation() {
        // The module id travels as extra "arg0"; "im2" must name a module the stub server lists.
        Intent intent = new Intent().putExtra("arg0", "im2");
        InformationsActivity activity = Robolectric.buildActivity(InformationsActivity.class, intent).setup().get();
        Session.settle();
        assertNotNull(Session.find(activity.getWindow().getDecorView(), "流感季如何预防"));
    }
}

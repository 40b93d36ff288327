/*
 * Checks the help screens against the stub server by reading what each web screen loads.
 * openArticle builds the help list with extras from its arguments, clicks a row and builds the web
 * screen from the started intent. page then returns the data string last passed to that WebView's
 * loadDataWithBaseURL.
 */
package maccount.ui.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Session;
import maccount.R;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import stubs.server.HospitalServer;

/** B9: the about list and the hospital's visit guide open their articles; the register agreement shows. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The help list with its caller's extras; the row's article opens in the web screen, whose page is returned. */
    private static String openArticle(int row, String... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class);
        // Argument i becomes extra "arg" + i, so openArticle(1, "2", "087202") sets arg0 to "2"
        // and arg1 to "087202".
        for (int i = 0; i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        Session.settle();
        ListView list = help.findViewById(R.id.lv);
        // Populating the list creates its rows so performItemClick can reach them.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
        Session.settle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MBaseWebFlyActivity.class.getName(), web.getComponent().getClassName());
        return page(Robolectric.buildActivity(MBaseWebFlyActivity.class, web).setup().get());
    }

    private static String page(MBaseWebFlyActivity activity) {
        // The web view's id comes from the AvatarResources table, not from maccount.R.
        WebView view = activity.findViewById(res.AvatarResources.id.web_view);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aboutAndTheVisitGuideOpenTheirArticles() {
        // Row 1 opens a different article with arg0 "1" than with arg0 "2" plus a second argument,
        // so the extras choose the list's content.
        assertTrue(openArticle(0, "1").contains("本应用为医院患者端"));
        assertTrue(openArticle(1, "1").contains("妥善保管账号和密码"));
        assertTrue(openArticle(1, "2", "087202").contains("医保患者请在挂号时选择医保卡。"));
    }

    @Test
    public void theRegisterAgreementLoadsTheServiceAgreement() {
        MBaseWeb web = new MBaseWeb();
        // type 4 is the value this test sets; the title and content checked below both belong to
        // the register agreement.
        web.type = 4;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpUseInformActivity.class).putExtra("bean", web);
        HelpUseInformActivity activity = Robolectric.buildActivity(HelpUseInformActivity.class, intent).setup().get();
        Session.settle();
        assertNotNull(Session.find(activity.getWindow().getDecorView(), "注册协议"));
        assertTrue(page(activity).contains("注册即表示同意本平台的服务条款与隐私政策。"));
    }
}

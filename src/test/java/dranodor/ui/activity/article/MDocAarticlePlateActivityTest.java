/*
 * Walks a logged-in user through the doctors' article plate against a HospitalServer stub started
 * fresh for each test. The list shows an article, and the search bar starts the search screen,
 * where typing narrows the results. Tapping a result opens its details, where following the author
 * changes the button. Each Intent that Robolectric records is built into the next activity by
 * hand, and Session.settle follows every step that waits on the server.
 */
package dranodor.ui.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dranodor.R;
import host.Session;
import stubs.server.HospitalServer;

/** G4: the doctors' articles, a search, an article's details and following its author. */
@RunWith(RobolectricTestRunner.class)
public class MDocAarticlePlateActivityTest {

    /**
     * Started before and stopped after every test, so no state carries from one test to the next.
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

    @Test
    public void searchAnArticleReadItAndFollowItsDoctor() {
        // The login comes before the activity is built, so its first requests run as this user.
        Session.logIn(server, "13900000019");
        MDocAarticlePlateActivity plate = Robolectric.buildActivity(MDocAarticlePlateActivity.class).setup().get();
        Session.settle();
        assertNotNull(Session.find(plate.findViewById(R.id.rc), "高血压患者的日常饮食"));
        plate.findViewById(R.id.art_search_rl).performClick();
        Intent search = shadowOf(plate).getNextStartedActivity();
        MDocArtSearchActivity searching = Robolectric.buildActivity(MDocArtSearchActivity.class, search).setup().get();
        ((EditText) searching.findViewById(R.id.compile_et)).setText("早餐");
        Session.settle();
        RecyclerView found = searching.findViewById(R.id.doc_list_rv);
        // The article shown on the plate is missing here, so the results are filtered, not the
        // full list.
        assertNull(Session.find(found, "高血压患者的日常饮食"));
        assertNotNull(Session.find(found, "胃不好，早餐怎么吃"));

        // The first row is the one match.
        found.getChildAt(0).performClick();
        Intent details = shadowOf(searching).getNextStartedActivity();
        assertEquals(MDocArtDetailActivity.class.getName(), details.getComponent().getClassName());
        MDocArtDetailActivity article = Robolectric.buildActivity(MDocArtDetailActivity.class, details).setup().get();
        Session.settle();
        View root = article.getWindow().getDecorView();
        assertNotNull(Session.find(root, "李华"));
        // The read count shown on the page.
        assertNotNull("the read counted", Session.find(root, "65阅读"));
        WebView text = article.findViewById(R.id.webview);
        // Session.page looks up the content behind the URL the web view was last given. The
        // empty-string prefix turns a null result into the text "null", so the check fails cleanly
        // instead of throwing.
        assertTrue("the article's page", ("" + Session.page(shadowOf(text).getLastLoadedUrl())).contains("早餐宜温热软烂"));
        Session.find(root, "+关注").performClick();
        Session.settle();
        // After following, the page shows 取消.
        assertNotNull(Session.find(root, "取消"));
    }
}

/*
 * Opens the hospital headline list against a per-test HospitalServer, taps the first headline, and
 * builds the details screen from the intent that tap started. The details page is then checked for
 * its title, its read count, the share entry and the body text.
 */
package dranodor.ui.activity.hos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dranodor.R;
import host.Session;
import stubs.server.HospitalServer;

/** G10: the hospital headlines, and one headline's details with its reads counted. */
@RunWith(RobolectricTestRunner.class)
public class MDocHosNewsActivityTest {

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
    public void aHeadlineOpensItsDetails() {
        MDocHosNewsActivity activity = Robolectric.buildActivity(MDocHosNewsActivity.class).setup().get();
        Session.settle();
        RecyclerView list = activity.findViewById(R.id.rc);
        assertNotNull(Session.find(list, "网络门诊全面开通"));
        // getChildAt(0) is the first row that was laid out, whichever headline the server lists
        // first.
        list.getChildAt(0).performClick();
        Session.settle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MDocHosNewDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent the list started is reused as-is, so the details screen gets exactly the
        // extras the tap put in.
        MDocHosNewDetailsActivity page = Robolectric.buildActivity(MDocHosNewDetailsActivity.class, details).setup().get();
        View root = page.getWindow().getDecorView();
        assertNotNull(Session.find(root, "春节门诊安排"));
        assertNotNull("the read counted", Session.find(root, "321 阅读"));
        assertNotNull(Session.find(root, "分享"));
        WebView body = page.findViewById(R.id.web_view);
        // The body arrives as HTML data rather than a URL, so the test inspects the last
        // loadDataWithBaseURL call instead of getLastLoadedUrl.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("春节期间普通门诊照常开放"));
    }
}

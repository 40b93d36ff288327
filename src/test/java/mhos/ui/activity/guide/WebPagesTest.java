/*
 * Checks two web-view screens under Robolectric against a local hospital server that each test
 * starts and stops. The first test reads the URL the self-diagnosis screen loaded, fires a load
 * error through the shadow's WebViewClient, and follows the intent it starts into the department
 * guide. The second test fetches the imaging screen's URL over real HTTP and checks the exam text
 * the server returns.
 */
package mhos.ui.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import host.Session;
import mhos.R;
import mhos.ui.activity.examine.ExamineProjectActivityTest;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E12 the AI self-diagnosis page and E13 cloud imaging: web pages; a page that fails hands its query on to the department guide. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Set before each test and stopped after it, so no server state carries from one test to the
     * next.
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

    /** E12: the robot's page; when it fails to load, the department guide gets what follows "=". */
    @Test
    public void selfDiagnosisPageAndItsFailure() {
        IntentHelper.startActivity(LeftHandActivity.class);
        LeftHandActivity page = ExamineProjectActivityTest.next(LeftHandActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The shadow WebView fetches nothing; it only records the last URL passed to loadUrl,
        // which is what these assertions read.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://robot-lib-achieve.zuoshouyisheng.com/?app_id="));
        // Calls the client's error callback directly with -2, the WebViewClient code for a failed
        // host lookup, as if the page could not be reached.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "unreachable", url);
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HospitalGuideDeptsActivity.class.getName(), guide.getComponent().getClassName());
        // Takes everything after the first "=", so for "...?app_id=abc" the extra must be "abc";
        // any later parameters would be part of it too.
        assertEquals(url.substring(url.indexOf("=") + 1), guide.getStringExtra("arg0"));
        assertTrue(page.isFinishing());
        // Built from the captured intent so the extra reaches the guide; settle then lets its
        // request finish before the empty-list text is searched for.
        HospitalGuideDeptsActivity depts = org.robolectric.Robolectric.buildActivity(HospitalGuideDeptsActivity.class, guide).setup().get();
        Session.settle();
        assertTrue(Session.find(depts.getWindow().getDecorView(), "暂无科室") != null);
    }

    /** E13: the exam page from the imaging server the setting names (here the stand-in server). */
    @Test
    public void cloudImagingPage() throws Exception {
        IntentHelper.startActivity(CloudImageActivity.class);
        CloudImageActivity page = ExamineProjectActivityTest.next(CloudImageActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "IDCAS/Mobile/PatientExam/ExamDetail?id="));
        // The URL names the local server, so a real HttpClient proves the page the screen points
        // at actually serves that exam's detail.
        HttpResponse<String> shown = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, shown.statusCode());
        assertTrue(shown.body(), shown.body().contains("胸部CT平扫未见明显异常"));
    }
}

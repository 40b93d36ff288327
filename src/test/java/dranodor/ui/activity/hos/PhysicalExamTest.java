/*
 * Checks the physical-exam flow against a HospitalServer, with a user logged in before each test.
 * examPage taps a 体检 card and builds the exam screen from the intent that tap started. follow
 * finds a link in the page the server serves for that screen's URL and hands it to the screen's
 * WebViewClient, returning whether the client took over the loading. payScreen chains these from
 * the all-services grid to the pay screen. One test walks the payment methods, which all leave the
 * order unpaid; the other follows the page's dial and close links.
 */
package dranodor.ui.activity.hos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.app.ui.activity.MainActivity;
import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.pay.HosMedicalPayActivity;
import host.Session;
import stubs.server.HospitalServer;

/** G9: the 体检 cards open the exam page, whose order the pay screen posts to medical/orderPay; it ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalExamTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000918");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The exam page a 体检 card opens. */
    private static HosMedicalActivity examPage(Activity from) {
        // The intent this tap starts is the one the exam screen is built from next.
        from.findViewById(R.id.mdoc_tj_rl).performClick();
        return Robolectric.buildActivity(HosMedicalActivity.class, next()).setup().get();
    }

    /** The first link that starts so on the page (as the server serves it), followed as the web view does. */
    private static boolean follow(HosMedicalActivity page, String start) {
        WebView webView = page.findViewById(R.id.web_view);
        // The prefix is quoted so characters such as ? and : match literally. The group captures
        // everything up to the closing quote, for example tel:0571-88000001.
        Matcher link = Pattern.compile("href=\"(" + Pattern.quote(start) + "[^\"]*)\"")
                .matcher("" + Session.page(shadowOf(webView).getLastLoadedUrl()));
        // The prefix doubles as the failure message, naming which link was missing.
        assertTrue(start, link.find());
        // true means the client handled the URL itself instead of letting the web view load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
    }

    private static HosMedicalPayActivity payScreen() {
        // the exam center card of the all-services grid (MDocFunsActivity)
        assertTrue(follow(examPage(Robolectric.buildActivity(MDocFunsActivity.class).setup().get()), "tyapp://medical/orderPay?"));
        return Robolectric.buildActivity(HosMedicalPayActivity.class, next()).setup().get();
    }

    @Test
    public void theExamOrderIsPaidByAlipayOrWeChatAndStaysUnpaid() {
        HosMedicalPayActivity pay = payScreen();
        assertEquals("¥520.00", ((TextView) pay.findViewById(R.id.pat_num_tv)).getText().toString());
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        // Alipay ends with this toast, and the screen stays open.
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // WeChat takes no request here
        pay.findViewById(R.id.pay_wx_rl).performClick();
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // paid meanwhile: the page's order can't be paid again
        assertTrue(server.markPaid("TJ1001"));
        pay = payScreen();
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageDialsAndCloses() {
        // the exam card of the home page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.settle();
        HosMedicalActivity page = examPage(main);
        // The tel: link is taken over and turned into a dial intent rather than being loaded.
        assertTrue(follow(page, "tel:"));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000001", dial.getDataString());
        // The medical/index link is taken over too, and it closes the exam screen.
        assertTrue(follow(page, "tyapp://medical/index"));
        assertTrue(page.isFinishing());
    }
}

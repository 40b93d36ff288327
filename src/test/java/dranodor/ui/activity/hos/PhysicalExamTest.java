package dranodor.ui.activity.hos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import dranodor.ui.activity.pay.HosMedicalPayActivity;
import host.Session;
import modulebase.net.config.ApiConfig;
import modulebase.ui.bean.MBaseWeb;
import stubs.server.HospitalServer;

/** G9: the physical exam page hands its order to the pay screen, which posts medical/orderPay; it ends unpaid. */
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

    /** As the page's script escape() writes it: %XX, and %uXXXX beyond Latin-1. */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(Character.isLetterOrDigit(c) && c < 128 ? "" + c
                    : c < 256 ? String.format("%%%02X", (int) c) : String.format("%%u%04X", (int) c));
        }
        return out.toString();
    }

    private static HosMedicalPayActivity payScreen(String url) {
        // the exam center card of the all-services grid (MDocFunsActivity)
        MBaseWeb web = new MBaseWeb();
        web.isNotBar = true;
        web.type = 1;
        web.title = "体检中心";
        web.url = ApiConfig.getPhysicalExamUrl();
        HosMedicalActivity page = Robolectric.buildActivity(HosMedicalActivity.class,
                new Intent().putExtra("bean", web)).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        return Robolectric.buildActivity(HosMedicalPayActivity.class, next()).setup().get();
    }

    @Test
    public void theExamOrderIsPaidByAlipayAndStaysUnpaid() {
        HosMedicalPayActivity pay = payScreen("tyapp://medical/orderPay?"
                + escape("{\"orderId\":\"TJ1001\",\"patId\":\"p1\",\"fee\":\"520\",\"content\":\"入职体检套餐\"}"));
        assertEquals("¥520.00", ((TextView) pay.findViewById(R.id.pat_num_tv)).getText().toString());
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // paid meanwhile: the page's order can't be paid again
        assertTrue(server.markPaid("TJ1001"));
        pay = payScreen("tyapp://medical/orderPay?" + escape("{\"orderId\":\"TJ1001\",\"patId\":\"p1\",\"fee\":\"520\"}"));
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageDialsAndCloses() {
        MBaseWeb web = new MBaseWeb();
        web.type = 1;
        web.url = ApiConfig.getPhysicalExamUrl();
        HosMedicalActivity page = Robolectric.buildActivity(HosMedicalActivity.class,
                new Intent().putExtra("bean", web)).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0571-87000000"));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87000000", dial.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "tyapp://medical/index"));
        assertTrue(page.isFinishing());
    }
}

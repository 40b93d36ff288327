/*
 * Covers the pay page and the wait page, each built alone under Robolectric with BaseApplication.
 * On the pay page, the rows switch the radio buttons, and the insurance row only opens
 * NotOpenedDialog. Pressing back asks before leaving, and a call to payWx here ends with a failure
 * toast. The wait page counts down from ten seconds once a second and ignores back. It finishes
 * with result 100 one second after reaching zero.
 */
package modulebase.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import modulebase.R;
import modulebase.ui.win.dialog.NotOpenedDialog;

/** The pay page: choosing the way to pay, leaving it unpaid, a WeChat payment that ends unpaid, and the wait page's countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MBasePayActivityTest {

    private MBasePayActivity payPage() {
        return Robolectric.buildActivity(MBasePayActivity.class).setup().get();
    }

    @Test
    public void rowsChooseTheWayToPayAndInsuranceIsNotOpened() {
        MBasePayActivity page = payPage();
        RadioButton alipay = page.findViewById(R.id.pay_zfb_rb);
        RadioButton wx = page.findViewById(R.id.pay_wx_rb);
        // The first way to pay is chosen by default.
        assertTrue(alipay.isChecked());
        // Tapping the row, not the button, switches the choice, and choosing one button clears the
        // other.
        page.findViewById(R.id.pay_wx_rl).performClick();
        assertTrue(wx.isChecked());
        assertFalse(alipay.isChecked());
        page.findViewById(R.id.pay_yb_rl).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotOpenedDialog);
        // The refused row leaves the earlier choice in place.
        assertTrue(wx.isChecked());
    }

    @Test
    public void leavingUnpaidAsksFirstAndWeChatWithoutTheAppEndsUnpaid() {
        MBasePayActivity page = payPage();
        // Back only shows the prompt; the page stays open until the prompt's left button is
        // pressed.
        page.onBackPressed();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("确定不支付？", ((TextView) hint.findViewById(R.id.msg_tv)).getText().toString());
        assertFalse(page.isFinishing());
        // Called while the prompt is still open; it reports failure by a toast and does not close
        // the page.
        page.payWx("{\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2\",\"prepayid\":\"wx2014\",\"nonceStr\":\"5K8264IL\"}");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        hint.findViewById(R.id.btn_left_tv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void waitPageCountsTenSecondsThenAnswers100() {
        MBasePayAwaitActivity page = Robolectric.buildActivity(MBasePayAwaitActivity.class).setup().get();
        TextView time = page.findViewById(R.id.time_tv);
        assertEquals("支付确认中10s", time.getText().toString());
        // Back during the countdown does not close the page, as the later isFinishing check shows.
        page.onBackPressed();
        // A tick a second, with some slack for the frames drawn between ticks.
        shadowOf(Looper.getMainLooper()).idleFor(10500, TimeUnit.MILLISECONDS);
        assertEquals("支付确认中0s", time.getText().toString());
        assertFalse(page.isFinishing());
        // One more second past zero ends the page and sets result 100 for the caller.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
        assertEquals(100, shadowOf(page).getResultCode());
    }
}

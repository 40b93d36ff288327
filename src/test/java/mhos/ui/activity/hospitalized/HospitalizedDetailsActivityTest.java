/*
 * Walks a patient's hospital stay under Robolectric against a local HospitalServer. It checks the
 * stay's totals and the daily cost list with its step back one day, then the list of all stays. It
 * then tries a deposit whose payment fails, marks that order paid on the server, and checks the
 * deposit records. The stay screen stays open throughout, and each sub-screen is opened from it
 * through ExamineProjectActivityTest.next. The order number of the deposit is read by reflection
 * from the pay screen.
 */
package mhos.ui.activity.hospitalized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import mhos.R;
import mhos.ui.activity.examine.ExamineProjectActivityTest;
import mhos.ui.activity.pay.HosPayActivity;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E6: the current stay with its costs and deposits, the daily list, the deposit records, a deposit (ends unpaid), the stays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HospitalizedDetailsActivityTest {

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
     * Reads a view's text by id; the cast fails if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stayDailyListDepositsAndRecharge() throws Exception {
        IntentHelper.startActivityWithBean(HospitalizedDetailsActivity.class,
                ExamineProjectActivityTest.patient(server, "J1001"), "087202", "互联网医院");
        HospitalizedDetailsActivity stay = ExamineProjectActivityTest.next(HospitalizedDetailsActivity.class);
        assertEquals("在院", text(stay, R.id.inhos_tpye_tv));
        assertEquals("心血管内科", text(stay, R.id.pat_dept_tv));
        // Only the start of each field is matched. The balance follows from the other two: 2000.00
        // prepaid minus 476.50 spent gives 1523.50.
        assertTrue(text(stay, R.id.charge_total_tv).startsWith("¥476.50"));
        assertTrue(text(stay, R.id.charge_total_prepay_tv).startsWith("¥2000.00"));
        assertTrue(text(stay, R.id.charge_total_balance_tv).startsWith("¥1523.50"));

        // the daily list: yesterday, then the day before
        stay.findViewById(R.id.daily_list_rl).performClick();
        HospitalizedDayDetailsActivity daily = ExamineProjectActivityTest.next(HospitalizedDayDetailsActivity.class);
        // The list opens on the latest day. Its 356.50 plus the previous day's 120.00 give the
        // stay's 476.50 total.
        assertEquals("¥356.50", text(daily, R.id.amount_price_tv));
        assertNotNull(Session.find(daily.findViewById(R.id.lv), "硝苯地平控释片"));
        daily.findViewById(R.id.time_front_tv).performClick();
        // time_front_tv steps one day back and reloads, so settle must run before the amount is
        // read.
        Session.settle();
        assertEquals("¥120.00", text(daily, R.id.amount_price_tv));

        // all stays
        stay.findViewById(R.id.more_hosrecord_tv).performClick();
        MoreHosRecordActivity stays = ExamineProjectActivityTest.next(MoreHosRecordActivity.class);
        assertNotNull(Session.find(stays.getWindow().getDecorView(), "已出院"));

        // a deposit: an own amount left empty is refused; 1000 goes to the pay screen and ends unpaid
        stay.findViewById(R.id.hospitalized_pay_tv).performClick();
        HospitalizedPayActivity deposit = ExamineProjectActivityTest.next(HospitalizedPayActivity.class);
        // Choosing a custom amount and leaving its field empty makes the pay button refuse with a
        // prompt.
        deposit.findViewById(R.id.pay_custom_rb).performClick();
        deposit.findViewById(R.id.pay_tv).performClick();
        assertEquals("请输入预缴金", ShadowToast.getTextOfLatestToast());
        // A preset of 1000 needs no typed amount.
        deposit.findViewById(R.id.pay_1000_rb).performClick();
        deposit.findViewById(R.id.pay_tv).performClick();
        HosPayActivity pay = ExamineProjectActivityTest.next(HosPayActivity.class);
        assertEquals("¥1000.00", text(pay, R.id.pat_num_tv));
        pay.findViewById(R.id.pay_zfb_rl).performClick();
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        // The payment fails, so the deposit order stays unpaid until the server is told otherwise.
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // once the hospital has the money, the records show it
        java.lang.reflect.Field sign = HosPayActivity.class.getDeclaredField("zfid");
        // zfid is private. The regex keeps only the out_trade_no value from it, and if no such
        // parameter is present the string stays whole and markPaid is expected to fail.
        sign.setAccessible(true);
        String order = ((String) sign.get(pay)).replaceAll(".*out_trade_no=([^&]*).*", "$1");
        assertTrue(server.markPaid(order));
        stay.findViewById(R.id.pat_pay_record_tv).performClick();
        HospitalizedPayRecordActivity records = ExamineProjectActivityTest.next(HospitalizedPayRecordActivity.class);
        View list = records.findViewById(R.id.lv);
        // The records list the earlier 2000.00 deposit and, once it is marked paid, the new
        // 1000.00.
        assertNotNull(Session.find(list, "¥2000.00"));
        assertNotNull(Session.find(list, "¥1000.00"));
    }
}

/*
 * Covers the clinic bill list of a visit card: which bills show, the total as bills are chosen,
 * the details pages and the pay screen. Each test logs in through patient, which also sets the
 * card number, and different cards give different bills. It starts the list with IntentHelper and
 * builds it with next, which checks the launched class first. The payment ends unpaid, so the test
 * marks the order paid on the server through the pay screen's ddid and opens the list again.
 * patient and next are also used by ChecksActivityTest.
 */
package mhos.ui.activity.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import mhos.R;
import mhos.ui.activity.pay.HosPayExamineActivity;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.StatusEvent;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E5: clinic bills of a visit card, their details, the payment (ends unpaid) and the paid list. */
@RunWith(RobolectricTestRunner.class)
public class ExamineProjectActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The patient as E4 hands it on, with its visit card. */
    public static IllPatRes patient(HospitalServer server, String card) {
        // The patient comes from the registration answer, so its recordNumber is overwritten with
        // the card the test asks for.
        IllPatRes patient = Session.logIn(server, "13900000015").userCommonPatVo;
        patient.recordNumber = card;
        return patient;
    }

    /** Opens the activity the last IntentHelper call started. */
    public static <T extends Activity> T next(Class<T> type) {
        // A missing launch gives a null intent and a NullPointerException, while a launch of
        // another screen fails the class assertion before anything is built.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Session.settle();
        return activity;
    }

    @Test
    public void billsDetailsPaymentAndPaidList() throws Exception {
        IllPatRes patient = patient(server, "J1001");
        IntentHelper.startActivityWithBean(ExamineProjectActivity.class, patient, "087202", "互联网医院");
        ExamineProjectActivity bills = next(ExamineProjectActivity.class);
        View root = bills.getWindow().getDecorView();
        assertNotNull(Session.find(root, "血常规"));
        assertNotNull(Session.find(root, "心电图"));
        // This bill must not be listed for the card.
        assertNull(Session.find(root, "胃镜"));

        // nothing chosen: no total, and the page's own message
        assertEquals("¥0.00", ((TextView) root.findViewById(R.id.pay_price_tv)).getText().toString());
        // With nothing chosen, pay is refused with a toast and no pay screen is started.
        root.findViewById(R.id.pay_tv).performClick();
        assertEquals("总金额不能为0", ShadowToast.getTextOfLatestToast());

        // a bill's details
        ((View) Session.find(root, "血常规").getParent()).performClick();
        // The tap went to the row, the parent of the name text, which opens that bill's details.
        ExamineProjectDetailsActivity details = next(ExamineProjectDetailsActivity.class);
        assertNotNull(Session.find(details.getWindow().getDecorView(), "血常规五分类"));

        // choose all and pay: the payment ends unpaid
        root.findViewById(R.id.pay_price_all_tv).performClick();
        // Choose-all sums every listed bill to 65.50; a second tap clears the choice, and the
        // total drops back to zero.
        assertNotNull(Session.find(root, "¥65.50"));
        // chosen off again, the total goes back to none; then all once more
        root.findViewById(R.id.pay_price_all_tv).performClick();
        assertEquals("¥0.00", ((TextView) root.findViewById(R.id.pay_price_tv)).getText().toString());
        // Chosen again so that the pay screen is handed the full total.
        root.findViewById(R.id.pay_price_all_tv).performClick();
        root.findViewById(R.id.pay_tv).performClick();
        HosPayExamineActivity pay = next(HosPayExamineActivity.class);
        assertEquals("¥65.50", ((TextView) pay.findViewById(R.id.pat_num_tv)).getText().toString());
        pay.findViewById(R.id.pay_zfb_rl).performClick();
        // Paying after picking that channel is reported as unavailable, and the screen stays open
        // with the order unpaid.
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());

        // once the hospital has the money, the bills move to the paid tab
        java.lang.reflect.Field ddid = HosPayExamineActivity.class.getDeclaredField("ddid");
        // ddid is private to the pay screen and holds the order id that markPaid takes.
        ddid.setAccessible(true);
        assertTrue(server.markPaid((String) ddid.get(pay)));
        // The list is opened again as a new activity, so it reads the bill state after the server
        // marked the order paid.
        IntentHelper.startActivityWithBean(ExamineProjectActivity.class, patient, "087202", "互联网医院");
        root = next(ExamineProjectActivity.class).getWindow().getDecorView();
        assertNull(Session.find(root, "血常规"));
        // Paid bills are listed under the card number rather than the bill names; the detail link
        // of that row opens the paid details.
        assertNotNull(Session.find(root, "J1001"));
        ((View) Session.find(root, "J1001").getParent()).findViewById(R.id.project_detail_tv).performClick();
        ExaminePayDetailsActivity paid = next(ExaminePayDetailsActivity.class);
        assertNotNull(Session.find(paid.getWindow().getDecorView(), "心电图"));
    }

    @Test
    public void aBillThatMustBePaidCountsInTheTotalOnOpening() {
        // Card J2002 holds a bill that must be paid, so it counts as chosen on opening and the
        // total is 300.00 with no tap.
        IntentHelper.startActivityWithBean(ExamineProjectActivity.class, patient(server, "J2002"), "087202", "互联网医院");
        View root = next(ExamineProjectActivity.class).getWindow().getDecorView();
        assertEquals("¥300.00", ((TextView) root.findViewById(R.id.pay_price_tv)).getText().toString());
    }

    /** A paid bill (WeChat's answer, as the pay screen gets it) reloads the list: ¥1.005 shows as ¥1.01, and each bill counts once. */
    @Test
    public void billsReloadedAfterAPaymentCountOnceAndRoundToTheCent() {
        IntentHelper.startActivityWithBean(ExamineProjectActivity.class, patient(server, "J3003"), "087202", "互联网医院");
        View root = next(ExamineProjectActivity.class).getWindow().getDecorView();
        TextView price = (TextView) root.findViewById(R.id.pay_price_tv);
        ((View) Session.find(root, "皮肤科").getParent()).findViewById(R.id.project_option_iv).performClick();
        assertEquals("¥1.01", price.getText().toString());
        root.findViewById(R.id.pay_tv).performClick();
        // The pay screen is built so that it exists when the event below is posted.
        next(HosPayExamineActivity.class);
        StatusEvent paid = new StatusEvent();
        paid.addClassNames("modulebase.ui.activity.MBasePayActivity");
        // Posted on the default bus, which Session.start reset, so only pages built in this test
        // receive it.
        EventBus.getDefault().post(paid);
        Session.settle();
        // nothing is chosen in the reloaded list; then its bill chosen, and 全选 chooses all off
        assertEquals("¥0.00", price.getText().toString());
        ((View) Session.find(root, "皮肤科").getParent()).findViewById(R.id.project_option_iv).performClick();
        // Choosing the single row gives 1.01 again, so the reload did not count the bill twice.
        assertEquals("¥1.01", price.getText().toString());
        root.findViewById(R.id.pay_price_all_tv).performClick();
        // With the only bill already chosen, choose-all turns everything off and the total is
        // zero.
        assertEquals("¥0.00", price.getText().toString());
    }
}

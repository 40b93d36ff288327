/*
 * Shows that the payment records list holds only paid orders: an application made through
 * MyApplyListActivityTest.applied does not appear until server.markPaid. The page is opened first
 * from the Mine tab entry and then again, built directly, after payment. The paid row's text and
 * its trade time are then checked.
 */
package mmine.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import maccount.net.res.user.UserPatDTO;
import mmine.net.res.mailing.MyapplyListRes;
import mmine.net.res.pay.PayRecordRes;
import mmine.ui.activity.mailing.MyApplyListActivityTest;
import mmine.ui.activity.record.MMineRecordsActivityTest;
import host.Session;
import stubs.server.HospitalServer;

/** C3: the payment records list the user's paid orders: none while an order is unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MMinePayRecordActivityTest {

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
    public void aPaidOrderShowsAndAnUnpaidOneDoesNot() {
        // Logs in inside the test, because applied needs the returned user.
        UserPatDTO user = Session.logIn(server, "13900000013");
        MyapplyListRes made = MyApplyListActivityTest.applied(user);

        MMinePayRecordActivity unpaid = Robolectric.buildActivity(MMinePayRecordActivity.class,
                MMineRecordsActivityTest.fromMineTab(R.id.pay_record_rl)).setup().get();
        Session.settle();
        ListView list = unpaid.findViewById(R.id.lv);
        // Data rows are the adapter count minus headers and footers; zero means no record for the
        // unpaid order.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        assertTrue(server.markPaid(made.getId()));
        // Taken just after marking paid: tradeTime must not be later than this, so the test fails
        // if the time shown is when the list was viewed.
        long paidBy = System.currentTimeMillis();
        MMinePayRecordActivity paid = Robolectric.buildActivity(MMinePayRecordActivity.class).setup().get();
        Session.settle();
        list = paid.findViewById(R.id.lv);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertNotNull(Session.find(row, "病历邮寄"));
        assertNotNull(Session.find(row, "支付"));
        assertNotNull(Session.find(row, "¥10.00"));
        assertNotNull(Session.find(row, "市第一人民医院"));
        // Same position as the row above, so the record read is the one whose text was just
        // checked.
        PayRecordRes record = (PayRecordRes) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertTrue("the time it was paid, not viewed", record.tradeTime.getTime() <= paidBy);
    }
}

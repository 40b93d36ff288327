/*
 * Checks the list of today's bookings that still need to be taken. Three numbers are booked
 * directly through RegisteredOrderTest.book, at two hospitals, and only one of them should appear
 * on the list. Opening that booking's details leads to the pay screen, which shows its fee and
 * ends unpaid. Screens are chained with BookingTest.next from the activity that started them.
 */
package mhos.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import mhos.AppResources;
import mhos.ui.activity.BookingTest;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import stubs.server.HospitalServer;

/** E3: today's bookings at the city hospital, paid from the order's details to take the number (ends unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RegisteredOrderTakeTest {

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
    public void todaysBookingsAndTheirPayment() {
        // A different account from RegisteredOrderTest, so the two tests' bookings do not mix.
        String patient = Session.logIn(server, "13900000016").userCommonPatVo.id;
        // book returns null on success, so each of these asserts that a booking was made.
        assertNull(RegisteredOrderTest.book(patient, "5329000001", "P3", "14:30-15:00"));
        assertNull(RegisteredOrderTest.book(patient, "5329000001", "P4", "08:00-08:30"));
        assertNull(RegisteredOrderTest.book(patient, "087202", "P1", "14:00-14:30"));
        RegisteredOrderTakeActivity take = Robolectric.buildActivity(RegisteredOrderTakeActivity.class).setup().get();
        Session.settle();
        ListView list = take.findViewById(AppResources.IdRes.lv);
        // Of the three bookings, exactly one is on the take list; header and footer views are
        // subtracted to count only data rows.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The department and the number type are separated by four spaces in the row text.
        assertEquals("小儿内科    普通号", RegisteredOrderTest.text(RegisteredOrderTest.row(list, 0), AppResources.IdRes.order_msg_tv));

        // performItemClick takes the adapter position, so the header count is added to data index
        // 0.
        list.performItemClick(RegisteredOrderTest.row(list, 0), list.getHeaderViewsCount(), 0);
        Activity details = BookingTest.next(take);
        details.findViewById(mhos.R.id.order_type_pay_tv).performClick();
        Activity pay = BookingTest.next(details);
        assertEquals(HosPayRegistrationActivity.class, pay.getClass());
        // The pay screen shows this booking's fee of 12.00.
        assertEquals("¥12.00", ((TextView) pay.findViewById(mhos.R.id.pat_num_tv)).getText().toString());
        pay.findViewById(mhos.R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Exercises a user's registration orders under Robolectric against a local HospitalServer. Orders
 * are made directly through OrderRequest by the static book helper, which the take-number test
 * also uses. The order list's rows are read through row and text, which rebuild a row from the
 * adapter each time. The test pays the unpaid order, which ends unpaid, then cancels the newest
 * order and books the freed number again. Finally it opens "book again", and the unpaid order's
 * details and barcode.
 */
package mhos.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvalio.net.listener.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import mhos.AppResources;
import mhos.net.hospitals.OrderRequest;
import mhos.ui.activity.BookingTest;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.activity.registered.HosRegisterDeptActivity;
import modulebase.ui.activity.MBaseCodeActivity;
import stubs.server.HospitalServer;

/** E2: the user's registration orders: details and barcode, pay (ends unpaid), cancel, book again. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredOrderTest {

    private HospitalServer server;
    /**
     * Id of the patient the login returns; every booking in this class is made for it.
     */
    private String patient;

    @Before
    public void startServer() {
        server = Session.start();
        patient = Session.logIn(server, "13900000014").userCommonPatVo.id;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Books a number as the confirmation screen does; answers the error, or null. */
    public static String book(String patient, String hosId, String schid, String time) {
        // A one-slot array lets the anonymous callback pass its result out of the inner class.
        String[] error = new String[1];
        OrderRequest request = new OrderRequest(new ResultCallback() {
            @Override
            public void onBack(int what, Object obj, String msg, String other) {
                // Code 100 counts as success and clears the slot; any other code stores its
                // message. If the callback never runs, the slot stays null and book reports
                // success.
                error[0] = what == 100 ? null : msg;
            }

            @Override
            public void onBackProgress(int type, String tag, String url, long doneSize, long allSize) {
            }
        });
        // The patient id is passed for both patient arguments and JZK001 as the card; schid and
        // time pick the number.
        request.setRegister(2, null, hosId, patient, patient, "JZK001", schid, time);
        request.request();
        // The reply arrives through the callback, so settle must run before the slot is read.
        Session.settle();
        return error[0];
    }

    static View row(ListView list, int position) {
        // Makes a fresh row view for a data position past the header views, so it reflects the
        // adapter's current data rather than a row on screen.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersPayCancelAndBookAgain() {
        assertNull(book(patient, "087202", "P1", "14:00-14:30"));
        assertNull(book(patient, "087202", "S3", "08:00-08:30"));
        assertNull(book(patient, "087202", "P2", "08:00-08:30"));
        RegisteredOrderActivity orders = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        Session.settle();
        ListView list = orders.findViewById(AppResources.IdRes.lv);
        // Header and footer views are subtracted, so only the three orders are counted.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // newest first: P2 (tomorrow, ordinary), S3 (tomorrow, 李华), P1 (today, to pay now)
        assertEquals("已预约", text(row(list, 0), AppResources.IdRes.order_state_tv));
        // The last row, the one booked for today, is the only order still waiting for payment.
        assertEquals("待支付", text(row(list, 2), AppResources.IdRes.order_state_tv));

        row(list, 2).findViewById(AppResources.IdRes.order_type_pay_tv).performClick();
        Activity pay = BookingTest.next(orders);
        assertEquals(HosPayRegistrationActivity.class, pay.getClass());
        pay.findViewById(mhos.R.id.pay_zfb_rl).performClick();
        pay.findViewById(mhos.R.id.pay_tv).performClick();
        Session.settle();
        // The payment fails, so the order must stay unpaid, as checked again after the cancel.
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // Cancelling the newest order asks for confirmation, and btn_right_tv confirms it.
        row(list, 0).findViewById(AppResources.IdRes.order_type_cancel_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(mhos.R.id.btn_right_tv).performClick();
        Session.settle();
        // row rebuilds the view from the adapter, so the new state shows without reopening the
        // screen.
        assertEquals("已取消", text(row(list, 0), AppResources.IdRes.order_state_tv));
        // the other orders stay open and the freed number can be booked again
        assertEquals("已预约", text(row(list, 1), AppResources.IdRes.order_state_tv));
        assertEquals("待支付", text(row(list, 2), AppResources.IdRes.order_state_tv));
        // The cancelled slot P2 08:00-08:30 is free again, so booking it succeeds.
        assertNull(book(patient, "087202", "P2", "08:00-08:30"));
        row(list, 0).findViewById(AppResources.IdRes.order_type_again_tv).performClick();
        Activity again = BookingTest.next(orders);
        assertEquals(HosRegisterDeptActivity.class, again.getClass());

        // Data index 2 plus the header count gives the adapter position of the unpaid order.
        list.performItemClick(row(list, 2), 2 + list.getHeaderViewsCount(), 0);
        Activity details = BookingTest.next(orders);
        assertEquals("待支付", ((TextView) details.findViewById(mhos.R.id.order_state_tv)).getText().toString());
        // The barcode image opens the code screen.
        details.findViewById(mhos.R.id.order_vode_iv).performClick();
        assertEquals(MBaseCodeActivity.class, BookingTest.next(details).getClass());
    }
}

/*
 * Covers the list of copy applications. applied creates one application directly through
 * ApplyAddTask, and the pay-record test reuses it. list opens the list the way the purpose page's
 * right bar button does, and row builds the first data row from the adapter. The first test shows
 * that the payment step leaves the order unpaid until server.markPaid flips it. The second test
 * cancels a waiting application from its detail page and sees the change in both places.
 */
package mmine.ui.activity.mailing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.hospital.patients.R;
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
import maccount.net.res.user.UserPatDTO;
import mmine.net.illness.apply.ApplyAddTask;
import mmine.net.req.mailing.ApplyAddReq;
import mmine.net.res.mailing.MyapplyListRes;
import stubs.server.HospitalServer;

/** C7: my copy applications: the list, paying (it ends unpaid until the test marks it paid), cancelling. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyListActivityTest {

    private HospitalServer server;
    /**
     * Set at login in startServer; applied reads the common patient from it.
     */
    private UserPatDTO user;

    @Before
    public void startServer() {
        server = Session.start();
        user = Session.logIn(server, "13900000017");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An application for the user's own record, fetched at the window (TAKE), as the form sends it. */
    public static MyapplyListRes applied(UserPatDTO user) {
        // Filled the way the form fills it: window pickup (TAKE), JSON arrays for purpose and
        // contents, and plain paths for both ID photos.
        ApplyAddReq req = new ApplyAddReq();
        req.commpatId = user.userCommonPatVo.id;
        req.commpatName = user.userCommonPatVo.commpatName;
        req.appointmentType = "TAKE";
        req.copyPurpose = "[\"报销\"]";
        req.copyContent = "[\"出院小结\",\"费用清单\"]";
        req.commpatIdcardAUrl = "files/a/a.jpg";
        req.commpatIdcardBUrl = "files/b/b.jpg";
        // A one-element array lets the anonymous callback hand its result out, since Java only
        // lets it capture effectively final locals.
        final MyapplyListRes[] made = new MyapplyListRes[1];
        ApplyAddTask add = new ApplyAddTask(new ResultCallback() {
            public void onBack(int what, Object obj, String msg, String other) {
                // Only the result object is kept; what, msg and other are ignored.
                made[0] = (MyapplyListRes) obj;
            }

            public void onBackProgress(int type, String tag, String url, long doneSize, long allSize) {
            }
        });
        add.submit(req);
        add.request();
        // The task's reply comes in only when things settle, so made[0] is read afterwards; it
        // stays null if the callback never ran.
        Session.settle();
        return made[0];
    }

    /** The list as the purpose page's "我的申请" opens it. */
    private static MyApplyListActivity list() {
        CaseApplyActivity purposes = Robolectric.buildActivity(CaseApplyActivity.class,
                new Intent().putExtra("arg0", "5329000001")).setup().get();
        // The list is opened from the purpose page's bar button, and the intent it starts is
        // reused so the list gets the same extras.
        purposes.findViewById(R.id.bar_right_tv).performClick();
        MyApplyListActivity list = Robolectric.buildActivity(MyApplyListActivity.class,
                shadowOf(purposes).getNextStartedActivity()).setup().get();
        Session.settle();
        return list;
    }

    private static View row(MyApplyListActivity page) {
        ListView list = page.findViewById(R.id.rlMyApplication);
        // Position getHeaderViewsCount() is the first data row. A null convertView makes the
        // adapter build a fresh view from its current data on every call.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void payingEndsUnpaidUntilMarkedPaid() {
        MyapplyListRes apply = applied(user);
        MyApplyListActivity page = list();
        View row = row(page);
        assertNotNull(Session.find(row, "待支付"));
        // The fee shown for this application is ￥10.00, the same figure the order page shows as
        // its total below.
        assertNotNull(Session.find(row, "费用：￥10.00"));

        row.findViewById(R.id.order_type_pay_tv).performClick();
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("￥10.00", ((android.widget.TextView) order.findViewById(R.id.tvTotalFee)).getText().toString());
        order.findViewById(R.id.tvPayment).performClick();
        PayMailActivity pay = Robolectric.buildActivity(PayMailActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        // The payment step fails with a toast and the payment page stays open instead of
        // finishing.
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());
        // A new list is built so the status is fetched again; it is still unpaid.
        page = list();
        assertNotNull(Session.find(row(page), "待支付"));

        // markPaid returns true for this id, and the next list fetched shows the order paid.
        assertTrue(server.markPaid(apply.getId()));
        page = list();
        row = row(page);
        assertNotNull(Session.find(row, "支付完成"));
        // Once an order is paid, its row no longer offers the pay button.
        assertEquals(View.GONE, row.findViewById(R.id.order_type_pay_tv).getVisibility());
    }

    @Test
    public void aWaitingApplicationIsCancelledFromItsDetail() {
        applied(user);
        MyApplyListActivity page = list();
        ((ListView) page.findViewById(R.id.rlMyApplication)).performItemClick(row(page), 0, 0);
        ApplyDetailsActivity detail = Robolectric.buildActivity(ApplyDetailsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertNotNull(Session.find(detail.getWindow().getDecorView(), "报销"));
        detail.findViewById(R.id.order_cancel_apply_tv).performClick();
        // Confirms the cancel dialog with its right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        Session.settle();
        assertNotNull(Session.find(detail.getWindow().getDecorView(), "已取消"));
        // The same list's adapter now gives a cancelled row, without the list being reopened.
        assertNotNull(Session.find(row(page), "已取消"));
    }
}

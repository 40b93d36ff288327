/*
 * Robolectric tests of a patient's prescriptions, logged in per test against a stub server. The
 * first test delivers to an address and pays with a method that fails, then marks the order paid
 * on the server and checks the details. The second chooses a pharmacy for pick-up, first one that
 * lacks drugs and then one that has them. It then opens the shipped order's courier page and
 * confirms receipt, both from a fresh details screen and from an older one. Rows are built
 * straight from the RecyclerView's adapter, so each read shows the adapter's current data.
 */
package evnelia.ui.activity.prescription.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.jalvalio.net.listener.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evnelia.R;
import evnelia.ui.activity.pay.PayPrescriptionActivity;
import evnelia.ui.activity.pharmacy.PharmacysMapActivity;
import evnelia.ui.activity.prescription.ConfOrdersPresActivity;
import host.Session;
import lorrizo.net.express.ExpressAddressTask;
import lorrizo.ui.activity.express.ExpressAddrOptionActivity;
import modulebase.ui.activity.MBaseWebFlyActivity;
import stubs.server.HospitalServer;

import static evnelia.ui.activity.ContinuationMainActivityTest.next;
import static evnelia.ui.activity.ContinuationMainActivityTest.text;

/** I4: my prescriptions: delivery to an address and payment (ends unpaid), pick-up, the courier, receipt. */
@RunWith(RobolectricTestRunner.class)
public class MePreActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000021");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The window's decor view, the root used for every search and text read on a screen.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Row p of the list as the adapter binds it. */
    static View row(RecyclerView list, int p) {
        // Creates a holder of the item's view type and binds position p into it, without any
        // layout. Each call returns a new view, so a row read after a change shows the updated
        // item; views from an earlier call are not refreshed.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
        adapter.bindViewHolder(holder, p);
        return holder.itemView;
    }

    /** Saves a delivery address as the address screens do. */
    static void addAddress() {
        // The callbacks ignore every result; the following settle lets the save finish before any
        // screen reads the address.
        new ExpressAddressTask(new ResultCallback() {
            @Override
            public void onBack(int what, Object obj, String msg, String other) {
            }

            @Override
            public void onBackProgress(int type, String tag, String url, long doneSize, long allSize) {
            }
        }).addAddress("测试", "13900000021", "330106", "文三路1号", "西湖区", "30.27", "120.14", true);
        Session.settle();
    }

    @Test
    public void deliveryToAnAddressAndPayment() {
        MePreActivity pres = Robolectric.buildActivity(MePreActivity.class).setup().get();
        Session.settle();
        // The "all" tab's title carries the count 4, matching the adapter's item count checked
        // below.
        assertNotNull(Session.find(root(pres), "全部(4)"));
        // The title bar's right button opens the pick-up notice, checked through next().
        pres.findViewById(modulebase.R.id.bar_right_tv).performClick();
        Session.settle();
        assertNotNull(Session.find(root(next()), "取药须知"));
        RecyclerView list = pres.findViewById(R.id.view_rv);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("审核通过", text(first, R.id.pres_state_tv));
        // The first row's home-delivery button opens order confirmation with the courier named.
        first.findViewById(R.id.home_cb).performClick();
        Activity confirm = next();
        assertEquals(ConfOrdersPresActivity.class, confirm.getClass());
        assertEquals("顺丰", text(root(confirm), R.id.logistics_tv));
        confirm.findViewById(R.id.payment_tv).performClick();
        // Paying without an address is refused with this toast, and no screen is started.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        addAddress();
        // With an address saved, the empty-address view opens the address choice, where picking
        // the option fills the order.
        confirm.findViewById(R.id.empty_address_tv).performClick();
        Activity option = next();
        assertEquals(ExpressAddrOptionActivity.class, option.getClass());
        option.findViewById(app.resources.R.id.addr_option_tv).performClick();
        Session.settle();
        confirm.findViewById(R.id.payment_tv).performClick();
        Session.settle();
        Activity pay = next();
        assertEquals(PayPrescriptionActivity.class, pay.getClass());
        // Selects the Alipay option and pays; the toast reports the method unavailable and the
        // order stays unpaid.
        pay.findViewById(modulebase.R.id.pay_zfb_rl).performClick();
        pay.findViewById(modulebase.R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        // the order waits for its payment; paid, the pharmacy prepares it for the courier
        assertEquals("审核通过", text(row(list, 0), R.id.pres_state_tv));
        // The payment is recorded on the stub server directly for order "rx1"; the details then
        // show the order waiting for delivery at the saved address.
        server.markPaid("rx1");
        row(list, 0).performClick();
        Activity details = next();
        assertEquals(MePreDetailsActivity.class, details.getClass());
        assertEquals("待配送", text(root(details), R.id.order_status_tv));
        assertNotNull(Session.find(root(details), "文三路1号"));
    }

    @Test
    public void pickUpAtAPharmacyTheCourierAndReceipt() {
        MePreActivity pres = Robolectric.buildActivity(MePreActivity.class).setup().get();
        Session.settle();
        RecyclerView list = pres.findViewById(R.id.view_rv);
        // Row 1's pick-up button opens the pharmacy map, whose list holds two pharmacies.
        row(list, 1).findViewById(R.id.self_taking_cb).performClick();
        Activity places = next();
        assertEquals(PharmacysMapActivity.class, places.getClass());
        android.widget.ListView found = places.findViewById(R.id.lv);
        assertEquals(2, found.getAdapter().getCount());
        // Pharmacy 1's popup is answered with its unselect button, which the toast reports as
        // short of drugs.
        shadowOf(found).performItemClick(1);
        Session.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.unselect_tv).performClick();
        assertEquals("该药店缺药，请选择其他药店", ShadowToast.getTextOfLatestToast());
        // Pharmacy 0 is then selected through a newly shown popup, which closes the map and moves
        // row 1 to "待取药".
        shadowOf(found).performItemClick(0);
        Session.settle();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.select_tv).performClick();
        Session.settle();
        assertEquals(true, places.isFinishing());
        assertEquals("待取药", text(row(list, 1), R.id.pres_state_tv));

        // the shipped order: the courier's page, then the receipt confirmed
        row(list, 2).performClick();
        Activity details = next();
        // The courier entry both copies the tracking number, as the toast says, and starts the web
        // screen.
        details.findViewById(R.id.view_logistics_rl).performClick();
        assertEquals("快递单号已复制", ShadowToast.getTextOfLatestToast());
        assertEquals(MBaseWebFlyActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // A second details screen is opened before receipt is confirmed, so it still holds the old
        // state when its turn comes below.
        row(list, 2).performClick();
        Activity stale = next();
        details.findViewById(R.id.receiving_cb).performClick();
        // The confirm dialog's right button sends the receipt, and both the open screen and a
        // freshly bound row then read "已完成".
        ShadowDialog.getLatestDialog().findViewById(modulebase.R.id.btn_right_tv).performClick();
        Session.settle();
        assertEquals("已完成", text(root(details), R.id.order_status_tv));
        assertEquals("已完成", text(row(list, 2), R.id.pres_state_tv));

        // confirmed again from a screen opened before: refused, and the screen is not left loading
        stale.findViewById(R.id.receiving_cb).performClick();
        ShadowDialog.getLatestDialog().findViewById(modulebase.R.id.btn_right_tv).performClick();
        Session.settle();
        assertEquals("处方当前状态不能确认", ShadowToast.getTextOfLatestToast());
        // Here the latest dialog is the loading dialog shown for the refused request.
        assertFalse("the loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Walks from the all-services page through the patient query into the prescriptions screen, which
 * has two pages: unpaid items first, paid ones second. The setup binds the logged-in patient's
 * hospital card so the query screen can go on to the list. The list is checked before and after
 * one item is marked paid on the server, and the paid item's details are opened. page switches the
 * pager and returns that page's list.
 */
package mroom.ui.activity.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dranodor.ui.activity.MDocFunsActivity;
import host.Session;
import maccount.net.res.user.UserPatDTO;
import mhos.ui.activity.HospitaliPatQueryActivity;
import mroom.R;
import mroom.ui.activity.MRoomHomeActivityTest;
import mroom.ui.activity.pay.RecipePayActivity;
import stubs.server.HospitalServer;

/**
 * F5 (处方检查 of the all-services page): the patient's unpaid prescriptions and checks, their payment
 * left unpaid, and the paid ones' details.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionPatActivityTest {

    private HospitalServer server;
    private UserPatDTO user;

    @Before
    public void startServer() throws Exception {
        server = Session.start();
        user = Session.logIn(server, "13900000001");
        // the patient's hospital card, bound as the card screens do (D3)
        MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.ApiPatientService.register\",\"hosId\":\"087202\",\"patvisitId\":\""
                + user.userCommonPatVo.id + "\"}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ListView page(PrescriptionsActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // settle() after switching pages lets a page that loads on selection get its answer. Index
        // 0 is the unpaid page and index 1 the paid one.
        pager.setCurrentItem(index);
        Session.settle();
        // This assumes the pager's children follow page order and that the requested page has been
        // created.
        return (ListView) pager.getChildAt(index).findViewById(R.id.lv);
    }

    @Test
    public void paysAPrescriptionAndShowsThePaidOnesDetails() {
        // the all-services tile 处方检查: the hospital query of type 7 with the patient's card
        MDocFunsActivity funs = Robolectric.buildActivity(MDocFunsActivity.class).setup().get();
        Session.settle();
        Session.find(funs.getWindow().getDecorView(), "处方检查").performClick();
        HospitaliPatQueryActivity query = Robolectric.buildActivity(HospitaliPatQueryActivity.class,
                shadowOf(funs).getNextStartedActivity()).setup().get();
        Session.settle();
        query.findViewById(mhos.R.id.hospital_pat_query_tv).performClick();
        Intent list = shadowOf(query).getNextStartedActivity();
        PrescriptionsActivity prescriptions = Robolectric.buildActivity(PrescriptionsActivity.class, list).setup().get();
        Session.settle();
        ListView unpaid = page(prescriptions, 0);
        // The patient starts with two unpaid items.
        assertEquals(2, unpaid.getAdapter().getCount());

        View row = unpaid.getAdapter().getView(0, null, unpaid);
        // The row comes straight from the adapter, so no layout is needed to read its total.
        assertEquals("合计金额：¥32.60", ((TextView) row.findViewById(R.id.prescription_price_tv)).getText().toString());
        row.findViewById(R.id.prescription_pay_tv).performClick();
        RecipePayActivity pay = Robolectric.buildActivity(RecipePayActivity.class, shadowOf(prescriptions).getNextStartedActivity()).setup().get();
        // The failing payment leaves the item unpaid, as the toast confirms.
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // once paid (the test's mark) it leaves the unpaid list for the paid one
        server.markPaid("RX-MZ1001");
        // The screen is rebuilt from the same Intent so both pages reload from the server.
        prescriptions = Robolectric.buildActivity(PrescriptionsActivity.class, list).setup().get();
        Session.settle();
        // After the mark, one item stays unpaid and the other moves to the paid page.
        assertEquals(1, page(prescriptions, 0).getAdapter().getCount());
        ListView paid = page(prescriptions, 1);
        assertEquals(1, paid.getAdapter().getCount());
        paid.getAdapter().getView(0, null, paid).performClick();
        PrescriptionDetailsActivity details = Robolectric.buildActivity(PrescriptionDetailsActivity.class,
                shadowOf(prescriptions).getNextStartedActivity()).setup().get();
        Session.settle();
        ListView items = details.findViewById(R.id.lv);
        boolean shown = false;
        // The loop starts past the header views and passes if any item row shows "西药费".
        for (int i = items.getHeaderViewsCount(); i < items.getAdapter().getCount(); i++) {
            shown |= Session.find(items.getAdapter().getView(i, null, items), "西药费") != null;
        }
        assertEquals(true, shown);
    }
}

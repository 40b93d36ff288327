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

import host.Session;
import maccount.net.res.user.UserPatDTO;
import mroom.R;
import mroom.ui.activity.MRoomHomeActivityTest;
import mroom.ui.activity.pay.RecipePayActivity;
import stubs.server.HospitalServer;

/** F5: the patient's unpaid prescriptions and checks, their payment left unpaid, and the paid ones' details. */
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
        pager.setCurrentItem(index);
        Session.settle();
        return (ListView) pager.getChildAt(index).findViewById(R.id.lv);
    }

    @Test
    public void paysAPrescriptionAndShowsThePaidOnesDetails() {
        PrescriptionPatActivity pat = Robolectric.buildActivity(PrescriptionPatActivity.class).setup().get();
        Session.settle();
        assertEquals("0001203622", ((TextView) pat.findViewById(R.id.pat_card_tv)).getText().toString());
        pat.findViewById(R.id.pat_prescription_tv).performClick();
        Intent list = shadowOf(pat).getNextStartedActivity();
        PrescriptionsActivity prescriptions = Robolectric.buildActivity(PrescriptionsActivity.class, list).setup().get();
        Session.settle();
        ListView unpaid = page(prescriptions, 0);
        assertEquals(2, unpaid.getAdapter().getCount());

        View row = unpaid.getAdapter().getView(0, null, unpaid);
        assertEquals("合计金额：¥32.60", ((TextView) row.findViewById(R.id.prescription_price_tv)).getText().toString());
        row.findViewById(R.id.prescription_pay_tv).performClick();
        RecipePayActivity pay = Robolectric.buildActivity(RecipePayActivity.class, shadowOf(prescriptions).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.pay_tv).performClick();
        Session.settle();
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());

        // once paid (the test's mark) it leaves the unpaid list for the paid one
        server.markPaid("RX-MZ1001");
        prescriptions = Robolectric.buildActivity(PrescriptionsActivity.class, list).setup().get();
        Session.settle();
        assertEquals(1, page(prescriptions, 0).getAdapter().getCount());
        ListView paid = page(prescriptions, 1);
        assertEquals(1, paid.getAdapter().getCount());
        paid.getAdapter().getView(0, null, paid).performClick();
        PrescriptionDetailsActivity details = Robolectric.buildActivity(PrescriptionDetailsActivity.class,
                shadowOf(prescriptions).getNextStartedActivity()).setup().get();
        Session.settle();
        ListView items = details.findViewById(R.id.lv);
        boolean shown = false;
        for (int i = items.getHeaderViewsCount(); i < items.getAdapter().getCount(); i++) {
            shown |= Session.find(items.getAdapter().getView(i, null, items), "西药费") != null;
        }
        assertEquals(true, shown);
    }
}

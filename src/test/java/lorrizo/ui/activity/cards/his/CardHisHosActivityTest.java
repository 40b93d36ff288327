/*
 * Covers the holder's hospital accounts. CardHisHosActivity lists hospitals, and each row's add
 * link opens CardHisHosDetailsActivity for that hospital. There, accounts are bound or unbound, or
 * CardNewHosAccActivity makes a new one. row lays out a RecyclerView and returns one row's view.
 * next takes the page the application last started, checks its class, builds it and settles. The
 * second test checks typed accounts, then that a patient with a bound card can no longer be
 * renamed.
 */
package lorrizo.ui.activity.cards.his;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources.R;
import host.Session;
import lorrizo.ui.activity.cards.CardDetailsActivity;
import lorrizo.ui.activity.cards.CardsActivity;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** D3: a patient's hospital accounts: an account the hospital holds bound, a new one made, unbound. */
@RunWith(RobolectricTestRunner.class)
public class CardHisHosActivityTest {

    private HospitalServer server;
    private IllPatRes self;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000001");
        // The holder's record installed by logIn is the bean extra handed to each page.
        self = BaseApplication.instance.getUserInfo().patRecord;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Measuring and laying out in a tall box binds the holders while frames are paused. A position
     * beyond the rows gives a null holder and a NullPointerException.
     */
    public static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls handle the
        // starts in order. The class check fails plainly if another page started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        Session.settle();
        return activity;
    }

    @Test
    public void bindsAnAccountOfTheHospitalAndMakesANewOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardHisHosActivity.class).putExtra("bean", self);
        CardHisHosActivity hospitals = Robolectric.buildActivity(CardHisHosActivity.class, intent).setup().get();
        Session.settle();
        // Row 0 of the hospital list is the first hospital and row 1 the second. Both pages stay
        // open for the later steps.
        row(hospitals, R.id.view_rv, 0).findViewById(R.id.add_hos_tv).performClick();
        CardHisHosDetailsActivity platform = next(CardHisHosDetailsActivity.class);
        row(platform, R.id.hos_card_rv, 0).findViewById(R.id.card_bound_tv).performClick();
        Session.settle();
        // The row is looked up again after settle, so the label read is the one bound after the
        // binding answered.
        assertEquals("解绑", ((TextView) row(platform, R.id.hos_card_rv, 0).findViewById(R.id.card_bound_tv)).getText().toString());

        row(hospitals, R.id.view_rv, 1).findViewById(R.id.add_hos_tv).performClick();
        CardHisHosDetailsActivity other = next(CardHisHosDetailsActivity.class);
        other.findViewById(R.id.add_account_number).performClick();
        CardNewHosAccActivity create = next(CardNewHosAccActivity.class);
        // The type list comes from a popup. Item 0 makes a new account without a typed number,
        // while item 1, in the other test, needs a typed account.
        create.findViewById(R.id.card_number_type_tv).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.card_lv);
        shadowOf(types).performItemClick(0);
        create.findViewById(R.id.confirm_new_tv).performClick();
        Session.settle();
        // The success dialog shows the new account in content_tv, which is expected to start with
        // VH.
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(Session.find(done.getWindow().getDecorView(), "新建成功，您的医院帐号是"));
        String account = ((TextView) done.findViewById(R.id.content_tv)).getText().toString();
        assertTrue(account, account.startsWith("VH"));

        // the hospital list shows the accounts again, each under its hospital
        hospitals.doRequest();
        Session.settle();
        assertNotNull(Session.find(row(hospitals, R.id.view_rv, 0), "0001203622"));
        assertNotNull(Session.find(row(hospitals, R.id.view_rv, 1), account));

        // and the account of the platform hospital unbound again
        row(platform, R.id.hos_card_rv, 0).findViewById(R.id.card_bound_tv).performClick();
        Session.settle();
        assertEquals("点击绑定", ((TextView) row(platform, R.id.hos_card_rv, 0).findViewById(R.id.card_bound_tv)).getText().toString());
    }

    @Test
    public void aTypedAccountMustBeTheHospitalsAndABoundPatientKeepsItsData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardNewHosAccActivity.class)
                .putExtra("bean", self).putExtra("arg0", "087202");
        CardNewHosAccActivity create = Robolectric.buildActivity(CardNewHosAccActivity.class, intent).setup().get();
        Session.settle();
        create.findViewById(R.id.card_number_type_tv).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.card_lv);
        shadowOf(types).performItemClick(1);
        create.findViewById(R.id.confirm_new_tv).performClick();
        // Type 1 with an empty account is refused with a toast before any request. Next, an
        // unknown account is refused by the server. Last, one the hospital holds is bound.
        assertEquals("请输入医院账户", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.hos_acc_et)).setText("A99999");
        create.findViewById(R.id.confirm_new_tv).performClick();
        Session.settle();
        assertEquals("医院没有该账号", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.hos_acc_et)).setText("A33010000001");
        create.findViewById(R.id.confirm_new_tv).performClick();
        Session.settle();
        assertNotNull(Session.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定成功，您的医院帐号是"));

        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class).setup().get();
        Session.settle();
        // A freshly opened list shows the holder bound to one hospital, and tapping the row starts
        // the details page.
        View holder = row(cards, R.id.rc, 0);
        assertNotNull(Session.find(holder, " 已绑定1家医院"));
        holder.performClick();
        CardDetailsActivity details = next(CardDetailsActivity.class);
        details.findViewById(R.id.pat_name_tv).performClick();
        // For a patient with a bound card, tapping the name shows this toast instead of opening
        // the rename page.
        assertEquals("您已经绑定过就诊卡，信息不能修改", ShadowToast.getTextOfLatestToast());
    }
}

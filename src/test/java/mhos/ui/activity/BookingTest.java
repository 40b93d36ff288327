/*
 * Walks a booking through the real screens against a stub hospital server: hospital list,
 * departments, doctors, a doctor's schedule and time popup, then confirmation and payment. next
 * builds whatever activity the given screen last started and waits for it, and click performs a
 * ListView item click with a real row view. Both are public so other tests can walk screens the
 * same way. The other tests book straight through RegisteredOrderTest.book to fill a slot and then
 * a schedule, and check the refusal when no patient is chosen.
 */
package mhos.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import host.Session;
import lorrizo.ui.activity.cards.his.CardHisHosActivityTest;
import mhos.AppResources;
import mhos.net.res.registered.WsScheme;
import mhos.ui.activity.order.RegisteredOrderTest;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.bean.RegisteredOrderData;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** E1: hospital, department, doctor, schedule and time, the patient's card, the order and its payment (ends unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000014");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static Activity next(Activity from) {
        // The started intent is read from the given activity, so the screens have to be taken in
        // the order they were opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Session.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(ListView list, int position) {
        // A row view is built for the position and handed to the click, for handlers that read the
        // clicked view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void bookADoctorInAdvance() {
        Intent start = new Intent().putExtra("arg0", "3");
        // The hospital list is started as the app would start it, with arg0 "3" and the app
        // package set on the intent.
        Activity hospitals = Robolectric.buildActivity(HospitaOptionlActivity.class,
                start.setClassName("com.hospital.patients", HospitaOptionlActivity.class.getName())).setup().get();
        Session.settle();
        click((ListView) hospitals.findViewById(AppResources.IdRes.lv), 0);
        Activity depts = next(hospitals);
        click((ListView) depts.findViewById(mhos.R.id.items_lv), 0);
        Activity docs = next(depts);
        ListView doctors = (ListView) docs.findViewById(mhos.R.id.lv);
        Session.settle();
        assertNotNull(Session.find(docs.getWindow().getDecorView(), "张明"));
        // Item positions count header views, so adding the header count makes the click land on
        // data row 1.
        click(doctors, 1 + doctors.getHeaderViewsCount());
        Activity doc = next(docs);
        ExpandableListView schemes = (ExpandableListView) doc.findViewById(mhos.R.id.expandable_view);
        // A flat list position with no view is enough for the schedule list's click handler, which
        // opens the time popup read next.
        schemes.performItemClick(null, 1, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click((ListView) popup.getContentView().findViewById(AppResources.IdRes.time_lv), 0);
        HosRegisterConfirmActivity confirm = (HosRegisterConfirmActivity) next(doc);
        // no account at the hospital yet: the page offers to bind the one the hospital holds, and gets its card back
        confirm.findViewById(mhos.R.id.registration_confirm_tv).performClick();
        // The confirm dialog's right button leads to binding the card the hospital holds for this
        // patient.
        ShadowDialog.getLatestDialog().findViewById(modulebase.R.id.btn_right_tv).performClick();
        Activity bind = next(confirm);
        // Binding the first card and settling must fill in the card on the confirm screen that is
        // still open.
        CardHisHosActivityTest.row(bind, mhos.R.id.hos_card_rv, 0).findViewById(mhos.R.id.card_bound_tv).performClick();
        Session.settle();
        assertEquals("0001203622(就诊卡)", ((TextView) confirm.findViewById(mhos.R.id.pat_card_id_tv)).getText().toString());
        confirm.findViewById(mhos.R.id.registration_confirm_tv).performClick();
        Session.settle();
        Activity pay = next(confirm);
        assertEquals(HosPayRegistrationActivity.class, pay.getClass());
        // a later day's order has no time limit to pay
        assertEquals(View.GONE, pay.findViewById(mhos.R.id.pay_time_tv).getVisibility());
        pay.findViewById(mhos.R.id.pay_tv).performClick();
        Session.settle();
        // Paying ends in a toast saying the payment method is unavailable, while the payment
        // screen stays open and the order stays unpaid.
        assertEquals("支付宝支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aTakenNumberOrAFullScheduleCantBeBooked() {
        String patient = Session.logIn(server, "13900000015").userCommonPatVo.id;
        // book returns null on success and the server's message on refusal. The same S1 time twice
        // is refused as already taken, and after two different S2 times a third booking on S2 is
        // refused as full.
        assertNull(RegisteredOrderTest.book(patient, "087202", "S1", "08:00-08:30"));
        assertEquals("该号源已被预约，请选择其他时段", RegisteredOrderTest.book(patient, "087202", "S1", "08:00-08:30"));
        assertNull(RegisteredOrderTest.book(patient, "087202", "S2", "13:30-14:00"));
        assertNull(RegisteredOrderTest.book(patient, "087202", "S2", "14:00-14:30"));
        assertEquals("该时段的号源已满", RegisteredOrderTest.book(patient, "087202", "S2", "13:30-14:00"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HosRegisterDocActivity.class)
                .putExtra("arg0", "087202").putExtra("arg1", "1001").putExtra("arg2", "k11");
        Activity doc = Robolectric.buildActivity(HosRegisterDocActivity.class, intent).setup().get();
        Session.settle();
        ((ExpandableListView) doc.findViewById(mhos.R.id.expandable_view)).performItemClick(null, 2, 0);
        assertEquals("该时段的号源不可预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPatientChosenIsRefused() {
        UserPat user = BaseApplication.instance.getUserInfo();
        // Clearing patRecord and storing the user again removes the chosen patient, so the confirm
        // screen, built with only a hospital and a schedule, refuses on the first click.
        user.patRecord = null;
        BaseApplication.instance.setUser(user);
        RegisteredOrderData data = new RegisteredOrderData();
        data.hosId = "087202";
        data.bookScheme = new WsScheme();
        data.bookScheme.schdate = "20261215";
        data.bookScheme.ampm = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HosRegisterConfirmActivity.class).putExtra("bean", data);
        Activity confirm = Robolectric.buildActivity(HosRegisterConfirmActivity.class, intent).setup().get();
        confirm.findViewById(mhos.R.id.registration_confirm_tv).performClick();
        assertEquals("请先选择就诊人", ShadowToast.getTextOfLatestToast());
    }
}

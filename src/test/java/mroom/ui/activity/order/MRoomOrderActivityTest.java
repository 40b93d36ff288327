/*
 * Exercises the booking list screen and the screens it leads to. Numbers are booked directly on
 * the server through book, and some are marked paid before MRoomOrderActivity is built. Rows are
 * then found by the time slot they show. row lays the RecyclerView out tall enough that every
 * booking has a bound child view, and shows searches a row's TextViews recursively. Outcomes are
 * read from the started Intents, the latest dialog or toast, and follow-up server calls.
 */
package mroom.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brirolin.ui.activity.BriroLinEvaluateActivity;
import host.Session;
import maccount.net.res.user.UserPatDTO;
import modulebase.ui.view.edit.MaxEditextLayout;
import mroom.R;
import mroom.ui.activity.MRoomHomeActivityTest;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.activity.registered.MRoomRegisterDataActivity;
import mroom.ui.activity.registered.SignInSucceedActivity;
import stubs.server.HospitalServer;

/** F3: the network-clinic bookings: pay, sign in, cancel, details. */
@RunWith(RobolectricTestRunner.class)
public class MRoomOrderActivityTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private HospitalServer server;
    /**
     * user is the account logged in for this test; its own common patient is the one that book
     * registers.
     */
    private UserPatDTO user;

    @Before
    public void startServer() {
        server = Session.start();
        user = Session.logIn(server, "13900000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Books the number as the confirm screen does; answers the order id. */
    private String book(String number) throws Exception {
        // The booking uses the user's own patient and a fixed card number. The order id comes from
        // obj.ddid and is an empty string if the answer lacks it.
        return JSON.readTree(MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.apiOrderService.wlmzPayRegister\",\"orgid\":\"087202\",\"patnumid\":\""
                + number + "\",\"patvisitid\":\"" + user.userCommonPatVo.id + "\",\"jzkh\":\"0001203622\"}")).path("obj").path("ddid").asText();
    }

    /** The list row that shows a text containing the part. */
    private static View row(RecyclerView list, String part) {
        // all rows laid out, as on a tall screen
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // A RecyclerView only creates children for rows inside its bounds, so a 5000-pixel height
        // makes all bookings searchable as children.
        list.layout(0, 0, 720, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row in layout order whose text contains part wins, so the time slot must
            // be unique in the list.
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + part);
    }

    private static boolean shows(View view, String part) {
        // Matching is by substring, so a slot such as "08:30-09:00" is found inside a longer
        // date-and-time text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first over the whole row, so nested layouts are searched as
            // well.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.order_reservation_state_tv)).getText().toString();
    }

    @Test
    public void paysSignsInCancelsAndOpensTheDetails() throws Exception {
        // W4-1 is bookable for today, W1-1 and W1-2 for tomorrow. Only the first two are paid,
        // which gives one row each for the paid-today, paid-later and unpaid states.
        String today = book("W4-1");
        String tomorrow = book("W1-1");
        String unpaid = book("W1-2");
        server.markPaid(today);
        server.markPaid(tomorrow);
        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class,
                new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        RecyclerView list = orders.findViewById(R.id.view_rv);
        // All three bookings are listed, including the unpaid one.
        assertEquals(3, list.getAdapter().getItemCount());

        // the unpaid one pays on the clinic's pay screen
        View row = row(list, "08:30-09:00");
        assertEquals("待支付", state(row));
        // On an unpaid row, the state card opens the clinic pay screen with the order id in its
        // MRoomPayData bean.
        row.findViewById(R.id.order_state_card).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(MRoomPayRegistrationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, ((mroom.ui.bean.MRoomPayData) pay.getSerializableExtra("bean")).orderid);

        // today's paid one signs in and goes to the waiting room
        row = row(list, "09:00-09:30");
        assertEquals("待取号", state(row));
        // Signing in on the visit day calls the server and then opens the success screen, which
        // receives the order id as arg2.
        row.findViewById(R.id.sing_in_tv).performClick();
        Session.settle();
        Intent signed = shadowOf(orders).getNextStartedActivity();
        assertEquals(SignInSucceedActivity.class.getName(), signed.getComponent().getClassName());
        assertEquals(today, signed.getStringExtra("arg2"));

        // tomorrow's paid one signs in only on its day, and is cancelled; its number is free again
        row = row(list, "08:00-08:30");
        // Signing in before the visit day is refused with a dialog that names tomorrow's month and
        // day in the MM月dd日 pattern.
        row.findViewById(R.id.sing_in_tv).performClick();
        assertEquals("请在" + java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"))
                + "当天签到", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv)).getText().toString());
        // On a paid booking that is not yet due, the state card asks for confirmation, and the
        // dialog's left button confirms the cancellation.
        row.findViewById(R.id.order_state_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left_tv).performClick();
        Session.settle();
        assertTrue(ShadowToast.showedToast("取消成功"));
        // The row is looked up again because the list is rebound after the cancellation.
        assertEquals("已取消", state(row(list, "08:00-08:30")));
        JsonNode numbers = JSON.readTree(MRoomHomeActivityTest.call(server,
                "{\"service\":\"smarthos.yygh.apiQueryNumberService.selectNum\",\"schid\":\"W1\"}")).path("list");
        // The freed W1-1 is first again in W1's number list.
        assertEquals("W1-1", numbers.get(0).path("numid").asText());

        // the details of the signed-in booking
        row(list, "09:00-09:30").findViewById(R.id.order_card).performClick();
        MRoomOrderDetailActivity details = Robolectric.buildActivity(MRoomOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        Session.settle();
        assertEquals("张明", ((TextView) details.findViewById(R.id.order_doc_tv)).getText().toString());
        // and its supplement, saved
        details.findViewById(R.id.order_data_card).performClick();
        MRoomRegisterDataActivity data = Robolectric.buildActivity(MRoomRegisterDataActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((MaxEditextLayout) data.findViewById(R.id.max_et)).setText("头晕三天");
        data.findViewById(R.id.data_submit_tv).performClick();
        Session.settle();
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidBookingPaysFromItsDetails() throws Exception {
        String unpaid = book("W1-2");
        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class,
                new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        row(orders.findViewById(R.id.view_rv), "08:30-09:00").findViewById(R.id.order_card).performClick();
        MRoomOrderDetailActivity details = Robolectric.buildActivity(MRoomOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        Session.settle();
        // For an unpaid booking the details show a "立即支付" (pay now) button, which must start the
        // same pay screen that the list uses.
        TextView pay = details.findViewById(R.id.order_pay_number_tv);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        Session.settle();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertNotNull("the pay screen opens", next);
        assertEquals(MRoomPayRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unpaid, ((mroom.ui.bean.MRoomPayData) next.getSerializableExtra("bean")).orderid);
    }

    @Test
    public void aCancelledBookingCannotBeSignedIn() throws Exception {
        String today = book("W4-2");
        server.markPaid(today);
        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class,
                new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        // cancelled meanwhile (on its details page) while this list still shows it open
        MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.apiOrderService.cancelWlmzOrder\",\"orderid\":\"" + today + "\"}");
        row(orders.findViewById(R.id.view_rv), "09:30-10:00").findViewById(R.id.sing_in_tv).performClick();
        Session.settle();
        assertEquals("预约已取消，无法签到", ShadowToast.getTextOfLatestToast());
        assertNotNull(orders);
    }

    @Test
    public void aFinishedVisitIsReviewedOnce() throws Exception {
        String today = book("W4-3");
        server.markPaid(today);
        // Signing in and ending the visit on the server move the booking to the state the list
        // shows as "待评价" (awaiting review).
        MRoomHomeActivityTest.call(server, "{\"service\":\"smarthos.yygh.apiOrderService.updateSignDdzt\",\"orderId\":\"" + today + "\"}");
        assertTrue(server.visitEnds(today));
        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class,
                new Intent().putExtra("arg0", "087202")).setup().get();
        Session.settle();
        View row = row(orders.findViewById(R.id.view_rv), "10:00-10:30");
        assertEquals("待评价", state(row));
        // In that state the state card opens the review screen from another module.
        row.findViewById(R.id.order_state_card).performClick();
        Intent rate = shadowOf(orders).getNextStartedActivity();
        assertEquals(BriroLinEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        BriroLinEvaluateActivity review = Robolectric.buildActivity(BriroLinEvaluateActivity.class, rate).setup().get();
        Session.settle();
        ((RatingBar) review.findViewById(brirolin.R.id.access_rb)).setRating(5);
        // With a rating set, the title bar's right button submits the review, and a successful
        // submit finishes the screen.
        review.findViewById(modulebase.R.id.bar_right_tv).performClick();
        Session.settle();
        assertTrue(review.isFinishing());

        // A second review screen is built from the same Intent, and its submit is refused because
        // the order was already reviewed.
        BriroLinEvaluateActivity again = Robolectric.buildActivity(BriroLinEvaluateActivity.class, rate).setup().get();
        Session.settle(); // its tags load first (their answer's message is toasted too)
        ((RatingBar) again.findViewById(brirolin.R.id.access_rb)).setRating(4);
        again.findViewById(modulebase.R.id.bar_right_tv).performClick();
        Session.settle();
        assertEquals("该订单不能评价", ShadowToast.getTextOfLatestToast());
    }
}

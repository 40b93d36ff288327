/*
 * Robolectric tests that drive the consultation screens as a user would. Each test starts a fresh
 * server, logs a user in, opens a screen through IntentHelper, clicks its views and follows the
 * activity each step starts. Session.settle runs after every open and click, before any assert.
 * Some states are set straight on the server through Session.call, markPaid, doctorReplies and
 * serviceEnds instead of through screens. The server is stopped after every test, so tests share
 * no consultations.
 */
package brirolin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brirolin.ui.activity.add.MDocConsultMedicalActivity;
import brirolin.ui.activity.add.MDocConsultQuickActivity;
import brirolin.ui.activity.add.MDocConsultVideoQuickActivity;
import brirolin.ui.activity.cons.MDocConsultListActivity;
import brirolin.ui.activity.details.BriroLinDetailsActivity;
import brirolin.ui.activity.details.BriroLinDetailsVideoActivity;
import brirolin.ui.activity.pay.PayConsultActivity;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;
import host.Session;
import jalretix.ui.activity.rtc.RTCActivity;
import maccount.net.res.user.UserPatDTO;
import mhos.ui.activity.registered.HospitalDeptsConsultActivity;
import modulebase.net.config.ApiConfig;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.bean.MedicalConsultBean;
import modulebase.ui.event.DocEvent;
import modulebase.ui.view.wheelview.WheelView;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** H1-H8: consultations, from the screens that open them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    /**
     * Made fresh for each test; every direct call and mark in a test goes to it.
     */
    private HospitalServer server;
    /**
     * The user logged in for this test; its userCommonPatVo.id is the patient on the nursing
     * order.
     */
    private UserPatDTO user;

    @Before
    public void startServer() {
        server = Session.start();
        user = Session.logIn(server, "13900000031");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the page of that name with the extras, as the app's callers do, and lets it load. */
    private static <T extends Activity> T open(Class<T> type, String name, String... args) {
        // classFor maps the page name to its class. Robolectric records the started intent, and
        // next picks it up.
        IntentHelper.startActivity(BaseApplication.instance.classFor(name), args);
        return next(type);
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Takes the oldest started intent not yet read, so each call consumes exactly one start;
        // the assert fails if that start is a different screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the page is on screen before it
        // settles.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Session.settle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        // performClick calls the view's listener without a touch event; the settle follows before
        // the caller asserts.
        activity.findViewById(id).performClick();
        Session.settle();
    }

    @Test
    public void askAChosenDoctorAndLeaveThePaymentUnpaid() {
        // The strings become extras arg0, arg1 and so on: here a type of 1, the doctor id and a
        // name.
        MDocConsultQuickActivity ask = open(MDocConsultQuickActivity.class, "MDocConsultQuickActivity", "1", "d1", "张明");
        // Sending with an empty message is refused with a toast asking for the illness details.
        click(ask, modulebase.R.id.bar_right_tv);
        assertEquals("请填写病情信息", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(brirolin.R.id.consult_msg_et)).setText("胸闷两天，活动后加重");
        click(ask, modulebase.R.id.bar_right_tv);

        PayConsultActivity pay = next(PayConsultActivity.class);
        // The pay page must show the price as ¥30.00 somewhere in its views.
        assertNotNull(Session.find(pay.getWindow().getDecorView(), "¥30.00"));
        click(pay, modulebase.R.id.pay_tv);
        pay.onBackPressed();
        // After pay and back, the test answers the page's dialog itself with button 1, the left
        // one, which must lead on to the details page.
        pay.onDialogBack(0, 1);
        BriroLinDetailsActivity details = next(BriroLinDetailsActivity.class);
        assertNotNull(Session.find(details.getWindow().getDecorView(), "胸闷两天，活动后加重"));
        // unpaid: the pay and cancel options show, and no reply can be written
        assertEquals(View.VISIBLE, details.findViewById(brirolin.R.id.option_types_rl).getVisibility());
        assertEquals(View.GONE, details.findViewById(brirolin.R.id.chat_key_board_layout).getVisibility());
    }

    /** A one-to-one consultation issued as H1 leaves it, paid (a test's call) and answered by the doctor. */
    private String answeredConsult(String service) {
        // Issues the consultation straight to the server with the session token, doctor d1 and a
        // fixed content, and reads the id from obj.consultInfo.id of the reply.
        String id = Session.call(server, "{\"service\":\"" + service + "\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"docId\":\"d1\",\"consultContent\":\"胸闷两天\"}").path("obj").path("consultInfo").path("id").asText();
        server.markPaid(id);
        // doctorReplies must report success; the follow test looks for this reply text on the
        // page.
        assertTrue(server.doctorReplies(id, "建议做心电图"));
        return id;
    }

    private static void choosePrice(int index) {
        // Takes the latest popup the app showed, so it must run right after the click that opens
        // the price picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(brirolin.R.id.price_view)).setCurrentItem(index);
        popup.getContentView().findViewById(brirolin.R.id.option_confirm_tv).performClick();
    }

    @Test
    public void askADepartmentForFree() {
        HospitalDeptsConsultActivity depts = open(HospitalDeptsConsultActivity.class, "HospitalDeptsConsultActivity", "5329000001");
        ListView items = depts.findViewById(mhos.R.id.items_lv);
        // Clicks the first department in the list, which must open the quick-ask page.
        items.performItemClick(items.getChildAt(0), 0, 0);
        MDocConsultQuickActivity ask = next(MDocConsultQuickActivity.class);
        ((EditText) ask.findViewById(brirolin.R.id.consult_msg_et)).setText("孩子反复咳嗽一周");
        click(ask, modulebase.R.id.bar_right_tv);
        // A department question needs a reward amount, so the first send is refused with a toast
        // asking for one.
        assertEquals("请选择悬赏金额", ShadowToast.getTextOfLatestToast());
        click(ask, brirolin.R.id.consult_price_rl);
        choosePrice(0);
        click(ask, modulebase.R.id.bar_right_tv);
        BriroLinDetailsActivity details = next(BriroLinDetailsActivity.class);
        // After sending with the first price, the details page shows its waiting line.
        assertEquals(View.VISIBLE, details.findViewById(brirolin.R.id.conslt_wait_tv).getVisibility());
    }

    @Test
    public void askADepartmentWhosePriceIsHidden() {
        // The extra second argument hides the price row, so the message alone can be sent.
        HospitalDeptsConsultActivity depts = open(HospitalDeptsConsultActivity.class, "HospitalDeptsConsultActivity", "5329000001", "1&0");
        ListView items = depts.findViewById(mhos.R.id.items_lv);
        items.performItemClick(items.getChildAt(0), 0, 0);
        MDocConsultQuickActivity ask = next(MDocConsultQuickActivity.class);
        assertEquals(View.GONE, ask.findViewById(brirolin.R.id.consult_price_rl).getVisibility());
        ((EditText) ask.findViewById(brirolin.R.id.consult_msg_et)).setText("孩子反复咳嗽一周");
        click(ask, modulebase.R.id.bar_right_tv);
        BriroLinDetailsActivity details = next(BriroLinDetailsActivity.class);
        assertEquals(View.VISIBLE, details.findViewById(brirolin.R.id.conslt_wait_tv).getVisibility());
    }

    @Test
    public void bookAVideoConsultationWithNoPatientChosenAsksForOne() {
        // The patient record is saved and cleared here, then restored in finally, so later code
        // sees the logged-in user's record even when an assert fails.
        IllPatRes record = BaseApplication.instance.getUserInfo().patRecord;
        BaseApplication.instance.getUserInfo().patRecord = null;
        try {
            MDocConsultVideoQuickActivity ask = open(MDocConsultVideoQuickActivity.class, "MDocConsultVideoQuickActivity", "d1", "张明");
            ((EditText) ask.findViewById(brirolin.R.id.consult_msg_et)).setText("复查结果想当面问");
            click(ask, modulebase.R.id.bar_right_tv);
            assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        } finally {
            BaseApplication.instance.getUserInfo().patRecord = record;
        }
    }

    @Test
    public void bookAVideoConsultationAndEnterTheRoomOnceItStarts() {
        MDocConsultVideoQuickActivity ask = open(MDocConsultVideoQuickActivity.class, "MDocConsultVideoQuickActivity", "d1", "张明");
        ((EditText) ask.findViewById(brirolin.R.id.consult_msg_et)).setText("复查结果想当面问");
        click(ask, modulebase.R.id.bar_right_tv);
        PayConsultActivity pay = next(PayConsultActivity.class);
        // The pay page gets 4 as arg0 and the new consultation's id as arg1, which the server
        // steps below use.
        assertEquals("4", pay.getIntent().getStringExtra("arg0"));
        String id = pay.getIntent().getStringExtra("arg1");
        // Leaves payment through the dialog's left button, then pays and answers on the server, so
        // the details page opens on a started video consultation.
        pay.onDialogBack(0, 1);
        server.markPaid(id);
        server.doctorReplies(id, "视频已开始");
        // The camera, microphone and storage permissions are granted before the details page is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BriroLinDetailsVideoActivity details = next(BriroLinDetailsVideoActivity.class);
        assertNotNull(Session.find(details.getWindow().getDecorView(), "复查结果想当面问"));
        // no age and gender sent for a mainland ID number: the server reads them from it
        assertTrue(((TextView) details.findViewById(brirolin.R.id.video_pat_tv)).getText().toString().matches("患者资料：测试   男   \\d+岁"));
        click(details, brirolin.R.id.chat_video_ll);
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RTCActivity.class.getName(), room.getComponent().getClassName());
        // The room page must get a non-empty arg1.
        assertFalse(room.getStringExtra("arg1").isEmpty());
    }

    @Test
    public void askForARenewal() {
        // A first extra of 3 comes back to the pay page as its arg0.
        MDocConsultQuickActivity ask = open(MDocConsultQuickActivity.class, "MDocConsultQuickActivity", "3", "d1", "张明");
        ((EditText) ask.findViewById(brirolin.R.id.consult_msg_et)).setText("降压药快吃完了");
        click(ask, modulebase.R.id.bar_right_tv);
        PayConsultActivity pay = next(PayConsultActivity.class);
        assertEquals("3", pay.getIntent().getStringExtra("arg0"));
    }

    @Test
    public void askAboutAReport() {
        // A report question starts from a bean instead of string extras; medicalDetails carries
        // the report text.
        MedicalConsultBean report = new MedicalConsultBean();
        report.docId = "d1";
        report.docName = "张明";
        report.medicalDetails = "血脂偏高；";
        IntentHelper.startActivityWithBean(BaseApplication.instance.classFor("MDocConsultMedicalActivity"), report);
        MDocConsultMedicalActivity ask = next(MDocConsultMedicalActivity.class);
        click(ask, brirolin.R.id.submit_ll);
        PayConsultActivity pay = next(PayConsultActivity.class);
        // The pay page's arg2 must be 3000 for this question.
        assertEquals("3000", pay.getIntent().getStringExtra("arg2"));
        pay.onDialogBack(0, 1);
        BriroLinDetailsActivity details = next(BriroLinDetailsActivity.class);
        // The patient line is the name, gender and a number of years, separated by three spaces.
        assertTrue(((TextView) details.findViewById(brirolin.R.id.pat_name_tv)).getText().toString().matches("测试   男   \\d+"));
    }

    @Test
    public void followAConsultationReplyAndCancelAnUnpaidOne() {
        String id = answeredConsult("smarthos.consult.one2one.pic.issue");
        BriroLinDetailsActivity details = open(BriroLinDetailsActivity.class, "BriroLinDetailsActivity", id);
        assertNotNull(Session.find(details.getWindow().getDecorView(), "建议做心电图"));
        ((EditText) details.findViewById(modulebase.R.id.chat_et)).setText("好的，谢谢医生");
        click(details, modulebase.R.id.chat_send_tv);
        // The sent text must be the replyContent of the message at index 1 in the server's list
        // for this consultation.
        assertEquals("好的，谢谢医生", Session.call(server, "{\"service\":\"smarthos.consult.message.list.page\",\"token\":\""
                + ApiConfig.getToken() + "\",\"consultId\":\"" + id + "\"}").path("list").path(1).path("consultMessage").path("replyContent").asText());
        // the doctor's next answer is pushed: the page reloads the conversation, each message once, none marked failed
        ListView rows = details.findViewById(brirolin.R.id.lv);
        int shown = rows.getCount();
        server.doctorReplies(id, "明早空腹来做");
        // The push is a DocEvent with code 1 and the consultation id as its name, posted on the
        // default EventBus.
        DocEvent push = new DocEvent();
        push.code = 1;
        push.name = id;
        EventBus.getDefault().post(push);
        Session.settle();
        assertEquals(shown + 1, rows.getCount());
        assertNull(Session.find(details.getWindow().getDecorView(), "!"));

        // an unpaid one is cancelled from its page
        String unpaid = Session.call(server, "{\"service\":\"smarthos.consult.one2one.pic.issue\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"docId\":\"d1\",\"consultContent\":\"头晕\"}").path("obj").path("consultInfo").path("id").asText();
        BriroLinDetailsActivity other = open(BriroLinDetailsActivity.class, "BriroLinDetailsActivity", unpaid);
        assertTrue(other.findViewById(brirolin.R.id.option_pay_tv).isShown());
        click(other, brirolin.R.id.option_cancel_tv);
        // btn_right_tv is the right button of the HintDialog layout; it reports 2, which confirms
        // the cancel.
        ShadowDialog.getLatestDialog().findViewById(modulebase.R.id.btn_right_tv).performClick();
        Session.settle();
        assertTrue(other.findViewById(brirolin.R.id.consult_cancel_ll).isShown());
    }

    @Test
    public void aClosedConsultationTakesNoReplyAndIsRatedOnceAsIsAFinishedNursingOrder() {
        String id = answeredConsult("smarthos.consult.one2one.pic.issue");
        // Completing on the server closes the consultation before its page opens.
        Session.call(server, "{\"service\":\"smarthos.consult.one2one.pic.complete\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"consultId\":\"" + id + "\"}");
        BriroLinDetailsActivity details = open(BriroLinDetailsActivity.class, "BriroLinDetailsActivity", id);
        ((EditText) details.findViewById(modulebase.R.id.chat_et)).setText("还有一个问题");
        click(details, modulebase.R.id.chat_send_tv);
        // A closed consultation refuses the reply with a toast saying it has ended.
        assertEquals("咨询已结束，不能回复", ShadowToast.getTextOfLatestToast());

        assertTrue(details.findViewById(brirolin.R.id.option_evaluate_tv).isShown());
        click(details, brirolin.R.id.option_evaluate_tv);
        BriroLinEvaluateActivity rate = next(BriroLinEvaluateActivity.class);
        ((RatingBar) rate.findViewById(brirolin.R.id.access_rb)).setRating(5);
        click(rate, modulebase.R.id.bar_right_tv);
        // A successful rating closes the rate page.
        assertTrue(rate.isFinishing());
        // Opening the rate page again by type name and id and rating once more is refused with a
        // toast saying it is already rated.
        BriroLinEvaluateActivity again = open(BriroLinEvaluateActivity.class, "BriroLinEvaluateActivity", "ONE2ONEPIC", id);
        ((RatingBar) again.findViewById(brirolin.R.id.access_rb)).setRating(4);
        click(again, modulebase.R.id.bar_right_tv);
        assertEquals("您已评价过", ShadowToast.getTextOfLatestToast());

        // a home-nursing order (type "0") once the nurse has ended its service
        String address = Session.call(server, "{\"service\":\"smarthos.user.pat.address.insert\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"name\":\"测试\",\"mobile\":\"13900000031\",\"areaCode\":\"330102\",\"address\":\"菜市桥河下12号\","
                + "\"latitude\":\"30.2600\",\"longitude\":\"120.1810\"}").path("obj").path("id").asText();
        // The order joins service s1, doctor d4, the user's common patient and that address.
        String order = Session.call(server, "{\"service\":\"smarthos.nurse.appointment.regist\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"serveId\":\"s1\",\"docId\":\"d4\",\"compatId\":\"" + user.userCommonPatVo.id + "\",\"addressId\":\"" + address
                + "\"}").path("obj").path("id").asText();
        server.markPaid(order);
        // serviceEnds must succeed; after it the order page must show the entry order_cb5 that
        // leads to rating.
        assertTrue(server.serviceEnds(order));
        // Extras are a service title and the order id.
        NursingOrderDetailsActivity nursing = open(NursingOrderDetailsActivity.class, "NursingOrderDetailsActivity", "上门打针", order);
        assertTrue(nursing.findViewById(com.hospital.patients.R.id.order_cb5).isShown());
        click(nursing, com.hospital.patients.R.id.order_cb5);
        BriroLinEvaluateActivity nurseRate = next(BriroLinEvaluateActivity.class);
        ((RatingBar) nurseRate.findViewById(brirolin.R.id.access_rb)).setRating(5);
        click(nurseRate, modulebase.R.id.bar_right_tv);
        assertTrue(nurseRate.isFinishing());
    }

    @Test
    public void browseTheDoctorsPublicConsultationsAndPraiseOnce() {
        MDocCardActivity card = open(MDocCardActivity.class, "MDocCardActivity", "d1");
        // The doctor's card must list one of d1's public questions by its text.
        assertNotNull(Session.find(card.getWindow().getDecorView(), "最近血压偏高，晨起头晕，需要调整用药吗？"));
        assertTrue(card.findViewById(com.hospital.patients.R.id.doc_consult_all_tv).isShown());
        click(card, com.hospital.patients.R.id.doc_consult_all_tv);
        MDocConsultListActivity list = next(MDocConsultListActivity.class);
        View row = Session.find(list.getWindow().getDecorView(), "最近血压偏高，晨起头晕，需要调整用药吗？");
        assertNotNull(row);
        // The text view sits in a row layout inside the list, so its grandparent is the ListView.
        ListView rows = (ListView) row.getParent().getParent();
        // Opens the first row's consultation, which the praise call below names as pc1.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        BriroLinDetailsActivity details = next(BriroLinDetailsActivity.class);
        click(details, brirolin.R.id.consult_zan_tv);
        // One praise brings the count shown to 9.
        assertEquals("9", ((android.widget.TextView) details.findViewById(brirolin.R.id.consult_zan_tv)).getText().toString());
        // A second praise sent straight to the server is answered with a message saying it was
        // already praised.
        assertEquals("您已点过赞", Session.call(server, "{\"service\":\"smarthos.consult.praise\",\"token\":\""
                + ApiConfig.getToken() + "\",\"consultId\":\"pc1\"}").path("msg").asText());
    }
}

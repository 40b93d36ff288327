/*
 * Shows one appointment order passed in the "bean" extra and lets the user act on it. initData
 * fills the text views from that order and switches on its state type to choose which cards,
 * buttons and hint texts are visible. onCreate then sends a registration-detail request, and its
 * reply (onBack id 1) fills the patient record section through setIllData. Clicks start cancel,
 * pay, sign-in, video, record or evaluation flows; network replies come back to onBack keyed by
 * request id, and on success some of them rewrite ddzt and call initData again. DialogType is set
 * by each dialog opener so onDialogBack knows what the shared HintDialog was asking.
 */
package mroom.ui.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.video.VideoInfo;
import modulebase.ui.activity.MBaseCodeActivity;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.event.PageEvent;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.net.room.ZeroPay;

import mroom.R;
import mroom.net.order.CancelOrderRequest;
import mroom.net.order.OrderSignRequest;
import mroom.net.pay.PrePayRequest;
import mroom.net.registration2.RegistrationDetailTask;
import mroom.net.res.order.GhBespeakList;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.pay.MRoomFastPayRegistrationActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.activity.registered.MRoomRegisterDataActivity;
import mroom.ui.activity.registered.ZeroPaySucceedActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;
import mroom.ui.bean.MRoomPayData;
import mroom.ui.visit.BespeakPage;
import mroom.ui.visit.RegistrationPage;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情页面
 */

@SuppressWarnings("ALL")
public class MRoomOrderDetailActivity extends MBasePhotoMoreActivity {

    /**
     * These views are switched on or off by initData depending on the order state; orderTypeHsl is
     * only ever hidden in this class and never made visible again, so a redraw after a state
     * change keeps it hidden.
     */
    View orderCancelCard;//取消预约布局
    View orderTypeHsl;//线上费用布局
    View orderDataCard;//挂号信息布局
    View orderVideoTestCard;//视频设备检测布局
    View orderVideoCard;//视频就诊布局

    /**
     * Request code sent with the runtime permission request in checkPermission.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;
    /**
     * One dialog instance is reused for the cancel confirmation, the customer-service call and the
     * sign-in hint; each opener reconfigures it and sets DialogType before showing it.
     */
    private HintDialog dialogHint;//提示框
    ImageView orderCodeIv;//二维码
    TextView orderPayNumberTv;//支付
    TextView orderSingTv;//签到
    TextView orderEvaluationTv;//评价
    TextView timeTv;//预估时间


    /**
     * The order this page is built from; onCreate reads it from the "bean" extra and dereferences
     * it at once, so it must not be null. Callbacks overwrite its ddzt, count and info before
     * calling initData to redraw.
     */
    private GhBespeakList orderBespeak;//列表订单
    /**
     * Set to 0 by orderCancel, 1 by callHelperDialog and 2 by dialogSingIn; onDialogBack reads it
     * to decide what the confirm button does. -1 means no dialog has been opened yet.
     */
    public int DialogType = -1;//弹框类型
    TextView orderCodeTv;//病案号
    TextView orderTimeTv;//日期
    TextView orderStateTv;//状态
    TextView orderHosTv;//医院
    TextView orderDeptTv;//科室
    TextView orderDocTv;//医生
    TextView orderPriceTv;//支付费用
    TextView orderPayTv;//支付方式
    TextView orderPasswordTv;//取号密码
    TextView orderPatTv;//就诊人
    TextView orderPatNumberTv;//就诊人号码
    TextView orderPatPhoneTv;//就诊人电话
    TextView orderInfoCb;//订单信息
    /**
     * Coloured hint text from MoneyFormat.getColorSpanned, rebuilt by initData and by every
     * countdown tick before being set on orderInfoCb.
     */
    private Spanned spanned;//提示文本

    private TextView callNumberTv;//提示信息

    /**
     * Null until the first successful fetch; afterwards it is either a number or the literal
     * "nothing", which marks the service as unavailable and stops serviceTel from requesting
     * again.
     */
    private String helperPhone;//客服电话
    /**
     * Taken from getJzkh in initData; the raw value, possibly empty, is what the QR code screen
     * receives.
     */
    private String code;//病案号码


    //就诊人病历信息
    private RegistrationDataRes dataRes;
    private TextView historyIllDetailsTv;//疾病详情
    private TextView historyIllTv;//病情描述
    private TextView historyPastTv;//既往史
    private TextView historyFamilyTv;//家族史
    private TextView historyAllergicTv;//过敏史

    private RatingBar docGradeRb;//医生星级
    private TextView evaluatesContextTv;//评论内容
    private LinearLayout docEvaluatesLl;//封装评论


    /**
     * The request objects are created lazily on first use and then reused, except
     * registeredDetailsManager, which onCreate builds.
     */
    private SysCommentRequest systemCommentListinfoManager;//客服电话
    private RegistrationDetailTask registeredDetailsManager;//挂号详情接口
    private CancelOrderRequest cancelManager;//取消预约
    private ZeroPay zeroPayManager;//零元支付
    private PrePayRequest prePayManager;//签到支付

    private OrderSignRequest orderSignManager;//签到


    /**
     * Only started for an unpaid order whose payment time has not run out.
     */
    private CountDownTimer countDownTimer;//倒计时


    /**
     * Binds every view, registers this activity as click listener, shows the order from the extra,
     * then requests the registration detail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {//创建
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_order_detail, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "我的预约");
        setBarTvText(2, 0xFF0893FF, "联系客服");

        setImags(true);
        dialogHint = new HintDialog(this);

        orderTypeHsl = findViewById(R.id.order_type_hsl);
        orderCancelCard = findViewById(R.id.order_cancel_card);
        orderVideoTestCard = findViewById(R.id.order_video_test_card);
        orderVideoCard = findViewById(R.id.order_video_card);
        orderDataCard = findViewById(R.id.order_data_card);

        orderPayNumberTv = (TextView) findViewById(R.id.order_pay_number_tv);
        orderSingTv = (TextView) findViewById(R.id.order_sing_tv);
        orderInfoCb = (TextView) findViewById(R.id.order_info_cb);
        orderEvaluationTv = (TextView) findViewById(R.id.order_evaluation_tv);


        // All these views report to onClick(int id) through this activity.
        orderCancelCard.setOnClickListener(this);
        orderDataCard.setOnClickListener(this);
        orderVideoTestCard.setOnClickListener(this);
        orderVideoCard.setOnClickListener(this);
        orderPayNumberTv.setOnClickListener(this);
        orderSingTv.setOnClickListener(this);
        orderEvaluationTv.setOnClickListener(this);

        orderCodeIv = (ImageView) findViewById(R.id.order_code_iv);//就诊二维码
        orderCodeTv = (TextView) findViewById(R.id.order_code_tv);//病案号
        orderTimeTv = (TextView) findViewById(R.id.order_time_tv);//预约时间
        orderStateTv = (TextView) findViewById(R.id.order_state_tv);//订单状态
        timeTv = (TextView) findViewById(R.id.time_tv);//预计时间

        orderHosTv = (TextView) findViewById(R.id.order_hos_tv);//医院名称
        orderDeptTv = (TextView) findViewById(R.id.order_dept_tv);//科室名称
        orderDocTv = (TextView) findViewById(R.id.order_doc_tv);//医生名称
        orderPriceTv = (TextView) findViewById(R.id.order_price_tv);//支付费用
        orderPayTv = (TextView) findViewById(R.id.order_pay_tv);//支付方式
        orderPasswordTv = (TextView) findViewById(R.id.order_password_tv);//取号密码
        orderPatTv = (TextView) findViewById(R.id.order_pat_tv);//就诊人
        orderPatNumberTv = (TextView) findViewById(R.id.order_pat_number_tv);//就诊人卡号
        orderPatPhoneTv = (TextView) findViewById(R.id.order_pat_phone_tv);//就诊人手机号
        callNumberTv = (TextView) findViewById(R.id.call_number_tv);//提示呼叫文本

        //评论
        docEvaluatesLl = (LinearLayout) findViewById(R.id.doc_evaluates_ll);//封装评论
        docGradeRb = (RatingBar) findViewById(R.id.doc_grade_rb);//医生星级
        evaluatesContextTv = (TextView) findViewById(R.id.evaluates_context_tv);//评论内容

        //病历信息
        findViewById(R.id.order_code_iv).setOnClickListener(this);//病案号码二维码
        findViewById(R.id.history_ill_ll).setOnClickListener(this);
        findViewById(R.id.history_past_ll).setOnClickListener(this);
        findViewById(R.id.history_family_ll).setOnClickListener(this);
        findViewById(R.id.history_allergic_ll).setOnClickListener(this);

        // Loading dialog for the detail request; onBack always calls dialogDismiss before
        // returning to the base class.
        dialogShow();//显示加载框
        historyIllDetailsTv = (TextView) findViewById(R.id.history_ill_details_tv);
        historyIllTv = (TextView) findViewById(R.id.history_ill_tv);
        historyPastTv = (TextView) findViewById(R.id.history_past_tv);
        historyFamilyTv = (TextView) findViewById(R.id.history_family_tv);
        historyAllergicTv = (TextView) findViewById(R.id.history_allergic_tv);

        orderBespeak = (GhBespeakList) getObjectExtra("bean");

        // Runs before the request so the fields carried by the order extra are visible without
        // waiting for the network.
        initData();

        //挂号详情请求
        registeredDetailsManager = new RegistrationDetailTask(this);
        // The detail request is keyed by the order's ddid; doRequest only forwards to this task,
        // and its reply arrives in onBack with id 1.
        registeredDetailsManager.setRegistrationId(orderBespeak.ddid);
        doRequest();
        // Registered after the first request is sent; matches the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    /***
     * 初始化界面
     */
    @SuppressLint("SetTextI18n")
    public void initData() {//初始化数据
        code = orderBespeak.getJzkh();//病历卡号
        TextUtils.isEmpty(code);
        // An empty card number is shown as "暂无", but code itself keeps the empty value.
        String codeText = TextUtils.isEmpty(code) ? "暂无" : code;
        orderCodeTv.setText("病案号：" + codeText);//病案号
        //预约的时间
        String time = orderBespeak.getJzrq()
                + orderBespeak.getTime() + "    " + orderBespeak.getYyxh() + "号";
        orderTimeTv.setText(time);//日期

        //预计时间
        String data = "预估就诊时间：" + orderBespeak.getHysj()
                + "  (以医院实际情况为准)";
        timeTv.setText(data);

        orderHosTv.setText(orderBespeak.getYymc());//医院名称
        orderDeptTv.setText(orderBespeak.GetKsmc());//科室
        orderDocTv.setText(orderBespeak.getYsmc());//医生名称
        // The Object cast selects the MoneyFormat.format(Object) overload.
        orderPriceTv.setText(MoneyFormat.format((Object) orderBespeak.getGhf()));//支付费用
        orderPayTv.setText("线上支付");//支付类型
        orderPasswordTv.setText(orderBespeak.qhmm);//取号密码
        orderPatTv.setText(orderBespeak.getPatInfo());//就诊人（名称-年龄-性别）
        orderPatNumberTv.setText(orderBespeak.getZjhm());//就诊人号码
        orderPatPhoneTv.setText(orderBespeak.getSjh());//就诊人手机号

        // Every state-dependent card and button is reset to GONE first so a redraw after a state
        // change starts clean; each case below turns on only what it needs. orderTypeHsl and
        // orderInfoCb are not reset here.
        orderCancelCard.setVisibility(View.GONE);//取消
        orderVideoTestCard.setVisibility(View.GONE);//视频检测
        orderVideoCard.setVisibility(View.GONE);//就诊
        orderDataCard.setVisibility(View.GONE);//病历信息

        callNumberTv.setVisibility(View.GONE);//提示信息
        orderPayNumberTv.setVisibility(View.GONE);//支付按钮
        orderSingTv.setVisibility(View.GONE);
        orderEvaluationTv.setVisibility(View.GONE);//评论
        docEvaluatesLl.setVisibility(View.GONE);

        // Any type not matched by a case leaves all the views above hidden and shows only the
        // common fields.
        int type = orderBespeak.getOrderSateType();
        orderStateTv.setText(orderBespeak.getOrderSate());//订单状态
        switch (type) {
            case 0://待支付
            case 9://支付超时
                orderCancelCard.setVisibility(View.VISIBLE);
                orderPayNumberTv.setVisibility(View.VISIBLE);
                // Per the existing comment true means payment time is over; the pay button stays
                // visible but unselected and the cancel card stays visible. onClick pays only when
                // the button is selected, so a tap here shows the sign-in hint instead.
                if (orderBespeak.getRemainTime()) {//true 代表支付超时
                    orderInfoCb.setText("支付超时");//提示信息
                    orderTypeHsl.setVisibility(View.GONE);//去支付按钮隐藏
                    orderPayNumberTv.setSelected(false);
                } else {
                    // Selected state is what onClick checks to allow payment in states 0 and 9.
                    orderPayNumberTv.setSelected(true);//去支付
                    orderPayNumberTv.setText("立即支付");
                    orderCancelCard.setVisibility(View.GONE);//取消预约按钮隐藏
                    countDown();//倒计时
                }

                orderInfoCb.setVisibility(View.VISIBLE);
                break;
            // In state 1 both branches build the same hint text and differ only in which button is
            // shown; tapping either one shows dialogSingIn, because onClick pays or signs in only
            // in state 6.
            case 1://待就诊
                orderCancelCard.setVisibility(View.VISIBLE);//取消预约
                orderDataCard.setVisibility(View.VISIBLE);//患者信息
                orderVideoTestCard.setVisibility(View.VISIBLE);//检测视频
                orderCancelCard.setSelected(true);

                callNumberTv.setText("取消预约需提前一天，你可以事先测试视频功能");

                // A value of 1 shows the pay button; any other value shows the sign-in button.
                if (1 == orderBespeak.getWlmzSateType()) {//线上支付
                    spanned = MoneyFormat.getColorSpanned(
                            new String[]{"#666666", "#4A90E2", "#666666", "#4A90E2", "#666666"},
                            new String[]{"您还需要在", "就诊当日", "完成", "签到，", "医生才能为您接诊"});

                    orderSingTv.setVisibility(View.GONE);
                    orderPayNumberTv.setVisibility(View.VISIBLE);
                } else {
                    spanned = MoneyFormat.getColorSpanned(
                            new String[]{"#666666", "#4A90E2", "#666666", "#4A90E2", "#666666"},
                            new String[]{"您还需要在", "就诊当日", "完成", "签到，", "医生才能为您接诊"});

                    orderPayNumberTv.setVisibility(View.GONE);
                    orderSingTv.setVisibility(View.VISIBLE);
                }
                orderInfoCb.setText(spanned);

                break;


            // States 2, 3, 4, 8, 10 and 11 all hide the fee layout and hint text and leave only
            // the common fields.
            case 2://已取消
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);
                orderTypeHsl.setVisibility(View.GONE);//支付按钮隐藏
                break;
            case 3://已退款
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);
                break;

            case 4://退款失败
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);
                break;

            // Shows the evaluation button; after the evaluation screen posts a PageEvent with
            // pageIndex 1, onBack(PageEvent) sets ddzt to "12" and redraws.
            case 5://已完成(就诊)

                orderEvaluationTv.setVisibility(View.VISIBLE);//评论
                orderInfoCb.setVisibility(View.GONE);
                break;


            // State 6 is the only state in which taps go through: the selected pay button calls
            // prePayNumber and the selected sign-in button calls signIn.
            case 6://待签到

                spanned = MoneyFormat.getColorSpanned(
                        new String[]{"#666666", "#4A90E2", "#666666", "#4A90E2", "#666666"},
                        new String[]{"请", "尽早在今日就诊时间", "完成", "签到，", "即可进入候诊件候诊"});
                orderInfoCb.setText(spanned);
                if (1 == orderBespeak.getWlmzSateType()) {//线上支付
                    orderPayNumberTv.setVisibility(View.VISIBLE);
                    orderPayNumberTv.setSelected(true);
                } else {
                    orderSingTv.setVisibility(View.VISIBLE);
                    orderSingTv.setSelected(true);
                }
                orderInfoCb.setVisibility(View.VISIBLE);
                orderVideoTestCard.setVisibility(View.VISIBLE);
                break;

            // Shows callingNo inside the hint and the video card, which opens the waiting screen.
            case 7://视频候诊  -----》已叫号
                spanned = MoneyFormat.getColorSpanned(
                        new String[]{"#666666", "#4A90E2", "#666666"},
                        new String[]{"当前已叫到", String.valueOf(orderBespeak.callingNo), "号，请提前进入视频诊间候诊"});
                orderInfoCb.setText(spanned);

                orderInfoCb.setVisibility(View.VISIBLE);//叫号信息
                orderVideoCard.setVisibility(View.VISIBLE);//视频就诊
                orderVideoTestCard.setVisibility(View.VISIBLE);//检测视频
                break;

            case 8://待就诊
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);
                break;

            case 10://已签到
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);
                break;

            case 11://已爽约
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);
                break;

            // Shows the stored evaluation.
            case 12://已评论  并且显示评论
                docEvaluatesLl.setVisibility(View.VISIBLE);
                orderTypeHsl.setVisibility(View.GONE);
                orderInfoCb.setVisibility(View.GONE);

                // count is parsed as a float with 0 as the default and halved, so "8" gives 4
                // stars and a non-numeric value gives 0.
                docGradeRb.setRating(NumberParser.parseFloat(orderBespeak.count, 0F) / 2);
                evaluatesContextTv.setText(orderBespeak.info);//评论内容
                break;
        }
    }

    /**
     * 医院配置的倒计时  直接使用
     */
    private void countDown() {
        // remainTime is taken as seconds and converted to milliseconds, so "300" gives 300000;
        // Long.valueOf throws NumberFormatException for null or non-numeric text.
        long time = 1000 * Long.valueOf(orderBespeak.remainTime);
        // With a 1 ms interval each tick rebuilds the hint, formatting the remaining milliseconds
        // through a Date as minutes and seconds.
        countDownTimer = new CountDownTimer(time, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                spanned = MoneyFormat.getColorSpanned(
                        new String[]{"#666666", "#4A90E2", "#666666"},
                        new String[]{"请在", DateUtil.formatDate(new Date(millisUntilFinished), "mm分:ss秒"), "内完成支付"});
                orderInfoCb.setText(spanned);
            }

            @Override
            public void onFinish() {//倒计时结束，改变订单状态
                // When time runs out the order is given ddzt "3", the same value the cancel
                // success path writes, and the page is redrawn from the changed order.
                orderBespeak.ddzt = "3";

                initData();
            }
        };
        countDownTimer.start();
    }

    /**
     * Draws the patient record section from dataRes; a null id hides the whole section.
     */
    private void setIllData() {//病历资料
        if (dataRes.id == null) {//没有就诊人的病历资料
            findViewById(R.id.pat_data_ll).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.pat_data_ll).setVisibility(View.VISIBLE);
        String state = dataRes.diseaseDescription;
        historyIllDetailsTv.setText(state);//疾病详情
        // The disease detail row is shown only when its text is non-empty.
        findViewById(R.id.history_ill_details_ll).setVisibility(
                TextUtils.isEmpty(state) ? View.GONE : View.VISIBLE);

        state = dataRes.presentingComplaint;
        historyIllTv.setText(state);
        // isData ends up true if any of the four history texts is non-empty; each "isData ? isData
        // : x" step is a logical OR.
        boolean isData = !TextUtils.isEmpty(state);

        state = dataRes.pastHistory;
        historyPastTv.setText(state);
        isData = isData ? isData : !TextUtils.isEmpty(state);

        state = dataRes.familyHistory;
        historyFamilyTv.setText(state);
        isData = isData ? isData : !TextUtils.isEmpty(state);

        state = dataRes.allergyHistory;
        historyAllergicTv.setText(state);
        isData = isData ? isData : !TextUtils.isEmpty(state);

        // For example, an empty complaint with a non-empty past history still shows the history
        // block.
        findViewById(R.id.history_ill_state_ll).setVisibility(
                isData ? View.VISIBLE : View.GONE);

        state = dataRes.diseaseDescription;
        // The divider needs both a history block and a disease description.
        findViewById(R.id.ill_line).setVisibility(//病史和疾病详情都有时显示分割线
                isData && !TextUtils.isEmpty(state) ? View.VISIBLE : View.GONE);

        //设置图片
        if (dataRes.attaList != null && dataRes.attaList.size() > 0) {
            setImageShow(dataRes.attaList);
            findViewById(R.id.history_img_ll).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.history_img_ll).setVisibility(View.GONE);
        }
    }

    @Override
    protected void doRequest() {//访问挂号的详情
        registeredDetailsManager.request();
    }


    /**
     * Dispatches every registered click by view id to a screen launch, a request or a dialog.
     */
    @Override
    protected void onClick(int id) {//点击
        if (id == R.id.order_code_iv) {//二维码
            IntentHelper.startActivity(MBaseCodeActivity.class, code);
        } else if (id == R.id.order_cancel_card) {//取消预约
            orderCancel();
        } else if (id == R.id.order_video_test_card) {//视频检测
            // The video test screen class is looked up by name through the application.
            IntentHelper.startActivity(application.classFor("MVideoActivity"));
        } else if (id == R.id.order_video_card) {//视频就诊
            //预约详情 参数
            String[] params = {
                    orderBespeak.ksid,
                    orderBespeak.ysid,
                    orderBespeak.ddid,
                    "0",//未就诊
                    orderBespeak.hzid,
            };
            IntentHelper.startActivity(MRoomWaitingActivity.class, params);//候诊界面
        } else if (id == R.id.order_data_card) {//挂号详情
            //传递要查看的id
            IntentHelper.startActivityWithBean(MRoomRegisterDataActivity.class,
                    dataRes,
                    orderBespeak.ddid,
                    "0",//界面的参数
                    orderBespeak.getZjhm());//证件号
        } else if (id == R.id.order_pay_number_tv) {//支付
            // Unpaid orders whose payment countdown is still running, and orders in state 6
            // (waiting for sign-in), can pay. Every other state gets the "not yet sign-in time"
            // hint for the visit date.
            int stateType = orderBespeak.getOrderSateType();
            if ((stateType == 0 || stateType == 9) && orderPayNumberTv.isSelected()) {//待支付
                prePayNumber();
            } else if (stateType != 6) {//不是待签到
                dialogSingIn(orderBespeak.getJzrq());
            } else {
                prePayNumber();
            }
        } else if (id == R.id.order_sing_tv) {//签到（待签到）
            // Only state 6 sends the sign-in request; every other state shows the hint for the
            // visit date from getJzrq.
            if (orderBespeak.getOrderSateType() != 6) {//不是待签到
                dialogSingIn(orderBespeak.getJzrq());
            } else {
                //签到
                signIn(orderBespeak.ddid);
            }
        } else if (id == R.id.history_ill_ll) {//所患疾病
            //病情描述
            IntentHelper.startActivity(MRoomOrderHistoryActivity.class,
                    new String[]{"所患疾病", historyIllTv.getText().toString()});
        } else if (id == R.id.history_past_ll) {//既往史
            IntentHelper.startActivity(MRoomOrderHistoryActivity.class,
                    new String[]{"既往史", historyPastTv.getText().toString()});
        } else if (id == R.id.history_family_ll) {//家族史
            IntentHelper.startActivity(MRoomOrderHistoryActivity.class,
                    new String[]{"家族史", historyFamilyTv.getText().toString()});
        } else if (id == R.id.history_allergic_ll) {
            IntentHelper.startActivity(MRoomOrderHistoryActivity.class,
                    new String[]{"过敏史", historyAllergicTv.getText().toString()});
        } else if (id == R.id.order_evaluation_tv) {//评论
            //评论界面参数
            String[] params = {
                    "-1",
                    orderBespeak.ddid,//订单id
                    orderBespeak.callingNo,
                    orderBespeak.callingNo,
            };
            //评价跳转界面
            IntentHelper.startActivity(
                    application.classFor("BriroLinEvaluateActivity"), params);
        }
    }

    /**
     * Shows a hint with the visit date; DialogType 2 makes onDialogBack do nothing beyond
     * dismissing.
     */
    private void dialogSingIn(String time) {//未到签到时间的提示
        DialogType = 2;
        dialogHint.setCallback(this);
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setCancelable(true);
        // With a time of T the message reads "请在T当天签到".
        dialogHint.setContent("请在" + time + "当天签到");
        dialogHint.setTitleText("未到签到时间");
        dialogHint.setSingleButtonText("我知道了");
        dialogHint.setCancelable(true);
        dialogHint.show();
    }

    @Override
    protected void option() {//客服
        serviceTel();
    }

    /**
     * Asks for confirmation before cancelling; the dialog is not cancelable, so it closes only
     * through a button, which leads to onDialogBack.
     */
    private void orderCancel() {//取消订单
        DialogType = 0;
        dialogHint.setCallback(this);
        dialogHint.setContent("取消预约", "取消预约后无法撤销。如有退费将会在10个工作日内退回您的支付账户。", "我再想想", "确定取消");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setMsgColor(0xFF666666);//文本
        dialogHint.setCancelable(false);
        dialogHint.setButtonColors(0xFF999999, 0xFFFF4859);//按钮颜色
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int type, int po, String... s) {
        super.onDialogBack(type, po, s);
        dialogHint.dismiss();
        if (po == 1) {
            return;
        }
        if (DialogType == 0) {//取消
            // Created once and reused for later cancellations.
            if (cancelManager == null) {
                cancelManager = new CancelOrderRequest(this);
            }
            // A type of 1 sends the cancel with setHosAndOrderId, any other type with
            // setCancelParams; both take yyid and ddid.
            if (orderBespeak.getWlmzSateType() == 1) {//线上
                cancelManager.setHosAndOrderId(orderBespeak.yyid, orderBespeak.ddid);
            } else {//线下
                cancelManager.setCancelParams(orderBespeak.yyid, orderBespeak.ddid);
            }

            cancelManager.request();
            // The loading dialog is closed when the cancel reply reaches onBack.
            dialogShow();
        } else if (DialogType == 1) {//客服
            IntentHelper.callPhone(helperPhone);//打电话
        } else if (DialogType == 2) {
            //签到提示，无需处理
        }
    }


    @Override
    public void onBack(int id, Object result, String state, String page) {//访问数据
        switch (id) {
            case 2328://取消预约成功
                //改变订单的状态  刷新 返回
                orderBespeak.ddzt = "3";
                initData();
                //通知订单列表
                BespeakPage event = new BespeakPage();
                event.bespeakList = orderBespeak;
                event.position = 1;
                event.addClasses(MRoomOrderActivity.class, MRoomHomeActivity.class);
                EventBus.getDefault().post(event);
                // The base onBack receives this text instead of the server state.
                state = "取消成功";
                break;

            case 1://就诊详情
                // Detail reply; stores the record and draws it.
                dataRes = (RegistrationDataRes) result;
                setIllData();
                loadingSucceed();
                break;
            case 6200://客服电话
                dialogDismiss();
                helperPhone = (String) result;
                // An empty reply stores "nothing", so later taps show the toast through
                // callHelperDialog without another request.
                if (TextUtils.isEmpty(helperPhone)) {
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                } else {
                    callHelperDialog();
                }
                break;
            case 228://签到成功
                dialogDismiss();
                state = "签到成功";
                //前往视频候诊 （改变订单状态，刷新订单页面）
                orderBespeak.ddzt = "7";
                initData();
                //发事件

                BespeakPage bespeakPage = new BespeakPage();
                bespeakPage.bespeakList = orderBespeak;
                bespeakPage.position = 3;
                bespeakPage.addClasses(MRoomOrderActivity.class, MRoomHomeActivity.class);
                EventBus.getDefault().post(bespeakPage);
                break;

            case 227://签到失败
                dialogDismiss();
                ToastUtils.showToast(state);
                break;

            case 1328://零元支付成功
                dialogDismiss();
                // The success screen receives ksid, ysid and ddid.
                String[] params = {
                        orderBespeak.ksid,
                        orderBespeak.ysid,
                        orderBespeak.ddid};
                IntentHelper.startActivity(ZeroPaySucceedActivity.class, params);
                break;
            case 1327://零元支付失败
                ToastUtils.showToast(state);
                dialogDismiss();
                break;

            case 2367://预支付成功
                MRoomPayData payData = (MRoomPayData) result;
                // A fee that parses to 0 goes on to a zero payment with the ddid from the reply;
                // the early return keeps the loading dialog open until the zero-pay reply arrives
                // as 1328 or 1327.
                if (NumberParser.parseDouble(orderBespeak.ghf) == 0D) {//0元支付
                    zeroManager(payData.ddid);
                    return;
                }
                dialogDismiss();
                // The pay screen needs the hospital id, which the prepay reply is given here from
                // yyid.
                payData.hosId = orderBespeak.yyid;//医院id
                IntentHelper.startActivityWithBean(
                        MRoomPayRegistrationActivity.class,
                        payData,
                        String.valueOf(orderBespeak.getWlmzSateType()),//wlmz线上为业务服务
                        orderBespeak.ksid,
                        orderBespeak.ysid);
                break;

            case 2368://预支付失败
                ToastUtils.showToast(state);
                dialogDismiss();
                break;

            case 6301:
                TextUtils.isEmpty(state);
                dialogDismiss();
                break;


            case 54564:
                VideoInfo videoInfo = (VideoInfo) result;//视频信息
                // RTCActivity is launched only if all permissions are already granted; otherwise
                // checkPermission asks for them and this reply opens nothing.
                if (videoInfo != null && checkPermission()) {//有权限
                    String userId = application.getUserInfo().id;
                    // params is the array declared under case 1328; switch cases share one scope,
                    // so it is reassigned here, not redeclared.
                    params = new String[]{userId, videoInfo.room.roomNo};
                    String aClass = "RTCActivity";
                    IntentHelper.startActivity(application.classFor(aClass), params);
                }
                break;

            case 69777:
                TextUtils.isEmpty(state);
                break;

        }
        // Runs for every id that reaches this point, so each reply closes the loading dialog even
        // when its case did not.
        dialogDismiss();
        super.onBack(id, result, state, "");
    }

    /**
     * Starts a zero-fee payment with wlmzType and the given id; the reply returns to onBack as
     * 1328 or 1327.
     */
    public void zeroManager(String id) {//0元支付
        if (zeroPayManager == null) {
            zeroPayManager = new ZeroPay(this);
        }
        zeroPayManager.setZeroPayId(orderBespeak.wlmzType, id);
        zeroPayManager.request();
    }

    /**
     * Ignores events not addressed to this class; position 1 replaces the record and redraws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RegistrationPage event) {//全局消息
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        if (event.position == 1) {//就诊人病历信息
            dataRes = event.registration;//就诊人信息
            setIllData();
        }
    }


    /**
     * Returns true on SDK levels below 23. Otherwise it collects whichever of storage write,
     * camera, microphone and storage read are not granted, requests them together and returns
     * false if any are missing.
     */
    private boolean checkPermission() {
        boolean isTrue = true;
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            //权限判断
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            //开始申请
            if (permissions.size() != 0) {
                isTrue = false;
                //申请   权限的回调方法
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        REQ_PERMISSION_CODE);
            }
        }
        return isTrue;
    }


    /**
     * Picks one of three payment paths: type 1 sends a prepay request answered by 2367 or 2368;
     * otherwise a fee parsing to 0 pays directly through zeroManager; otherwise IsWlmz() chooses
     * between the fast pay screen and the regular pay screen.
     */
    private void prePayNumber() {//支付
        if (1 == orderBespeak.getWlmzSateType()) {//线上支付
            if (prePayManager == null) {
                prePayManager = new PrePayRequest(this);
            }
            prePayManager.setPrePayParams(//签到参数
                    orderBespeak.hzid,
                    orderBespeak.yyid,
                    orderBespeak.numid,
                    orderBespeak.jzrid,//就诊人id
                    orderBespeak.ddid,//订单id
                    orderBespeak.jzkh);//病历卡号
            prePayManager.request();
            dialogShow();//点击后显示
        } else {//其他平台
            if (NumberParser.parseDouble(orderBespeak.ghf) == 0D) {//0元支付
                zeroManager(orderBespeak.ddid);
                dialogShow();
            } else {
                //签到支付
                if (orderBespeak.IsWlmz()) {
                    // The fast pay screen takes ksid, ysid, ddid, yyid, ghf and "1" by position.
                    IntentHelper.startActivity(MRoomFastPayRegistrationActivity.class,
                            new String[]{
                                    orderBespeak.ksid,
                                    orderBespeak.ysid,
                                    orderBespeak.ddid,
                                    orderBespeak.yyid,
                                    orderBespeak.ghf,
                                    "1",
                            });
                } else {
                    // The regular pay screen receives a bean built from the order with "3" as its
                    // extra argument.
                    MRoomPayData payData = new MRoomPayData();
                    payData.orderid = orderBespeak.ddid;
                    payData.idcard = orderBespeak.zjhm;
                    payData.regfee = orderBespeak.ghf;
                    payData.hosId = orderBespeak.yyid;
                    payData.isWlmz = orderBespeak.isWlmz;
                    IntentHelper.startActivityWithBean(
                            MRoomPayRegistrationActivity.class,
                            payData,
                            "3");
                }

            }
        }
    }

    /**
     * Sends the sign-in for the given ddid; the reply returns as 228 or 227.
     */
    private void signIn(String id) {//签到
        if (orderSignManager == null) {
            orderSignManager = new OrderSignRequest(this);
        }
        orderSignManager.setOrderId(id);
        orderSignManager.request();
        dialogShow();
    }

    //    客服

    private void serviceTel() {//客服电话
        // Fetches the number once, with the reply arriving as 6200; later calls go straight to the
        // dialog.
        if (TextUtils.isEmpty(helperPhone)) {
            dialogShow();
            if (systemCommentListinfoManager == null) {
                systemCommentListinfoManager = new SysCommentRequest(this);
            }
            systemCommentListinfoManager.setHosTelNumKey();
            systemCommentListinfoManager.request();
        } else {
            callHelperDialog();
        }
    }

    /**
     * Toasts when the number is "nothing"; otherwise sets DialogType 1 so that confirming in
     * onDialogBack dials helperPhone.
     */
    private void callHelperDialog() {
        if ("nothing".equals(helperPhone)) {
            ToastUtils.showToast("抱歉，暂未开通");
        } else {
            DialogType = 1;
            dialogHint.setTitleText("");
            dialogHint.setContent("拨打客服电话\n\n" + helperPhone);//拨打电话
            dialogHint.setButtons("取消", "拨打");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCancelable(false);
            dialogHint.setCallback(this);
            dialogHint.show();
        }
    }

    /**
     * Reply from the evaluation screen: pageSize becomes count and token becomes info, and ddzt
     * "12" makes initData show them; a pageSize of 10 becomes 5 stars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PageEvent event) {//评论回调
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        if (event.pageIndex == 1) {
            orderBespeak.count = String.valueOf(event.pageSize);
            orderBespeak.info = event.token;
            orderBespeak.ddzt = "12";//评论完刷新数据
            initData();
        }
    }

    @Override
    protected void onDestroy() {//销毁
        // Stops both subscriber methods from receiving events after the activity is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}

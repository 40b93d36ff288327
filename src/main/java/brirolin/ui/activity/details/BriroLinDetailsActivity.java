/*
 * Shows one consultation's detail screen, its reply thread and the chat input, and drives the
 * footer actions from the consultation's status. The consult id arrives in intent extras, and
 * onNewIntent asks for details. onConsultDetails then passes them to setData, which picks privacy
 * mode, fills the header and calls setFootState to choose the footer. Callbacks from the base
 * class (message pages, send results, uploads, business results) and DocEvent bus events update
 * the shared consultInfo and re-run setFootState. Status changes are posted as AccountEvent
 * broadcasts so list and card screens can stay in step.
 */
package brirolin.ui.activity.details;

import modulebase.util.TextViewUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.list.library.view.refresh.head.RefreshCustomList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import brirolin.ResourceIds;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.net.res.details.ConsultMessage;
import brirolin.net.res.details.ConsultReplyRes;
import brirolin.ui.activity.BriroLinEvaluateActivity;
import brirolin.ui.adapter.ConsultReplyAdapter;
import brirolin.ui.adapter.BriroLinDetailsImageAdapter;

import modulebase.data.consult.ConsultInfo;
import modulebase.db.notify.NotifyUtil;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.AccountEvent;
import modulebase.ui.event.DocEvent;
import modulebase.ui.view.key.ChatKeyboardLayout;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会诊、图文详情
 */
public class BriroLinDetailsActivity extends MBaseConsultDataActivity {

    /**
     * Filled by setData from each details response and then changed in place by countdown ticks,
     * send results, business results and bus events; it is null until the first details response
     * arrives.
     */
    private ConsultInfo consultInfo;
    /**
     * Doctor id taken from the details response, used to open the doctor card from the buttons,
     * the title bar and back navigation.
     */
    private String acceptDocId;
    private String consultId;
    private UserPat pat;

    /**
     * Holds the reply thread; its item count also serves as the client-side key for messages being
     * sent.
     */
    private ConsultReplyAdapter adapter;
    private BriroLinDetailsImageAdapter imageAdapter;
    /**
     * At most one payment countdown exists; showPrompt cancels the old one before creating
     * another.
     */
    private CountDownTimer countDownTimer;
    private ChatKeyboardLayout chatKeyBoardLayout;

    private View view;
    /**
     * Detail header inflated with no parent; onChatMsg attaches it to the list only once the
     * oldest page of replies has loaded.
     */
    private View consultTopView;

    private TextView consultZanTv, consultMsgTv, patNameTv, patNameAccountTv,
            consultPayTimeTv, replyTv, patIllNameTv, consultAgainTv, optionCancelTv, optionPayTv,
            optionConsultTv, optionEvaluateTv, consultSeeTv, consltWaitTv, checkDetailTv, askDocTv;

    private RecyclerView lmagesRv;
    private ImageView patHeadIv;
    private RefreshCustomList lv;
    private RelativeLayout operationChoicenessRl, optionTypesRl;
    private TextView picLimitTv;
    private LinearLayout optionEvaluateLl, consultCancelLl;

    /**
     * True when the screen was opened with arg1 "1", or when setData finds the consult belongs to
     * another user; onNewIntent resets it to false only when switching to a different consult.
     */
    private boolean isPrivacy;// 隐私
    /**
     * Whether the current user has already liked the consult; set from the details response and
     * after a successful like request.
     */
    private boolean isZan;
    /**
     * Raw arg1 extra; it picks the privacy start state here and the navigation target in
     * onBackPressed.
     */
    private String typeBack;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views must be looked up before the keyboard, list listeners and header are set up
        // below.
        setContentView(ResourceIds.Layout.activity_brirolin_details, true);
        initViews();
        setBarBack();
        setBarColor();
        initkeyBoardLayout(chatKeyBoardLayout);
        lv.setOnLoadingListener(new RefreshListener());
        chatKeyBoardLayout.setVoiceForbid(false);
        initRequestManager();
        // consultId is set before onNewIntent so that a repeat of the same id in the launch intent
        // does not count as a switch.
        consultId = getStringExtra("arg0");
        typeBack = getStringExtra("arg1");
        isPrivacy = "1".equals(typeBack);
        pat = application.getUserInfo();
        // The list and header must exist before onNewIntent requests details, because the details
        // and message callbacks fill them.
        initTopView();
        // Passes the launch intent through the same path as later intents, which triggers the
        // first details request.
        onNewIntent(getIntent());
        // Registered last and unregistered in onDestroy; onBack receives DocEvent posts while the
        // screen is alive.
        EventBus.getDefault().register(this);
    }


    private void initViews() {
        consultCancelLl = findViewById(ResourceIds.Id.consult_cancel_ll);
        picLimitTv = findViewById(ResourceIds.Id.pic_limit_tv);
        optionTypesRl = findViewById(ResourceIds.Id.option_types_rl);
        consultPayTimeTv = (TextView) findViewById(ResourceIds.Id.consult_pay_time_tv);
        optionCancelTv = (TextView) findViewById(ResourceIds.Id.option_cancel_tv);
        optionPayTv = (TextView) findViewById(ResourceIds.Id.option_pay_tv);
        optionEvaluateLl = findViewById(ResourceIds.Id.option_evaluate_ll);
        optionConsultTv = (TextView) findViewById(ResourceIds.Id.option_consult_tv);
        optionEvaluateTv = (TextView) findViewById(ResourceIds.Id.option_evaluate_tv);
        consltWaitTv = (TextView) findViewById(ResourceIds.Id.conslt_wait_tv);
        consultAgainTv = (TextView) findViewById(ResourceIds.Id.consult_again_tv);
        operationChoicenessRl = findViewById(ResourceIds.Id.operation_choiceness_rl);
        consultSeeTv = (TextView) findViewById(ResourceIds.Id.consult_see_tv);
        view = findViewById(ResourceIds.Id.view);
        consultZanTv = (TextView) findViewById(ResourceIds.Id.consult_zan_tv);
        askDocTv = (TextView) findViewById(ResourceIds.Id.ask_doc_tv);
        chatKeyBoardLayout = (ChatKeyboardLayout) findViewById(ResourceIds.Id.chat_key_board_layout);
        patNameTv = (TextView) findViewById(ResourceIds.Id.pat_name_tv);
        checkDetailTv = (TextView) findViewById(ResourceIds.Id.check_detail_tv);
        lv = (RefreshCustomList) findViewById(ResourceIds.Id.lv);
        /*-----click------*/
        patNameTv.setOnClickListener(this);
        optionCancelTv.setOnClickListener(this);
        askDocTv.setOnClickListener(this);
        consultAgainTv.setOnClickListener(this);
        optionConsultTv.setOnClickListener(this);
        optionPayTv.setOnClickListener(this);
        optionEvaluateTv.setOnClickListener(this);
        consultZanTv.setOnClickListener(this);
        checkDetailTv.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called before the extras are read, so the lookups below see the new intent.
        refreshIntent(intent);

        // A "consultId" extra takes priority over "arg0", so both a notification-style intent and
        // the normal launch arguments can choose the consult.
        String consultIdNew = getStringExtra("consultId");
        if (TextUtils.isEmpty(consultIdNew)) {
            consultIdNew = getStringExtra("arg0");
        }

        // Only a different, non-empty id resets the screen: the loading state and both title texts
        // are cleared, and privacy starts at false until setData decides ownership again. The same
        // id only refreshes.
        if (!TextUtils.isEmpty(consultIdNew) && !consultIdNew.equals(consultId)) {
            loadingRest();
            setBarTvText(1, "");
            setBarTvText(2, "");
            consultId = consultIdNew;
            isPrivacy = false;
        }
        // Published on the application while this screen is showing a consult; onDestroy clears
        // it.
        application.currentConsultId = consultId;
        doRequestDetails(consultId, isPrivacy);
    }

    @Override
    protected void onLoginNew() {
        // After a new login, ownership may change, so the loading state is reset and the details
        // are requested again.
        loadingRest();
        doRequestDetails(consultId, isPrivacy);
    }

    @SuppressLint("WrongConstant")
    public void initTopView() {
        adapter = new ConsultReplyAdapter(application);
        adapter.setOnItemActionListener(new SendListener());
        lv.setAdapter(adapter);
        lv.setOnLoadingListener(new RefreshListener());
        lv.setOnScrollListener(new ScrollListener());
        // A 100 px transparent footer leaves space below the last reply, so the bottom message is
        // not hidden behind the footer controls.
        TextView footer = new TextView(this);
        footer.setHeight(100);
        footer.setBackgroundColor(0);
        lv.addFooterView(footer);
        lv.setHeadType(2);
        adapter.setPatient(pat);
        consultTopView = LayoutInflater.from(this).inflate(ResourceIds.Layout.item_head_consult_details, null);
        consultTopView.findViewById(ResourceIds.Id.video_date_ll).setVisibility(View.GONE);
        patIllNameTv = (TextView) consultTopView.findViewById(ResourceIds.Id.pat_ill_name_tv);
        consultMsgTv = (TextView) consultTopView.findViewById(ResourceIds.Id.consult_msg_tv);
        patHeadIv = (ImageView) consultTopView.findViewById(ResourceIds.Id.Pat_iv);
        patNameAccountTv = (TextView) consultTopView.findViewById(ResourceIds.Id.pat_name_account_tv);
        replyTv = (TextView) consultTopView.findViewById(ResourceIds.Id.reply_tv);
        lmagesRv = (RecyclerView) consultTopView.findViewById(ResourceIds.Id.lmages_rv);
        // Attached images show three per row.
        lmagesRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new BriroLinDetailsImageAdapter(this);
        lmagesRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(true);
    }

    // 请求会诊详情成功
    @Override
    protected void onConsultDetails(ConsultInfoDTO consultInfoDTO) {
        // Removes any pending system notification for this consult once its details are on screen.
        NotifyUtil.cancelNotify(this, consultId);
        setData(consultInfoDTO);
        setLastShow();
    }

    // 显示表情，语音，照片时滚动
    @Override
    protected void showKeyboard(boolean isImageShow) {
        // Only showing the emoji, voice or photo panel scrolls to the bottom; hiding it leaves the
        // position alone.
        if (isImageShow) {
            setLastShow();
        }
    }

    // 显示最后一条数据
    private void setLastShow() {
        // One past the adapter count also covers the footer spacer, so the list lands on its very
        // end.
        lv.setSelection(adapter.getCount() + 1);
    }

    private void setData(ConsultInfoDTO detailsDTO) {
        consultInfo = detailsDTO.consultInfo;
        // The server's payment wait is copied onto consultInfo before setFootState reads the
        // remaining time from it.
        consultInfo.payWaitSeconds = detailsDTO.payWaitSeconds;
        isZan = detailsDTO.isPraise();

        // Stays empty when nobody is logged in, so no consult counts as the user's own.
        String myId = "";
        if (pat != null) {
            myId = pat.id;// 未登录时 pat 为空
        }
        UserPat userPat = detailsDTO.userPat;
        boolean isMe = myId.equals(userPat.id);// 是否是自己的详情

        // Someone else's consult always switches to privacy mode; nothing in setData switches it
        // back.
        if (!isMe) {
            isPrivacy = true;
        }

        adapter.setPrivacyMode(isPrivacy);

        // 会诊信息
        patNameTv.setText(consultInfo.getConsulterName(isPrivacy) + "   "
                + consultInfo.getGender() + "   " + consultInfo.consulterAge + ""+"");
        patIllNameTv.setText(consultInfo.illnessName);
        consultMsgTv.setText(consultInfo.consultContent);

        ArrayList<String> imgs = detailsDTO.getImageUrls();
        // The image adapter is told about ownership as well as the image list.
        imageAdapter.setMe(isMe);
        imageAdapter.setData(imgs);
        // 医生信息
        DocRes userDocVo = detailsDTO.userDocVo;
        // A platform consult shows a blank title and hides the doctor head; a continuation consult
        // with a doctor shows that doctor's name and avatar.
        if ("PLATFORMPIC".equals(consultInfo.consultType)) {
            setBarTvText(1, "");
            setDocHead(false, "", "");
        }
        if ("".equals(consultInfo.consultType) && userDocVo == null) {
            setBarTvText(1, "");
            setDocHead(false, "", "");
        }
        if ("".equals(consultInfo.consultType) && userDocVo != null) {
            setBarTvText(1, userDocVo.docName);
            setDocHead(true, userDocVo.docAvatar, userDocVo.docGender);
        }
        if ("CONTINUATION_CONSULT".equals(consultInfo.consultType) && userDocVo != null) {
            setBarTvText(1, userDocVo.docName);
            setDocHead(true, userDocVo.docAvatar, userDocVo.docGender);
        }

        // acceptDocId and deptName are taken from the doctor whenever one exists, whatever the
        // consult type.
        if (userDocVo != null) {
            acceptDocId = userDocVo.id;
            consultInfo.deptName = userDocVo.deptName;
        }
        // 用户信息
        if (userPat != null) {
            // The placeholder is chosen from the patient's gender code while the avatar loads.
            ImageLoader.loadWithPlaceholder(this, userPat.patAvatar, GenderUtils.genderToPatientCode(userPat.patGender), patHeadIv);
        }
        patNameAccountTv.setText(userPat.getPatName(isPrivacy));

        // An unparsable reply count is treated as 0, which leaves the count off the header line.
        setReplyData(NumberParser.parseInt(consultInfo.getReplyCount(), 0), consultInfo.createTime);

        // 尾布局
        setFootState();

        // Tells the "my consults" page the current reply count for this consult id (code 1, count
        // in extra).
        AccountEvent event = new AccountEvent();
        event.addClassNames(new String[]{"MDocQueryConsultMePager"});
        event.code = 1;
        event.name = consultInfo.id;
        event.extra = consultInfo.replyCount;
        EventBus.getDefault().post(event);
        // Featured consults also push their read count (in account) and like count (in password)
        // to the featured list and doctor card with code 8.
        if (consultInfo.isChoice) {
            event = new AccountEvent();
            event.addClassNames("MDocQueryConsultChoicenessPager", "MDocCardActivity");
            event.code = 8;
            event.account = consultInfo.getReadCount();
            event.password = consultInfo.getPraiseCount();
            event.name = consultId;
            EventBus.getDefault().post(event);
        }
    }

    // 医生回复的条数
    private void setReplyData(int replyCount, Date nowDate) {
        String text = "";
        if (nowDate != null) {
            // For example, a create time and 3 replies give the formatted date, then "  |  ", then
            // "3". With 0 replies the text ends at the separator, and with no date only the count
            // remains.
            text = DateUtil.formatDate(nowDate) + "  |  ";
        }
        if (replyCount != 0) {
            text = text + replyCount + "";
        }
        replyTv.setText(text);
    }

    /**
     * 开启支付倒计时
     */
    public void showPrompt(int time) {
        // The input is in seconds. For example, 900 gives a 900000 ms countdown that ticks once
        // per second.
        long timeSecond = time * 1000;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(timeSecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                consultPayTimeTv.setText("" + getDataFormatms1(millisUntilFinished) + "内完成支付,超时订单自动取消");
                // The remaining time on consultInfo is counted down once per tick, so a later
                // setFootState sees the reduced value.
                consultInfo.reduceTime();
                Logger.logError("");
            }

            @Override
            public void onFinish() {
                ToastUtils.showToast("");
                // 刷新详情
                doRequestDetails(consultId, isPrivacy);
                AccountEvent event = new AccountEvent();
                event.addClassNames(new String[]{"MDocQueryConsultMePager"});
                event.code = 5;
                event.account = consultInfo.getReadCount();
                event.password = consultInfo.getPraiseCount();
                event.name = consultId;
                EventBus.getDefault().post(event);
            }
        };
        countDownTimer.start();
    }

    /**
     * 格式化剩余时间
     */
    public static String getDataFormatms1(long timemillis) {
        SimpleDateFormat date = new SimpleDateFormat("");
        date.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return date.format(timemillis);
    }

    /**
     * 根据会诊状态控制底部布局
     */
    @SuppressLint("WrongConstant")
    private void setFootState() {
        // A missing or non-numeric status becomes -2, which reaches the default branch and hides
        // every footer control.
        int status = NumberParser.parseInt(consultInfo.consultStatus, -2);

        // A private view of a consult that is not featured shows a toast and closes the screen;
        // later steps never run.
        if (isPrivacy && !consultInfo.isChoice) {// 如果不是自己,也不是精选会诊,跳出
            ToastUtils.showToast("");
            finish();
            return;
        }
        // A private view of a featured consult always uses the featured layout, whatever the real
        // status.
        if (isPrivacy && consultInfo.isChoice) { // 判断是否是自己的订单,跟会诊状态没关系
            status = 6;
        }

        /*----------------------状态操作--------------------*/
        switch (status) {
            case -1:
                picLimitTv.setVisibility(View.GONE);
                optionTypesRl.setVisibility(View.GONE);
                optionEvaluateLl.setVisibility(View.GONE);
                consltWaitTv.setVisibility(View.GONE);
                consultAgainTv.setVisibility(View.GONE);
                operationChoicenessRl.setVisibility(View.GONE);
                chatKeyBoardLayout.setVisibility(View.GONE);
                consultCancelLl.setVisibility(View.VISIBLE);
                break;
            // Awaiting payment: everything is hidden first, then the pay row is shown, and the
            // timer and its label run only while time remains.
            case 0:
                consultCancelLl.setVisibility(View.GONE);
                picLimitTv.setVisibility(View.GONE);
                optionTypesRl.setVisibility(View.GONE);
                optionEvaluateLl.setVisibility(View.GONE);
                consltWaitTv.setVisibility(View.GONE);
                consultAgainTv.setVisibility(View.GONE);
                operationChoicenessRl.setVisibility(View.GONE);
                chatKeyBoardLayout.setVisibility(View.GONE);
                if (consultInfo.getOverTime() > 0) {
                    showPrompt(consultInfo.getOverTime());
                }
                optionTypesRl.setVisibility(View.VISIBLE);
                consultPayTimeTv.setVisibility(consultInfo.getOverTime() <= 0 ? View.GONE : View.VISIBLE);
                // The pay button shows the fee from getPayFee.
                optionPayTv.setText(consultInfo.getPayFee());
                break;
            case 3:
                // Status 3 with a last replier shows the chat input, limited by the remaining
                // reply count. Without a last replier it falls through to the waiting layout of
                // statuses 1 and 2.
                if (!TextUtils.isEmpty(consultInfo.lastReplierId)) {// 进行中
                    // 无法评价
                    consultCancelLl.setVisibility(View.GONE);
                    optionTypesRl.setVisibility(View.GONE);
                    consltWaitTv.setVisibility(View.GONE);
                    operationChoicenessRl.setVisibility(View.GONE);
                    consultAgainTv.setVisibility(View.GONE);
                    optionEvaluateLl.setVisibility(View.GONE);
                    setBarTvText(2, "");
                    showlimitTv(consultInfo.getReplynum(), true);
                    break;
                }
                // 还没有回复人时按等待回复显示
            case 1:
            case 2:
                consultCancelLl.setVisibility(View.GONE);
                picLimitTv.setVisibility(View.GONE);
                optionTypesRl.setVisibility(View.GONE);
                optionEvaluateLl.setVisibility(View.GONE);
                consultAgainTv.setVisibility(View.GONE);
                operationChoicenessRl.setVisibility(View.GONE);
                chatKeyBoardLayout.setVisibility(View.GONE);
                consltWaitTv.setVisibility(View.VISIBLE);
                // Tells the user to wait for the doctor and shows the automatic refund time from
                // get48HowTime.
                consltWaitTv.setText("请等待医生回复  " + consultInfo.get48HowTime() + "未回复自动退款");
                break;
            // Status 4 offers evaluation only when no replies remain, and showlimitTv decides the
            // input and the limit label.
            case 4:
                // 隐藏
                consultCancelLl.setVisibility(View.GONE);
                optionTypesRl.setVisibility(View.GONE);
                consltWaitTv.setVisibility(View.GONE);
                operationChoicenessRl.setVisibility(View.GONE);
                setBarTvText(2, "");
                // 再次会诊
                consultAgainTv.setVisibility(View.GONE);
                optionEvaluateLl.setVisibility(consultInfo.getReplynum() == 0 ? View.VISIBLE : View.GONE);
                showlimitTv(consultInfo.getReplynum(), false);
                break;
            // Privacy views get read-only statistics and the like button, with its selected state
            // from isZan. The owner gets the limited chat input and a consult-again button once
            // replies run out.
            case 6:// 精选
                if (isPrivacy) {
                    consultCancelLl.setVisibility(View.GONE);
                    picLimitTv.setVisibility(View.GONE);
                    optionTypesRl.setVisibility(View.GONE);
                    optionEvaluateLl.setVisibility(View.GONE);
                    consltWaitTv.setVisibility(View.GONE);
                    consultAgainTv.setVisibility(View.GONE);
                    chatKeyBoardLayout.setVisibility(View.GONE);
                    operationChoicenessRl.setVisibility(View.VISIBLE);
                    consultSeeTv.setText("" + consultInfo.getReadCount());
                    consultZanTv.setText(consultInfo.getPraiseCount());
                    consultZanTv.setSelected(isZan);
                } else {
                    consultCancelLl.setVisibility(View.GONE);
                    optionTypesRl.setVisibility(View.GONE);
                    consltWaitTv.setVisibility(View.GONE);
                    operationChoicenessRl.setVisibility(View.GONE);
                    optionEvaluateLl.setVisibility(View.GONE);
                    consultAgainTv.setVisibility(consultInfo.getReplynum() == 0 ? View.VISIBLE : View.GONE);
                    showlimitTv(consultInfo.getReplynum(), false);
                }
                break;
            case 5:
            default:
                consultCancelLl.setVisibility(View.GONE);
                picLimitTv.setVisibility(View.GONE);
                optionTypesRl.setVisibility(View.GONE);
                optionEvaluateLl.setVisibility(View.GONE);
                consltWaitTv.setVisibility(View.GONE);
                consultAgainTv.setVisibility(View.GONE);
                operationChoicenessRl.setVisibility(View.GONE);
                chatKeyBoardLayout.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void showlimitTv(Integer replyNum, boolean isHavePlat) {
        Logger.logError("numm", replyNum + "  ");
        if (replyNum <= -1) {
            picLimitTv.setVisibility(View.GONE);
            chatKeyBoardLayout.setVisibility(View.VISIBLE);
        } else if (replyNum == 0 && !isHavePlat) {// 都不显示就不操作了
            picLimitTv.setVisibility(View.GONE);
            chatKeyBoardLayout.setVisibility(View.GONE);
        } else if (replyNum == 0 && isHavePlat) {
            picLimitTv.setVisibility(View.VISIBLE);
            chatKeyBoardLayout.setVisibility(View.GONE);
            chatKeyBoardLayout.closeKeyboard();
            picLimitTv.setText("您的回复条数已用完，暂无法回复");
        } else {
            // The remaining count goes in the middle slot of a colored span, for example replyNum
            // 2 puts "2" there.
            Spanned text = MoneyFormat.getColorSpanned(new String[]{"", "", ""},
                    new String[]{"", replyNum + "", ""});
            picLimitTv.setText(text);
            picLimitTv.setVisibility(View.VISIBLE);
            chatKeyBoardLayout.setVisibility(View.VISIBLE);
        }
    }

    // 消息列表回调(isFirst:是否首次加载，isLastPage:是否已没有更早的消息，success:是否成功)
    @Override
    protected void onChatMsg(List<ConsultReplyRes> res, boolean isFirst, boolean isLastPage, boolean success) {
        // The refresh animation is stopped before the success check, so a failed load does not
        // leave the spinner running.
        lv.onRenovationComplete(); // 结束加载动画
        if (!success) {
            return;
        }

        if (isFirst) { // 首次加载
            // The header is detached before the items are replaced, so it is never added twice
            // when the first page is also the last.
            lv.removeHeaderView(consultTopView);
            adapter.setItems(res);
            NotifyUtil.cancelNotify(this, consultId);// 取消通知
        } else {
            // Older pages go in at index 0, above the messages already loaded.
            adapter.addMessages(0, res); // 刷新成功后加入数据
        }
        // Pull-to-load is turned off on the last page, and only then does the detail header sit on
        // top of the oldest message.
        lv.setRefreshEnabled(!isLastPage); // 是否允许刷新
        if (isLastPage) {
            lv.addHeaderView(consultTopView); // 加入顶部布局
        }
        if (res.size() > 1) {
            isConsultDetailShow = false;
        }
        // Selecting the count of the new batch keeps the view near the join between the new and
        // the old messages.
        lv.postSetSelection(res.size());
    }

    // 准备发送消息 1.文本 2.图片 3.录音
    @Override
    protected void onChatPrepare(int type, String content) {
        ConsultMessage message = null;
        switch (type) {
            case 1:
                // The message is created with the type tag the server expects: TEXT, PIC or AUDIO.
                message = adapter.createMessage("TEXT", content, 0);
                break;
            case 2:
                message = adapter.createMessage("PIC", content, 0);
                // Picture and audio messages get is7NError set to true; onUploadingImage sets it
                // back to false once the upload succeeds.
                message.is7NError = true;
                break;
            case 3:
                message = adapter.createMessage("AUDIO", content, 0);
                message.is7NError = true;
                break;
        }

        // Any type other than 1, 2 or 3 produces no message, and nothing is added or sent.
        if (message == null) {
            return;
        }

        // 添加到列表中
        ConsultReplyRes item = new ConsultReplyRes();
        // The adapter count before insertion becomes the client key, for example "5" for a list of
        // five. Send results and upload results use this key to find the item.
        item.clientStr = String.valueOf(adapter.getCount());
        message.clientStr = item.clientStr;
        item.consultMessage = message;
        item.userPat = pat;
        adapter.addItem(item);

        // 开始发送聊天请求
        onSendMsgReq(message);

        // 最后一条置位
        setLastShow();
    }

    // 聊天机制状态
    @Override
    protected void onChatReplyState(ConsultMessage message, String clientStr, boolean success) {
        // 更新item状态(无论成功失败)
        int type = success ? 0 : 2;
        // The item's send state becomes 0 on success or 2 on failure. A failure stops here and
        // leaves the counters unchanged.
        adapter.updateSendType(clientStr, type);

        if (!success) {
            return;
        }

        // 更新视图统计
        consultInfo.upDateReplynum();
        setFootState();

        // 更新头部信息
        int replyCount = NumberParser.parseInt(consultInfo.getReplyCount(), 0) + 1;
        consultInfo.replyCount = String.valueOf(replyCount);
        setReplyData(replyCount, consultInfo.createTime);

        // Copies the server's final content onto the local item with the same client key, for
        // example the uploaded file address, and redraws the list.
        if (message != null && !TextUtils.isEmpty(message.clientStr)) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (message.clientStr.equals(adapter.getItems().get(i).clientStr)) {
                    adapter.getItems().get(i).consultMessage.replyContent = message.replyContent;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // The featured list gets the new reply count with code 1.
        AccountEvent event = new AccountEvent();
        event.addClassNames(new String[]{"MDocQueryConsultChoicenessPager"});
        event.code = 1;
        event.name = consultInfo.id;
        event.extra = consultInfo.replyCount;
        EventBus.getDefault().post(event);
    }

    // 图片上传回调
    @Override
    protected void onUploadingImage(AttaRes res, String clientStr, boolean success) {
        // 上传失败
        if (!success) {
            // A failed upload only marks the matching item as failed; no message request is made.
            adapter.markSendFailed(clientStr);
            return;
        }
        ConsultMessage message = adapter.findMessage(clientStr);
        if (message == null) { // 消息为空，是错误状态
            ToastUtils.showToast("");
            return;
        }
        // The uploaded file's address replaces the local content before the message is sent.
        message.replyContent = res.getUrl();
        message.is7NError = false;
        adapter.notifyDataSetChanged();
        // 开始发送聊天请求
        onSendMsgReq(message);
    }

    // 业务请求成功
    @Override
    protected void onBusinessSucceed(int type, ConsultInfo consultInfo) {
        // Business types match the requests made here: 3 is cancel, 4 is like, and the dialog
        // sends 1 or 2.
        switch (type) {
            case 1:
                // Type 1 refreshes the details and posts code 2 for this consult to the "my
                // consults" page.
                doRequestDetails(consultId, isPrivacy);
                AccountEvent event = new AccountEvent();
                event.addClassNames(new String[]{"MDocQueryConsultMePager"});
                event.name = this.consultInfo.id;
                event.code = 2;
                EventBus.getDefault().post(event);
                break;
            case 3:
                // 取消请求成功
                this.consultInfo.consultStatus = "-1";
                setFootState();
                // 通知动态取消
                AccountEvent event2 = new AccountEvent();
                event2.addClassNames(new String[]{"MDocQueryConsultMePager"});
                event2.code = 5;
                event2.name = this.consultInfo.id;
                EventBus.getDefault().post(event2);
                break;
            case 4:
                // The parameter hides the field of the same name, so this.consultInfo is used. An
                // unparsable like count counts as 0, so "7" becomes "8" and a bad value becomes
                // "1".
                int count = NumberParser.parseInt(this.consultInfo.getPraiseCount(), 0);
                this.consultInfo.praiseCount = String.valueOf(count + 1);
                consultZanTv.setText(String.valueOf(count + 1));
                isZan = true;
                consultZanTv.setSelected(isZan);

                AccountEvent event4 = new AccountEvent();
                event4.addClassNames("MDocQueryConsultChoicenessPager", "MDocCardActivity");
                event4.code = 8;
                event4.account = this.consultInfo.getReadCount();
                event4.password = this.consultInfo.getPraiseCount();
                event4.name = consultId;
                // This code-8 post sets enabled to true, unlike the code-8 post in setData.
                event4.enabled = true;
                EventBus.getDefault().post(event4);
                break;
        }
    }

    /**
     * listView滚动监听回调
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onChatTopIndex(int mFirstPosition) {
        // Position 0 means the detail header is the first visible row; any other position shows
        // the jump button that scrolls back to it.
        boolean isConsultDetail = mFirstPosition == 0;
        if (!isConsultDetail) {
            isConsultDetailShow = false;
            checkDetailTv.setVisibility(View.VISIBLE);
            TextViewUtils.setTextWithDrawable(this, checkDetailTv, ResourceIds.Mipmap.arrow_top, "", 2);
        } else {
            isConsultDetailShow = true;
            checkDetailTv.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks whether the detail header is in view; the jump button acts only while it is false.
     */
    private boolean isConsultDetailShow = false;

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id.pat_name_tv) {// 判断是否是自己
            if (isPrivacy) return;

        } else if (id == ResourceIds.Id.option_cancel_tv) {
            onDialogHint(1);

        } else if (id == ResourceIds.Id.ask_doc_tv || id == ResourceIds.Id.consult_again_tv || id == ResourceIds.Id.option_consult_tv) {
            // All three buttons open the card of the doctor from the details, which stays null
            // before details load.
            IntentHelper.startActivity(application.classFor("MDocCardActivity"), acceptDocId);

        } else if (id == ResourceIds.Id.option_pay_tv) {
            // The payment screen receives "3", the consult id, the fee and the remaining seconds
            // as a string.
            IntentHelper.startActivity(application.classFor("PayConsultActivity"),
                    "3", consultInfo.id, consultInfo.payFee, consultInfo.getOverTime() + "");

        } else if (id == ResourceIds.Id.option_evaluate_tv) {
            IntentHelper.startActivity(BriroLinEvaluateActivity.class,
                    consultInfo.consultType, consultInfo.id);

        } else if (id == ResourceIds.Id.consult_zan_tv) {
            // Liking requires a login: a logged-out user is sent to the login screen instead.
            if (!isLogin) {
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                ToastUtils.showToast("");
                return;
            }
            if (isZan) {
                ToastUtils.showToast("");
                return;
            }
            // The like request's success comes back through onBusinessSucceed with type 4.
            doRequestBusiness(4, consultInfo.id);

        } else if (id == ResourceIds.Id.check_detail_tv) {//查看详情
            if (!isConsultDetailShow) {
                lv.setSelection(0);
                isConsultDetailShow = true;
                checkDetailTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void option() {
        // 展示取消对话框
        onDialogHint(2);
    }

    @Override //打开医生信息
    protected void optionTitle() {
        // The doctor card opens only when details are loaded, the consult is a doctor consult and
        // a doctor id is known.
        if (consultInfo == null) return;
        if (!consultInfo.isDocConsult()) return;
        if (TextUtils.isEmpty(acceptDocId)) return;
        IntentHelper.startActivity(application.classFor("MDocCardActivity"), acceptDocId);
    }

    @Override // 对话框确定回调
    public void onDialogBack(int type, int status, String... searchStr) {
        // Only dialog status 2 acts. The branch uses showType, set when the dialog was opened, not
        // the type argument.
        if (status != 2) return;
        switch (showType) {
            case 1:// 取消订单
                doRequestBusiness(3, consultId);
                break;
            case 2:
                // Dialog 2 sends business type 2 for platform consults and type 1 for all others.
                doRequestBusiness("PLATFORMPIC".equals(consultInfo.consultType) ? 2 : 1, consultId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // typeBack decides the exit: 1 is a normal back, 2 clears back to the query screen and 3
        // opens the doctor card. Any other value just closes.
        switch (NumberParser.parseInt(typeBack)) {
            case 1:
                super.onBackPressed();
                return;
            case 2:
                IntentHelper.startActivityClearTop(application.classFor("MDocQueryActivity"));
                break;
            case 3:
                IntentHelper.startActivity(application.classFor("MDocCardActivity"), acceptDocId);
                break;
        }
        // When this screen is the only one in its task, the main screen is started so closing it
        // does not leave the app.
        if (isTaskRoot()) IntentHelper.startActivity(application.classFor("MainActivity"));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent event) {
        // Events are ignored unless this class is addressed and the event names this consult.
        if (!event.isAllowed(getClass())) return;
        if (!consultId.equals(event.name)) return;
        switch (event.code) {
            case 1:
                // Code 1 moves a waiting consult (1 or 2) to in-progress (3) at once, then
                // requests the details again to confirm.
                String status = consultInfo.consultStatus;
                if ("1".equals(status) || "2".equals(status)) {
                    consultInfo.consultStatus = "3";
                    setFootState();
                }
                doRequestDetails(consultId, isPrivacy);
                break;
            case 2:// 刷新
                doRequestDetails(consultId, isPrivacy);
                break;
            case 6:// 精选
                consultInfo.consultStatus = "6";
                setFootState();
                break;
            case 7:
                consultInfo.consultStatus = "2";
                setFootState();
                break;
            case 9:
                consultInfo.consultStatus = "-1";
                setFootState();
                break;
            case 10:
                // Code 10 marks the consult cancelled and also sets its pay status to "0" before
                // the footer redraws.
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";
                setFootState();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped so its finish callback cannot request details or post events
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the id published in onNewIntent, so the application no longer reports this
        // consult as open.
        application.currentConsultId = "";
    }



}

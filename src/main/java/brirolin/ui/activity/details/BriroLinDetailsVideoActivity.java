/*
 * Shows one consultation to the patient: a header with the illness, request text, hoped time,
 * images and reply count, a paged chat list of replies, and a footer whose controls depend on the
 * consult status. onNewIntent picks the consult id and requests details. The overridden callbacks
 * (onConsultDetails, onChatMsg, onChatReplyState, onBusinessSucceed) and the DocEvent subscriber
 * update the shared consultInfo, then call setFootState to rebuild the footer from it. While the
 * footer shows the pending-payment row, a Handler counts payWaitSeconds down once per second and
 * posts an AccountEvent when it reaches zero.
 */
package brirolin.ui.activity.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.date.DateDiff;
import com.list.library.view.refresh.head.RefreshCustomList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brirolin.R;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.net.res.details.ConsultMessage;
import brirolin.net.res.details.ConsultReplyRes;
import brirolin.ui.activity.BriroLinEvaluateActivity;
import brirolin.ui.adapter.ConsultReplyAdapter;
import brirolin.ui.adapter.BriroLinDetailsImageAdapter;
import brirolin.ui.view.VideoChatKeyboardLayout;

import modulebase.data.consult.ConsultInfo;
import modulebase.db.notify.NotifyUtil;
import modulebase.image.ImageLoader;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.AccountEvent;
import modulebase.ui.event.DocEvent;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：视频
 */
public class BriroLinDetailsVideoActivity extends MBaseConsultDataActivity {

    /**
     * Status and counters of the shown consult. setData and onConsultDetailsComplete replace it,
     * and bus events, business results, sends and the countdown change it in place. It is null
     * until the first details response, so everything that reads it needs setData to have run.
     */
    private ConsultInfo consultInfo;
    /**
     * Doctor from the last details response; when null, optionTitle does nothing and the title
     * shows a generic text.
     */
    private DocRes doc;

    /**
     * Id of the consult on screen, taken from the "arg0" or "consultId" extras; bus events whose
     * name differs from it are ignored.
     */
    private String consultId;
    private VideoChatKeyboardLayout chatKeyLayout;

    /**
     * A single countdown for the payment deadline, created with the activity so its messages run
     * on the thread that built it.
     */
    private PayCountdownHandler handleTime = new PayCountdownHandler();
    private RefreshCustomList consultList;
    private ConsultReplyAdapter adapter;

    private View consultTopView;
    /**
     * True while consultTopView is attached as a list header, so it is added at most once and
     * onChatTopIndex knows index 0 is the header.
     */
    private boolean isHasTopView;
    private TextView patIllNameTv;
    private TextView consultMsgTv;
    private ImageView patHeadIv;
    private TextView patNameAccountTv;
    private TextView replyTv;
    private RecyclerView lmagesRv;
    private BriroLinDetailsImageAdapter imageAdapter;

    private TextView videoPatTv;
    private TextView videoDateTv;
    private TextView videoLookTv;
    private TextView videoConsultTagTv;
    private LinearLayout option1Ll;
    private TextView optionAgainTv;
    private TextView optionEvaluateTv;
    private RelativeLayout option2Rl;
    private TextView optionPayTimeTv;
    private TextView optionCancelTv;
    private TextView optionPayTv;
    private TextView optionConsultAgainTv;
    private LinearLayout option4Ll;
    private LinearLayout option5Ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brirolin_details_video, true);
        setBarBack();
        setBarColor();
        // Order matters: initGui finds the views that initTop, initChat and initFoot then
        // configure, and initTop hides videoLookTv found here.
        initGui();
        initTop();
        initChat();
        initFoot();
        initRequestManager();
        // Reuses the new-intent path for the first launch, so the consult id comes from the launch
        // extras and the first details request is sent here.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化view
     */
    private void initGui() {
        videoPatTv= (TextView) findViewById(R.id.video_pat_tv);
        videoLookTv= (TextView) findViewById(R.id.video_look_tv);
        option1Ll= (LinearLayout) findViewById(R.id.option_1_ll);
        optionAgainTv= (TextView) findViewById(R.id.option_again_tv);
        optionEvaluateTv= (TextView) findViewById(R.id.option_evaluate_tv);
        option2Rl= (RelativeLayout) findViewById(R.id.option_2_rl);
        optionPayTimeTv= (TextView) findViewById(R.id.option_pay_time_tv);
        optionCancelTv= (TextView) findViewById(R.id.option_cancel_tv);
        optionPayTv= (TextView) findViewById(R.id.option_pay_tv);
        optionConsultAgainTv= (TextView) findViewById(R.id.option_consult_again_tv);
        option4Ll= (LinearLayout) findViewById(R.id.option_4_ll);
        option5Ll = (LinearLayout) findViewById(R.id.option_5_ll);
        chatKeyLayout= (VideoChatKeyboardLayout) findViewById(R.id.chat_key_board_layout);
        consultList= (RefreshCustomList) findViewById(R.id.lv);
        videoConsultTagTv= (TextView) findViewById(R.id.video_consult_tag_tv);

        // onClick(int) below branches on each of these ids.
        videoLookTv.setOnClickListener(this);
        optionAgainTv.setOnClickListener(this);
        optionEvaluateTv.setOnClickListener(this);
        optionCancelTv.setOnClickListener(this);
        optionPayTv.setOnClickListener(this);
        optionConsultAgainTv.setOnClickListener(this);
    }

    private void initChat() {
        chatKeyLayout.setViewInit(this);
        // Input starts disabled; setReplyPupop enables it only when the remaining reply count is
        // above zero.
        chatKeyLayout.setUnavailable(true);

        adapter = new ConsultReplyAdapter(application);
        adapter.setPatient(application.getUserInfo());
        adapter.setOnItemActionListener(new SendListener());
        consultList.setAdapter(adapter);
        consultList.setOnLoadingListener(new RefreshListener());

        //底部留白
        TextView lastView = new TextView(this);
        // A transparent 100-pixel footer leaves blank space below the last message.
        lastView.setHeight(100);
        lastView.setBackgroundColor(Color.TRANSPARENT);
        consultList.addFooterView(lastView);
        consultList.setHeadType(2);
        consultList.setOnScrollListener(new ScrollListener());
    }

    private void initFoot() {
        // Hides every footer variant so that setFootState(true) can show just the one that fits
        // the current status.
        videoConsultTagTv.setVisibility(View.GONE);
        //foot
        option1Ll.setVisibility(View.GONE);
        option2Rl.setVisibility(View.GONE);
        chatKeyLayout.setVisibility(View.GONE);
        option4Ll.setVisibility(View.GONE);
        option5Ll.setVisibility(View.GONE);
        optionConsultAgainTv.setVisibility(View.GONE);

        chatKeyLayout.setOnVideoKeyboardListener(new VideoKeyboardListener());
    }


    /**
     * 初始化top
     */
    private void initTop() {
        // Inflated without a parent; onChatMsg attaches it as the list header only once the oldest
        // page has been loaded.
        consultTopView = LayoutInflater.from(this).inflate(R.layout.item_head_consult_details, null);
        patIllNameTv= (TextView) consultTopView.findViewById(R.id.pat_ill_name_tv);
        consultMsgTv= (TextView)consultTopView. findViewById(R.id.consult_msg_tv);
        videoDateTv= (TextView)consultTopView. findViewById(R.id.video_date_tv);

        patHeadIv= (ImageView)consultTopView. findViewById(R.id.Pat_iv);
        patNameAccountTv = (TextView)consultTopView. findViewById(R.id.pat_name_account_tv);
        replyTv= (TextView) consultTopView.findViewById(R.id.reply_tv);
        lmagesRv= (RecyclerView) consultTopView.findViewById(R.id.lmages_rv);
        // Attached images are laid out three per row.
        lmagesRv.setLayoutManager(new GridLayoutManager(this,3));
        imageAdapter=new BriroLinDetailsImageAdapter(this);
        lmagesRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(true);
        videoLookTv.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        String id = getStringExtra("arg0");
        String cid = getStringExtra("consultId");
        // Any non-empty "push" extra counts as a launch from a notification, whose target id is in
        // "consultId"; ordinary launches use "arg0".
        boolean isPush = !TextUtils.isEmpty(getStringExtra("push"));

        // On the first launch no consult is shown yet, so "arg0" is taken as is.
        if (TextUtils.isEmpty(consultId) && !TextUtils.isEmpty(id)) {
            consultId = id;
        }

        // A push for the consult already on screen only clears its notification and returns
        // without reloading.
        if (isPush && cid.equals(consultId)) {
            NotifyUtil.cancelNotify(this, consultId);
            return;
        }
        // A push for another consult resets the loading state, clears both title texts and
        // switches to the pushed id before the details request below.
        if (isPush && !cid.equals(consultId)) {
            loadingRest();
            setBarTvText(1, "");
            setBarTvText(2, "");
            consultId = cid;
        }
        // A normal launch with a different "arg0" switches the screen the same way; with the same
        // id it just reloads.
        if (!isPush && !TextUtils.isEmpty(consultId) && !consultId.equals(id)) {
            loadingRest();
            setBarTvText(1, "");
            setBarTvText(2, "");
            consultId = id;
        }
        // Records the shown consult id on the application object.
        application.chatConsultId = consultId;

        doRequestDetails(consultId, false);
    }

    @Override
    public void onBackPressed() {
        // The keyboard layout gets the back press first and consumes it when it returns true.
        if (chatKeyLayout.onBackPressed()) {
            return;
        }
        //注意新页面
        if (isTaskRoot()) {
            IntentHelper.launchIntent(new Intent(application, application.classFor("MainActivity")));
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Full refresh: the footer is rebuilt from scratch and the list scrolls to its end.
     */
    @Override
    protected void onConsultDetails(ConsultInfoDTO entity) {
        NotifyUtil.cancelNotify(this, consultId);
        setData(entity);
        setFootState();
        setLastShow();
    }

    @Override
    protected void onConsultDetailsComplete(ConsultInfoDTO entity) {
        NotifyUtil.cancelNotify(this, consultId);
        ConsultInfo consultInfo = entity.consultInfo;
        String status = consultInfo.consultStatus;
        // The old status is read before the replacement so a status change can be detected.
        String oldStatus = this.consultInfo.consultStatus;
        // Keeps the locally counted payWaitSeconds so a reload does not reset the running
        // countdown.
        consultInfo.payWaitSeconds = this.consultInfo.payWaitSeconds;
        this.consultInfo = consultInfo;
        this.consultInfo.betweenConsultTime = entity.betweenConsultTime;
        // The footer is hidden and rebuilt only when the status changed; otherwise the branch for
        // the same status is applied again over the current visibilities.
        setFootState(!status.equals(oldStatus));
    }

    private void setData(ConsultInfoDTO entity) {
        consultInfo = entity.consultInfo;
        // Copies these DTO values into consultInfo because the footer and the countdown read them
        // from there.
        consultInfo.betweenConsultTime = entity.betweenConsultTime;
        consultInfo.payWaitSeconds = entity.payWaitSeconds;
        videoPatTv.setText("患者资料："+consultInfo.getConsulterName(false) + "   " + consultInfo.getGender() + "   " + consultInfo.consulterAge +"岁");

        String consult = consultInfo.illnessName;
        // An empty illness name shows a placeholder text instead of a blank line.
        consult = TextUtils.isEmpty(consult) ? "未填写" : consult;
        patIllNameTv.setText(consult);

        consultMsgTv.setText(consultInfo.consultContent);
        String hopeTime = consultInfo.hopeTime;
        hopeTime = TextUtils.isEmpty(hopeTime) ? "未填写" : hopeTime;
        videoDateTv.setText(hopeTime);
        ArrayList<String> imageList = entity.getImageUrls();
        imageAdapter.setMe(true);
        imageAdapter.setData(imageList);
        doc = entity.userDocVo;
        if (doc == null) {
            setBarTvText(1, "视频咨询");
        } else {
            setBarTvText(1, doc.docName);
            setDocHead(true, doc.docAvatar, doc.docGender);
        }
        UserPat entityPat = entity.userPat;
        // The placeholder image is chosen from the patient's gender.
        ImageLoader.loadWithPlaceholder(this,entityPat.patAvatar,GenderUtils.genderToPatientCode(entityPat.patGender),patHeadIv);
        patNameAccountTv.setText(entityPat.getPatName(false));
        // 回复
        Date createDate = consultInfo.createTime;
        String date = "";
        if (createDate != null) {
            date = DateUtil.formatTime(createDate) + ("  |  ");
        }
        // An unparsable or zero reply count falls back to the no-reply text; otherwise the text is
        // the count followed by the reply word, preceded by the formatted creation time and a
        // separator when that time exists.
        int recount = NumberParser.parseInt(consultInfo.getReplyCount(), 0);
        String num = recount == 0 ? "暂无回复" : (recount + "回复");
        replyTv.setText(date + num);

        // Posts code 1 with the consult id and reply count, addressed to the class named
        // MDocQueryConsultMePager, so that list can update its count.
        AccountEvent event = new AccountEvent();
        event.addClassNames(new String[]{"MDocQueryConsultMePager"});
        event.code = 1;
        event.name = consultInfo.id;
        event.extra = consultInfo.replyCount;
        EventBus.getDefault().post(event);
    }

    private void setFootState() {
        setFootState(true);
    }

    private void setFootState(boolean isInit) {
        if (isInit) {
            initFoot();
        }
        // Stops any countdown first; only the pending-payment branch starts it again.
        handleTime.stopCountdown();
        // An unparsable status becomes -2, which matches no branch, so the footer stays hidden
        // after initFoot.
        int state = NumberParser.parseInt(consultInfo.consultStatus, -2);

        int overTime = consultInfo.getOverTime();
        // Status 0 with no time left is handled as -1. Status -3 only shows option5Ll, since no
        // later branch matches it.
        if (state == 0 && overTime <= 0) {
            state = -1;
        }
        if (state == -3) {
            option5Ll.setVisibility(View.VISIBLE);
        }
        if (state == -1) {
            option4Ll.setVisibility(View.VISIBLE);
            return;
        }
        if (state == 0) {
            option2Rl.setVisibility(View.VISIBLE);
            // The pay text is filled at once, so it is not blank until the first tick a second
            // later.
            onRefreshPayTime();
            optionPayTv.setText(consultInfo.getPayFee());
            handleTime.startCountdown();
            return;
        }
        // Statuses 1 and 2 show the chat layout with waiting hints; replying is allowed only when
        // the remaining count is above zero.
        if (state == 1 || state == 2) {
            chatKeyLayout.setVideoHint("请等待医生安排，48小时未处理自动退款");
            chatKeyLayout.setUnavailableHint("您暂时无法回复，请耐心等待医生处理");
            chatKeyLayout.setVideoTypeHint("测试视频");
            chatKeyLayout.setVisibility(View.VISIBLE);
            setReplyPupop(consultInfo.patReplyRemainNumber);
            return;
        }
        if (state == 3) {
            Date consultdate = consultInfo.consultTime;
            String dayHint = DateUtil.formatDate(consultdate, DateUtil.PATTERN_DATE);
            String scanHint = DateUtil.formatDate(consultdate, DateUtil.PATTERN_TIME);
            // Only a day difference of 0, 1 or 2 adds a label to the date; other distances show
            // the date and time alone.
            int days = DateDiff.daysBetween(new Date(), consultdate);
            dayHint += (days == 2 ? "(后天)" : days == 1 ? "(明天)" : days == 0 ? "(今天)" : "");
            dayHint += scanHint;
            String hint = "医生将视频安排在" + dayHint + "开始";
            // The fixed prefix of hint is 8 characters long, so the range from 8 to 8 +
            // dayHint.length() - 1 covers exactly the date-and-time part.
            Spanned color = MoneyFormat.highlight("#EC6768", hint, 8, 8 + dayHint.length() - 1);
            chatKeyLayout.setVideoHint(color);
            //开始或测试
            int startTime = consultInfo.getVoidInTime();
            String typeHint = startTime < 15 ? "进入视频" : "测试视频";
            if (startTime < 15) {
                setBarTvText(2, "结束咨询");
            }
            chatKeyLayout.setVideoTypeHint(typeHint);
            chatKeyLayout.setVisibility(View.VISIBLE);
            setReplyPupop(consultInfo.patReplyRemainNumber);
            return;
        }
        // With no replies left, only the option1 row (again or evaluate) is shown; otherwise the
        // end-time hint replaces the video part and input stays.
        if (state == 4) {//视频结束
            setBarTvText(2, "");
            Integer nubmer = consultInfo.patReplyRemainNumber;
            setReplyPupop(nubmer);
            if (nubmer == null || nubmer <= 0) {
                option1Ll.setVisibility(View.VISIBLE);
                return;
            }
            String videoStopHint = "视频已于" + DateUtil.formatDate(consultInfo.completeTime, DateUtil.PATTERN_DATE_TIME) + "结束";
            // The prefix is 4 characters and the suffix 2, so for a 16-character time the hint is
            // 22 long and the range 4 to 19 covers just the time.
            Spanned color = MoneyFormat.highlight("#EC6768", videoStopHint, 4, videoStopHint.length() - 3);
            chatKeyLayout.hideVideoLayout();
            chatKeyLayout.setVideoHint(color);
            chatKeyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Same as status 4, except that without replies left only the consult-again link is shown
        // and the title action is kept.
        if (state == 6) {
            Integer nubmer = consultInfo.patReplyRemainNumber;
            setReplyPupop(nubmer);
            if (nubmer == null || nubmer <= 0) {
                optionConsultAgainTv.setVisibility(View.VISIBLE);
                return;
            }
            String videoStopHint = "视频已于" + DateUtil.formatDate(consultInfo.completeTime, DateUtil.PATTERN_DATE_TIME) + "结束";
            Spanned color = MoneyFormat.highlight("#EC6768", videoStopHint, 4, videoStopHint.length() - 3);
            chatKeyLayout.hideVideoLayout();
            chatKeyLayout.setVideoHint(color);
            chatKeyLayout.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * 回复
     *
     * @param number
     */
    private void setReplySziePupop(int number) {
        // Called after a successful send with the remaining count; status -1 leaves the footer
        // unchanged.
        int state = NumberParser.parseInt(consultInfo.consultStatus, -2);
        if (state == -1) {
            return;
        }
        // Zero means the last allowed reply was just used: showKeyboard is called on the layout,
        // then the footer is rebuilt from the status.
        if (number == 0) {
            chatKeyLayout.showKeyboard();
            setFootState();
            return;
        }
        setReplyPupop(number);
    }

    private void setReplyPupop(Integer number) {
        // A missing or non-positive count hides the label and disables input.
        if(number== null){
            videoConsultTagTv.setVisibility(View.GONE);
            chatKeyLayout.setUnavailable(true);
            return;
        }

        if (number <= 0) {
            videoConsultTagTv.setVisibility(View.GONE);
            chatKeyLayout.setUnavailable(true);
            return;
        }
        if (number > 0) {
            String hint = "您还可回复" + number + "条";
            // The prefix is 5 characters, so for 12 the label highlights indices 5 to 6, both
            // digits.
            Spanned color = MoneyFormat.highlight("#0893FF", hint, 5, 5 + String.valueOf(number).length() - 1);
            videoConsultTagTv.setText(color);
        }
        chatKeyLayout.setUnavailable(false);
        videoConsultTagTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onChatTopIndex(int index) {
        // index is the first visible list position; while the header is present, index 0 is the
        // header, so the jump button hides while it is in view.
        if (isHasTopView) {
            videoLookTv.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        } else {
            videoLookTv.setVisibility(View.VISIBLE);
        }
    }


    private void onRefreshPayTime() {
        // Splits the remaining seconds into mm:ss, e.g. 125 gives 2 and 5, shown as "02:05";
        // minutes of 100 or more print with three digits.
        int second = consultInfo.getOverTime();
        int time = second / 60;
        int end = second % 60;
        String hint = "";
        hint += (time < 10 ? "0" : "") + time;
        hint += ":";
        hint += end < 10 ? ("0" + end) : end;

        hint = "请在" + hint + "内完成支付超时订单自动取消";
        optionPayTimeTv.setText(hint);
    }

    private void setLastShow() {
        // Selects the position after the last message so the list lands at its bottom, footer
        // spacer included.
        consultList.setSelection(adapter.getCount() + 1);
    }

    @Override
    protected void onChatMsg(List<ConsultReplyRes> list, boolean isPullDown, boolean isLastPage, boolean isSucceed) {
        // Ends the refresh indicator even when the request failed.
        consultList.onRenovationComplete();
        if (!isSucceed) {
            return;
        }
        // A pull-down (first page) replaces the list and removes the header. An older page is
        // prepended instead. The header is added below only once the last page is loaded, so it
        // always sits above the oldest message.
        if (isPullDown) {
            //头部
            consultList.removeHeaderView(consultTopView);
            isHasTopView = false;

            adapter.setItems(list);
            // Derives the remaining reply count from the newest page.
            onChatPresent(list);
            NotifyUtil.cancelNotify(this, consultId);
        } else {
            adapter.addMessages(0, list);
            // Once older messages are shown, the jump-to-top button becomes visible.
            videoLookTv.setVisibility(View.VISIBLE);
        }
        // Pull refresh stays enabled only while older pages remain.
        consultList.setRefreshEnabled(!isLastPage);
        if (isLastPage && !isHasTopView) {
            consultList.addHeaderView(consultTopView);
            isHasTopView = true;
        }
        // Runs after layout; selecting position list.size() keeps the view near the boundary
        // between the just-loaded page and the rest.
        consultList.postSetSelection(list.size());
    }

    /**
     * 初始化回复状态
     *
     * @param messages
     */
    private void onChatPresent(List<ConsultReplyRes> messages) {
        // Derives the remaining reply count when the server gave none or it is used up, from the
        // passed page only.
        Integer remainNumber = consultInfo.patReplyRemainNumber;
        if (remainNumber == null) {
            // With no count, a page containing any doctor message sets the allowance to 5 and
            // enables input; otherwise it stays null.
            for (int i = 0; i < messages.size(); i++) {
                ConsultReplyRes msg = messages.get(i);
                if (msg.userDocVo != null) {
                    consultInfo.patReplyRemainNumber = 5;
                    setReplyPupop(consultInfo.patReplyRemainNumber);
                    break;
                }
            }
            return;
        }
        if (remainNumber > 0) {
            return;
        }
        int count = 0;
        // Walks from newest to oldest, counting patient messages until the newest system message
        // containing the doctor's gift phrase.
        for (int i = messages.size() - 1; i >= 0; i--) {
            ConsultReplyRes se = messages.get(i);
            ConsultMessage ms = se.consultMessage;
            if("SYS".equals(ms.getMsgType())){
                //系统消息
                String message = ms.replyContent;
                if(!TextUtils.isEmpty(message)&&message.contains("医生赠送给您")){
                    // Deleting every non-digit joins all digits of that message, so a single
                    // number in the text gives that number.
                    Pattern p = Pattern.compile("[^0-9]");
                    Matcher m = p.matcher(message);
                    String lastMsg = m.replaceAll("").trim();
                    Logger.logError(""+lastMsg);

                    int onlyNumber = NumberParser.parseInt(lastMsg);
                    // The gifted number minus the patient messages sent after it, clamped at 0; a
                    // gift of 3 followed by two patient messages leaves 1.
                    int lastNumber = onlyNumber - count;
                    if (lastNumber < 0) {
                        lastNumber = 0;
                    }
                    consultInfo.patReplyRemainNumber = lastNumber;
                    setFootState();
                    return;
                }
            } else if (se.userPat != null) {
                count++;
            }
        }
    }

    @Override
    protected void onChatPrepare(int chatType, String content) {
        ConsultMessage consult = null;
        // Type 1 sends text, 2 sends a picture, 4 calls service and 5 starts a video; other types
        // do nothing.
        switch (chatType) {
            case 1: {
                consult = adapter.createMessage("TEXT", content, 0);
                break;
            }
            case 2: {
                consult = adapter.createMessage("PIC", content, 0);
                // At this point content is the local uri; the flag stays set until
                // onUploadingImage stores the uploaded URL and clears it.
                consult.is7NError = true;
                break;
            }
            case 4: {
                onCallService();
                break;
            }
            case 5: {
                // The video counts as paid only in status "3" with getVoidInTime below 15, the
                // same rule that sets the footer's enter-video text.
                boolean isPay = "3".equals(consultInfo.consultStatus);
                if (isPay) {
                    int startTime = consultInfo.getVoidInTime();
                    isPay = startTime < 15;
                }
                onVideo(isPay, consultId);
                break;
            }
        }
        if (consult == null) {
            return;
        }
        ConsultReplyRes res = new ConsultReplyRes();
        // The client id is the item count before adding, e.g. "7" with seven items;
        // onChatReplyState and updateSendType match the reply by it.
        res.clientStr = String.valueOf(adapter.getCount());
        consult.clientStr = res.clientStr;
        res.consultMessage = consult;
        res.userPat = application.getUserInfo();
        adapter.addItem(res);
        // The message is shown at once and then sent; a picture is sent again with its URL after
        // upload.
        onSendMsgReq(consult);
        setLastShow();
    }

    @Override
    protected void onUploadingImage(AttaRes img, String uri, boolean isSucceed) {
        // A failed upload marks the message with that uri as failed.
        if (!isSucceed) {
            adapter.markSendFailed(uri);
            return;
        }
        // The message is found by its local uri; its content becomes the uploaded URL before it is
        // redrawn and sent.
        ConsultMessage consult = adapter.findMessage(uri);
        if (consult == null) {
            ToastUtils.showToast("上传失败");
            return;
        }
        consult.replyContent = img.getUrl();
        consult.is7NError = false;
        adapter.notifyDataSetChanged();
        onSendMsgReq(consult);
    }

    @Override
    protected void onChatReplyState(ConsultMessage consult, String clientStr, boolean isSucceed) {
        // Send state 0 marks success and 2 failure for the item with this client id.
        int sendtype = isSucceed ? 0 : 2;
        adapter.updateSendType(clientStr, sendtype);
        if (!isSucceed) {
            return;
        }
        // The local reply count goes up by one, e.g. "4" becomes "5"; an unparsable count becomes
        // 1.
        int replyCount = NumberParser.parseInt(consultInfo.getReplyCount(), 0);
        replyCount++;
        consultInfo.replyCount = String.valueOf(replyCount);
        consultInfo.upDateReplynum();
        // Read after upDateReplynum, then passed to setReplySziePupop.
        int count = consultInfo.patReplyRemainNumber;
        setReplySziePupop(count);

        // Copies the content returned for the sent message into the local item with the same
        // client id, so the shown content matches the sent one.
        if (consult != null && !TextUtils.isEmpty(consult.clientStr)) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (consult.clientStr.equals(adapter.getItems().get(i).clientStr)) {
                    adapter.getItems().get(i).consultMessage.replyContent = consult.replyContent;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // Posts the new reply count to the consult list, as in setData.
        AccountEvent event = new AccountEvent();
        event.addClassNames(new String[]{"MDocQueryConsultMePager"});
        event.code = 1;
        event.name = consultInfo.id;
        event.extra = consultInfo.replyCount;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onBusinessSucceed(int code, ConsultInfo entity) {
        switch (code) {
            // Code 5 sets status -3, after which the footer shows only option5Ll.
            case 5: {//手动关闭视频
                consultInfo.consultStatus = "-3";
                break;
            }
            case 6: {//完成咨询
                // Code 6 sets no replies left and status 4, asks for fresh details and tells the
                // consult list with code 2.
                consultInfo.patReplyRemainNumber = 0;
                consultInfo.consultStatus = "4";
                doRequestDetails();

                AccountEvent event = new AccountEvent();
                event.addClassNames(new String[]{"MDocQueryConsultMePager"});
                event.name = consultInfo.id;
                event.code = 2;
                EventBus.getDefault().post(event);
                break;
            }
        }
        // The footer is rebuilt at once from the local values, before any new details arrive.
        setFootState();
    }

    @Override
    protected void option() {
        // Dialog type 2; confirming it in onDialogBack sends business request 6.
        onDialogHint(2);
    }

    @Override
    protected void optionTitle() {
        // Without a doctor the title tap does nothing; otherwise it opens the doctor card with the
        // doctor's id.
        if (doc == null) {
            return;
        }
        //跳转
        IntentHelper.startActivity(application.classFor("MDocCardActivity"),new String[]{doc.id});
    }


    @Override
    protected void onClick(int id) {
        if (id == R.id.video_look_tv) {
            // Scrolls to position 0, the header once it is attached.
            consultList.setSelection(0);
            return;
        }
        if (id == R.id.option_again_tv || id == R.id.option_consult_again_tv) {//签约
            //跳转
            IntentHelper.startActivity(application.classFor("MDocCardActivity"), new String[]{doc.id,doc.docName});
            return;
        }
        if (id == R.id.option_evaluate_tv) {//评价
            // Evaluation receives the consult type and id.
            IntentHelper.startActivity(BriroLinEvaluateActivity.class,new String[]{consultInfo.consultType, consultInfo.id});
            return;
        }
        if (id == R.id.option_cancel_tv) {//取消支付
            // Dialog type 1; confirming it in onDialogBack sends business request 5.
            onDialogHint(1);
            return;
        }
        if (id == R.id.option_pay_tv) {//支付
            // The pay screen receives "4", the consult id, the fee and the remaining seconds as
            // text.
            IntentHelper.startActivity(application.classFor("PayConsultActivity"), new String[]{"4",
                    consultInfo.id, consultInfo.payFee, "" + consultInfo.getOverTime()});
            return;
        }
    }

    @Override
    public void onDialogBack(int status, int which, String... extra) {
        // Only the choice with value 2 acts; showType then picks the business request or the phone
        // call.
        if (which != 2) {
            //取消
            return;
        }
        switch (showType) {
            case 1: {//取消
                doRequestBusiness(5, consultId);
                break;
            }
            case 2: {//完成
                doRequestBusiness(6, consultId);
                break;
            }
            case 3: {//呼叫
                onCallPhone();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent event) {
        // Runs on the main thread; events not allowed for this class or naming another consult are
        // ignored.
        if (!event.isAllowed(getClass())) {
            return;
        }
        if (!consultId.equals(event.name)) {
            return;
        }
        // Code 6 sets status 6, 7 sets 2, 11 sets -1 with payStatus "0", 12 reloads the chat and
        // sets -1, 13 reloads details, and 14 reloads the chat and, when its extra mentions the
        // video-time phrase, details too.
        switch (event.code) {
            case 6: {
                consultInfo.consultStatus = "6";
                setFootState();
                break;
            }
            case 7: {
                consultInfo.consultStatus = "2";
                setFootState();
                break;
            }
            case 11: {
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";
                setFootState();
                break;
            }
            case 12: {
                doRequestChat();
                consultInfo.consultStatus = "-1";
                setFootState();
                break;
            }
            case 13: {
                doRequestDetails();
                break;
            }
            case 14: {
                //消息
                doRequestChat();
                if (!TextUtils.isEmpty(event.extra)) {
                    if (event.extra.contains("视频时间")) {
                        doRequestDetails();
                    }
                }
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so none runs after the activity is gone.
        handleTime.stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ticks once per second with message 100; running prevents a second chain of ticks from being
     * scheduled.
     */
    class PayCountdownHandler extends Handler {

        private boolean running;

        public void startCountdown() {
            if (running) {
                return;
            }
            running = true;
            sendEmptyMessageDelayed(100, 1000);
        }

        public void stopCountdown() {
            if (!running) {
                return;
            }
            running = false;
            removeMessages(100);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick spends one second of the payment window.
            consultInfo.payWaitSeconds--;

            if (consultInfo.payWaitSeconds > 0) {
                onRefreshPayTime();
                // While seconds remain, the text is refreshed and the next tick scheduled one
                // second later.
                sendEmptyMessageDelayed(100, 1000);
            } else {
                //支付超时
                setFootState();
                ToastUtils.showToast("咨询已取消");
                AccountEvent event = new AccountEvent();
                event.addClassNames(new String[]{"MDocQueryConsultMePager"});
                // Code 5 with the consult id and the read and praise counts tells the consult list
                // that this consult was cancelled.
                event.code = 5;
                event.account = consultInfo.getReadCount();
                event.password = consultInfo.getPraiseCount();
                event.name = consultId;
                EventBus.getDefault().post(event);
            }
        }
    }

}

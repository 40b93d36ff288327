/*
 * Screen that picks a hospital and a patient, shows that patient's card details, and opens one of
 * several query screens chosen by a type string from the launch intent. If a hospital arrives as
 * the "bean" extra it is used directly; otherwise a hospital list request runs and its first
 * result is taken in onBack. Patient, card-record and hospital changes arrive through EventBus
 * subscribers, which refresh the shown card through setCard. Every query button goes through
 * onCheckData, which needs a hospital, a patient and a bound card number before it launches
 * anything; type "6" instead sends a price request whose result returns through onBack codes 2367
 * and 2368.
 */
package mhos.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.hospitals.HospitalRequest;
import mhos.net.manager.room.OutpatientPriceQuery;
import mhos.net.res.registered.YyghYyxx;
import mhos.ui.data.HospitalPopupData;
import mhos.ui.activity.check.ChecksActivity;
import mhos.ui.activity.examine.ExamineProjectActivity;
import mhos.ui.activity.hospitalized.HospitalizedDetailsActivity;
import mhos.ui.activity.medical.MedicalsActivity;
import mhos.ui.activity.queue.HosQueuesActivity;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.db.notify.NotifyUtil;
import modulebase.net.res.pat.HospitalCard;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Query actions need both hospital and the inherited patCard to be set, and setCard must have run
 * so that isHasIllNumber reflects the current patient.
 */
public class HospitaliPatQueryActivity extends CardBaseDataActivity {
    TextView hospitalNameTv;
    TextView patNameTv;
    TextView patPhoneTv;
    TextView patNumberTv;
    TextView patCardIdTv;
    TextView selectPatCardTv;

    private YyghYyxx hospital;
    private String barName;

    /**
     * Written only by setCard, so it stays false until a patient card has been shown, and
     * onCheckData then shows the bind-card hint instead of navigating.
     */
    private boolean isHasIllNumber;//是否有就诊卡

    /**
     * Created on first need in onCheckData and reused afterwards.
     */
    private HintDialog dialogHint;
    /**
     * Only created when no hospital extra was given; doRequest uses it.
     */
    private HospitalRequest hospitalsManager;//医院列表

    /**
     * Values "1" to "7" choose the title, the visible buttons and the target of the main query
     * button; a queue reminder overwrites it with "4".
     */
    private String type;
    /**
     * Created lazily the first time a type "6" query runs.
     */
    private OutpatientPriceQuery priceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_hospitalized_query, true);
        setBarColor();
        setBarBack();
        setCardType(1);

        hospitalNameTv = (TextView) findViewById(R.id.hospital_name_tv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        patPhoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        patNumberTv = (TextView) findViewById(R.id.pat_number_tv);
        patCardIdTv = (TextView) findViewById(R.id.pat_card_id_tv);
        selectPatCardTv = (TextView) findViewById(R.id.select_pat_card_tv);

        findViewById(R.id.select_pat_card_tv).setOnClickListener(this);
        findViewById(R.id.hospital_name_ll).setOnClickListener(this);
        findViewById(R.id.pat_cut_tv).setOnClickListener(this);
        findViewById(R.id.hospital_pat_query_tv).setOnClickListener(this);
        findViewById(R.id.check_examine_query_tv).setOnClickListener(this);
        findViewById(R.id.check_verify_query_tv).setOnClickListener(this);
        findViewById(R.id.check_tj_tv).setOnClickListener(this);

        hospital = (YyghYyxx) getObjectExtra("bean");
        type = getStringExtra("arg0");

        // With a hospital given, the user's default patient record is taken and its cards for that
        // hospital are loaded; without one, a hospital list is requested first.
        if (hospital != null) {
            hospitalNameTv.setText(hospital.yymc);
            patCard = application.getUserInfo().patRecord;
            optionPatCards(hospital.yyid);
        } else {
            hospitalsManager = new HospitalRequest(this);
            doRequest();
        }

        // Calling this by hand applies the same title and button visibility on first launch as
        // when a new intent arrives.
        onNewIntent(getIntent());
        // Registered after the views are ready and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        hospitalsManager.setType("2");
        hospitalsManager.request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Identity checks only make sense once a patient is known.
        if (patCard == null)
            return;
        onCheckIdentityCard();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String consultId = getStringExtra("consultId");
        // Opening from a queue-number reminder forces the queue type and clears that notification.
        if ("QUEUE_NUM_REMIND".equals(consultId)) {
            type = "4";
            NotifyUtil.cancelNotify(this, consultId);
        }
        // These types, plus "5" and "6" below, hide the report-button row, so only type "3" or an
        // unknown type keeps it visible.
        if ("1".equals(type) || "2".equals(type) || "4".equals(type) || "7".equals(type)) {
            findViewById(R.id.check_ll).setVisibility(View.GONE);
        }

        // Report mode hides the single query button, leaving the three report buttons.
        if ("3".equals(type)) {
            if (!TextUtils.isEmpty(getStringExtra("push")))
                NotifyUtil.cancelNotify(this, getStringExtra("id"));

            findViewById(R.id.hospital_pat_query_tv).setVisibility(View.GONE);

        }

        // getBarName finishes the screen and returns null when type is empty.
        setBarTvText(1, getBarName(type));
        if ("5".equals(type)) {
            findViewById(R.id.check_ll).setVisibility(View.GONE);
        }
        if ("6".equals(type)) {
            findViewById(R.id.check_ll).setVisibility(View.GONE);
        }
    }

    /**
     * 获取名称
     */
    public String getBarName(String type) {
        // With no type there is nothing to show, so the screen closes itself.
        if (TextUtils.isEmpty(type)) {
            finish();
            return null;
        }
        // Reset first so an unknown type yields an empty title; onClick compares this value to
        // choose the hospital picker mode.
        barName = "";
        switch (type) {
            case "1":
                barName = "诊间支付";
                break;
            case "2":
                barName = "住院管家";
                break;
            case "3":
                barName = "查报告单";
                break;
            case "4":
                barName = "排队叫号";
                break;
            case "5":
                barName = "我的申请";
                break;
            case "6":
                barName = "网络门诊";
                break;
            case "7":
                barName = "处方检查";
                break;
        }
        return barName;
    }

    /**
     * 显示就诊人信息
     */
    private void setCard() {
        patNameTv.setText("姓名：" + patCard.commpatName);
        patPhoneTv.setText("手机号：" + patCard.commpatMobile);
        patNumberTv.setText("证件号：" + patCard.getPatIdCard() + "(" + patCard.getCertType() + ")");
        // Without a record number the card chooser is hidden and the card type is shown without
        // parentheses; with one, the chooser shows only when isRecords() is true.
        if (TextUtils.isEmpty(patCard.recordNumber)) {
            selectPatCardTv.setVisibility(View.INVISIBLE);
            patCardIdTv.setText("医院账号：" + patCard.getPatRecordNumber() + patCard.getMedCardType());
        } else {
            selectPatCardTv.setVisibility(isRecords() ? View.VISIBLE : View.INVISIBLE);
            patCardIdTv.setText("医院账号：" + patCard.getPatRecordNumber() + "(" + patCard.getMedCardType() + ")");
        }
        // This flag is what onCheckData checks before any query.
        isHasIllNumber = !TextUtils.isEmpty(patCard.recordNumber);
    }

    @Override
    protected void onClick(int id) {
        // In queue mode (title "排队叫号", from type "4") the hospital picker opens with "8",
        // otherwise with "1".
        if (id == R.id.hospital_name_ll) {
            if ("排队叫号".equals(barName)) {
                IntentHelper.startActivity(HospitaOptionlActivity.class, "8");
            } else {
                IntentHelper.startActivity(HospitaOptionlActivity.class, "1");
            }
        } else if (id == R.id.select_pat_card_tv) {//选择就诊卡
            cardsHosPopupShow();
        } else if (id == R.id.pat_cut_tv) {//切换就诊人
            setInputMethod(false, patNameTv);
            cardsPopupShow();
        } else if (id == R.id.hospital_pat_query_tv) {//按当前类型查询
            onCheckData(type);
        } else if (id == R.id.check_examine_query_tv) {//检查报告查询
            onCheckData("3-1");
        } else if (id == R.id.check_verify_query_tv) {//检验报告查询
            onCheckData("3-2");
        } else if (id == R.id.check_tj_tv) {//体检项目
            onCheckData("3-3");
        }
    }

    @Override
    public void onBack(int what, Object object, String explain, String attach) {
        // Codes 2223/2224 answer the hospital list request; 2367/2368 answer the price request
        // sent for type "6".
        switch (what) {
            case 2224://医院失败
                loadingFailed();
                break;
            case 2223://医院成功
                // Cleared so the base class receives an empty message for a successful hospital
                // load.
                explain = "";
                List<YyghYyxx> hospitals = (List<YyghYyxx>) object;
                // A null list becomes empty, and an empty list leaves the hospital unset.
                if (hospitals == null)
                    hospitals = new ArrayList<>();
                // An empty list ends loading without choosing a hospital, leaving hospital null so
                // queries ask for one.
                if (hospitals.size() == 0) {
                    loadingSucceed(true, true);
                    break;
                }
                // Only the first hospital is used; for a list of three, index 0 becomes the
                // current hospital.
                hospital = hospitals.get(0);
                hospitalNameTv.setText(hospital.yymc);
                patCard = application.getUserInfo().patRecord;
                optionPatCards(hospital.yyid);
                break;
            // Price request failed: its message is shown and the loading dialog opened in
            // onCheckData is closed.
            case 2368:
                ToastUtils.showToast(explain);
                dialogDismiss();
                break;
            case 2367://请求成功
                String patMedicalId = (String) object;
                // An empty id only closes the dialog; otherwise the fast-data screen gets the
                // patient, the id and the patient's compat record number.
                if (!TextUtils.isEmpty(patMedicalId)) {
                    IntentHelper.startActivityWithBean(application.classFor("MRoomFastDataActivity"), patCard, patMedicalId, patCard.getCompatRecordNumber());
                }
                dialogDismiss();
                break;
        }
        // The base class always sees every callback after local handling.
        super.onBack(what, object, explain, attach);
    }

    @Override
    protected void optionCardRecord(HospitalCard patRecordsRes) {
        setCard();
    }

    @Override
    protected void onCardDefaultUpdate(IllPatRes illPat) {
        // Updates for a patient other than the one shown are ignored.
        if (!patCard.id.equals(illPat.id)) return;
        optionCard(illPat);
    }

    /**
     * Checks run in order hospital, patient, bound card; the first one missing shows a message or
     * dialog and stops, so nothing is launched.
     */
    public void onCheckData(String type) {
        if (hospital == null) {
            ToastUtils.showToast("请先选择医院 ");
            return;
        }
        if (patCard == null) {
            ToastUtils.showToast("请先选择就诊人");
            return;
        }
        if (!isHasIllNumber) {
            if (dialogHint == null) {
                dialogHint = new HintDialog(this);
                dialogHint.setCallback(this);
                dialogHint.setMsgGravity(Gravity.CENTER);
                // The second button leads to card binding; onDialogBack handles it as position 2.
                dialogHint.setContent("提示", "该就诊人没有绑定就诊卡号，无法执行该操作？", "取消", "去绑卡");
            }
            dialogHint.show();
            return;
        }
        if ("1".equals(type)) {//缴费
            IntentHelper.startActivityWithBean(ExamineProjectActivity.class, patCard, hospital.yyid, hospital.yymc);
        } else if ("2".equals(type)) {//住院管家
            IntentHelper.startActivityWithBean(HospitalizedDetailsActivity.class, patCard, hospital.yyid, hospital.yymc);
        } else if ("3-1".equals(type)) {//检查报告单
            // Check reports pass the "1-1" code with a category key and title, while lab reports
            // below pass only "2".
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, "1-1", hospital.yyid, hospital.yymc, "inspcettyp_bchao", "检查报告");
        } else if ("3-2".equals(type)) {//检验报告单
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, "2", hospital.yyid, hospital.yymc);
        } else if ("3-3".equals(type)) {//体检项目
            IntentHelper.startActivityWithBean(MedicalsActivity.class, patCard, hospital.yyid, hospital.yymc);
        } else if ("4".equals(type)) {//排队叫号
            IntentHelper.startActivityWithBean(HosQueuesActivity.class, patCard, hospital.yyid, hospital.yymc);
        } else if ("5".equals(type)) {//我的申请
            IntentHelper.startActivity(application.classFor("MyApplyListActivity"), patCard.id);
        } else if ("6".equals(type)) {//网络门诊
            if (priceManager == null)
                priceManager = new OutpatientPriceQuery(this);
            // This fixed hospital id is sent no matter which hospital is selected; the answer
            // arrives in onBack and closes the dialog shown next.
            priceManager.setBookHosId("087202");
            priceManager.request();
            dialogShow();
        } else if ("7".equals(type)) {//处方检查
            IntentHelper.startActivityWithBean(application.classFor("PrescriptionsActivity"), patCard, hospital.yyid);
        }
    }

    @Override
    public void onDialogBack(int doWhat, int position, String... value) {
        // Position 2 is the bind-card button; any other position, such as cancel, does nothing.
        if (position == 2) {
            IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, hospital.yyid);
            return;
        }
    }

    @Override
    protected void onCards(List<YyghHzxx> cards) {
        // Null or empty card lists start a binding request with an empty second argument;
        // otherwise the card details screen opens.
        if (cards == null || cards.size() == 0) {
            onCardBoundReq(patCard, "");
            return;
        }

        IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, hospital.yyid);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//接收就诊卡事件
    public void onBack(IllPatListItem event) {
        // Events carry the class names allowed to act on them, so other screens' events are
        // skipped.
        if (!event.isAllowed(this.getClass().getName())) return;
        switch (event.viewType) {
            // Type 1 swaps the current patient and redraws the card; type 4 adds card records;
            // others are ignored.
            case 1://更新当前就诊人
                patCard = event.illPat;
                setCard();
                break;
            case 4://添加就诊卡记录
                addCardRecords(event.cards);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接受就诊人更新事件
    public void onBack(IllPatEvent event) {
        // The filter result is logged before it is used.
        boolean isUpdate = event.isAllowed(this);
        Logger.logError("-----------", isUpdate + "");
        if (!isUpdate) return;
        switch (event.code) {
            case 1://添加就诊人
                addCard(event.patient);
                break;
            case 9://更新用户信息
                setUserInfo(event.patient);
                break;
        }
        // Runs for every allowed event, including codes other than 1 and 9.
        optionCard(event.patient);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接受选择医院
    public void onBack(HospitalPopupData event) {
        if (!event.isAllowed(this.getClass().getName())) return;
        hospital = event.hospital;
        hospitalNameTv.setText(hospital.yymc);
        // A new hospital makes the existing card records stale, so they are requested again for
        // the inherited patient list.
        onCardRecordsReq(hospital.yyid, pats);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this screen after it is gone.
        EventBus.getDefault().unregister(this);
    }

}

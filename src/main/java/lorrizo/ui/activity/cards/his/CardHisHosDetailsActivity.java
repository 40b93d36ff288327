/*
 * Shows one hospital's accounts for a patient and lets each one be bound or unbound. The patient
 * and hosId extras fill the header and the account query. Each query result replaces the adapter
 * data and shows or hides the account section. Tapping an account sends a bind or an unbind
 * request, chosen by its bindingState. The reply re-runs the query and tells the hospital list
 * page to refresh; when msg is "1", it also broadcasts the patient's new record number. On
 * destroy, accounts in state "2" are sent to several pages as cards in reverse order.
 */
package lorrizo.ui.activity.cards.his;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import app.resources.AppResources;
import modulebase.net.res.pat.HospitalCard;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.RecyclerViewUtils;
import modulebase.util.ToastUtils;

import lorrizo.net.hospital.CardBindTask;
import lorrizo.net.hospital.CardFindTask;
import lorrizo.net.res.hos.Hzxx;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.cards.CardDetailsBaseActivity;
import lorrizo.ui.activity.cards.CardsActivity;
import lorrizo.ui.adapter.cards.his.HisCardDetailsAdapter;
import lorrizo.ui.event.HospitalCardItem;
import lorrizo.ui.event.IllPatListItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 某个医院的账号列表页面
 */
public class CardHisHosDetailsActivity extends MBaseNormalBar {


    /**
     * Opens the new-account page for the same patient and hospital.
     */
    private TextView addAccountNumber;
    /**
     * Hospital id from "arg0"; the query, every bind and unbind, and the new-account page all use
     * it.
     */
    private String hosId;
    private IllPatRes patRes;
    private TextView patNameTv;
    private TextView patTypeTv;
    private TextView patIdTv;
    private TextView patPhoneTv;
    private RecyclerView hosCardRv;
    private HisCardDetailsAdapter detailsAdapter;
    private HintDialog dialogHint;
    private CardFindTask cardFindManager;//获取绑定卡
    /**
     * Created on the first bind or unbind and shared by both.
     */
    private CardBindTask cardBoundManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.lorrizo_activity_card_his_hos_details, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "添加医院账号");
        initViews();
        initData();
        doRequest();
    }

    /**
     * Only re-runs the account query. The new intent's extras are not read, so the patient and
     * hospital stay those read in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        doRequest();
    }

    private void initData() {
        // Header fields come straight from the patient passed under "bean"; a missing extra fails
        // here.
        patRes = (IllPatRes) getObjectExtra("bean");
        hosId = getStringExtra("arg0");
        patNameTv.setText(patRes.commpatName);
        patTypeTv.setText(patRes.getCertType());
        patIdTv.setText(patRes.commpatIdcard);
        patPhoneTv.setText(patRes.commpatMobile);
    }

    private void initViews() {
        patNameTv = (TextView) findViewById(AppResources.ViewIds.pat_name_tv);
        patTypeTv = (TextView) findViewById(AppResources.ViewIds.pat_type_tv);
        patIdTv = (TextView) findViewById(AppResources.ViewIds.pat_id_tv);
        patPhoneTv = (TextView) findViewById(AppResources.ViewIds.pat_phone_tv);
        hosCardRv = (RecyclerView) findViewById(AppResources.ViewIds.hos_card_rv);
        hosCardRv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewUtils.disableNestedScrolling(hosCardRv);
        addAccountNumber = (TextView) findViewById(AppResources.ViewIds.add_account_number);
        addAccountNumber.setOnClickListener(this);
        // The adapter is created here but attached only in cardHosData, once the first query
        // returns.
        detailsAdapter = new HisCardDetailsAdapter();
        detailsAdapter.setHisCardListener(new HisCardListener());
    }

    @Override
    protected void onClick(int v) {
        if (v == AppResources.ViewIds.add_account_number) {
            IntentHelper.startActivityWithBean(CardNewHosAccActivity.class, patRes, hosId);
        }
    }

    @Override
    protected void doRequest() {
        // Query arguments are set once, when the task is created. Later calls, from onNewIntent or
        // after a bind or unbind reply, resend the same query.
        if (cardFindManager == null) {
            cardFindManager = new CardFindTask(this);
            cardFindManager.queryHzxxList(hosId, patRes);
        }
        cardFindManager.request();
    }

    @Override
    public void onBack(int tag, Object obj, String error, String msg) {
        switch (tag) {
            case 706://查找绑定关系信息
                // Each result replaces the adapter data; an empty list hides the account section.
                List<YyghHzxx> hzxxes = (List<YyghHzxx>) obj;
                cardHosData(hzxxes);
                loadingSucceed();
                dialogDismiss();
                break;
            case 709: //绑定或解绑医院账号
                // When msg is "1", the returned Hzxx is broadcast to the patient pages. In every
                // case the query is re-run and CardHisHosActivity is sent a viewType 1 item, whose
                // handler re-runs its own hospital query.
                if (TextUtils.equals("1", msg)) {
                    onEven((Hzxx) obj);
                }
                if (TextUtils.equals("3", msg)) {

                }
                msg = "";
                doRequest();
                HospitalCardItem cardItem = new HospitalCardItem();
                cardItem.viewType = 1;
                cardItem.addClasses(new Class[]{CardHisHosActivity.class});
                EventBus.getDefault().post(cardItem);
                break;
            case 708://查找绑定信息失败
                loadingFailed();
                dialogDismiss();
                ToastUtils.showToast(error);
                break;
            case 800:
                ToastUtils.showToast(error);
                // msg is cleared here too before the base handler runs.
                msg = "";
                dialogDismiss();
                break;
            default:
                break;
        }
        super.onBack(tag, obj, error, msg);
    }

    private void cardHosData(List<YyghHzxx> hzxxes) {
        detailsAdapter.setData(hzxxes);
        hosCardRv.setAdapter(detailsAdapter);
        // The account section is visible only while the adapter has rows; it is re-evaluated on
        // every query result.
        if (detailsAdapter.getItemCount() == 0) {
            findViewById(AppResources.ViewIds.hos_acc_ll).setVisibility(View.GONE);
        } else {
            findViewById(AppResources.ViewIds.hos_acc_ll).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 解除绑定
     */
    private void untiedData(YyghHzxx dataBean) {
        if (cardBoundManager == null) {
            cardBoundManager = new CardBindTask(this);
        }
        // Unbinds by the row's patid at this hospital. The progress dialog is shown after the
        // request is sent and is closed in onBack.
        cardBoundManager.unbindCard(hosId, dataBean.patid, patRes);
        dialogShow();
    }

    /**
     * 绑定
     */
    private void bindingData(final YyghHzxx dataBean) {
        String idNumber = dataBean.mobileno;
        if (cardBoundManager == null) {
            cardBoundManager = new CardBindTask(this);
        }
        // Binds with the row's card number, card type and patid for this hospital; the reply
        // arrives in onBack as tag 709.
        cardBoundManager.registerCard(hosId, dataBean.medcardno, dataBean.medcardtype, patRes, dataBean.patid);
        dialogShow();
    }

    /**
     * The hint dialog is built once, with this page as its callback, and reconfigured for each
     * tag. Tag 1 gives a single-button notice and tag 2 a two-button prompt. Any other tag shows
     * the dialog with whatever content it last had.
     */
    private void onDialogHint(int tag) {
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
        }
        switch (tag) {
            case 1:
                dialogHint.setMsgGravity(Gravity.CENTER);
                dialogHint.setSingleButton(true);
                dialogHint.setContent("很抱歉，暂不支持该就诊卡绑定\n（原因:预留号码非手机号）");
                dialogHint.setSingleButtonText("我知道了");
                break;
            case 2:
                dialogHint.setMsgGravity(Gravity.CENTER);
                dialogHint.setSingleButton(false);
                dialogHint.setContent("患者手机号与医院预留号码不匹配，请前往医院窗口修改预留号码！");
                dialogHint.setButtons("取消", "修改手机");
                break;
        }
        dialogHint.show();
    }


    class HisCardListener implements HisCardDetailsAdapter.CardSelectListener {
        @Override
        public void onCardSelected(YyghHzxx dataBean) {
            // Only a bindingState equal to "1" sends the row to bindingData; any other value,
            // including null, sends it to untiedData.
            if (TextUtils.equals("1", dataBean.bindingState)) {
                bindingData(dataBean);
            } else {
                untiedData(dataBean);
            }
        }
    }

    /**
     * 绑定成功，广播通知
     */
    private void onEven(Hzxx hzxx) {
        // Addressed to CardDetailsBaseActivity, CardsActivity and five pages named by string, with
        // viewType 1.
        IllPatListItem listItem = new IllPatListItem();
        listItem.addClasses(CardDetailsBaseActivity.class, CardsActivity.class);
        listItem.addClassNames(new String[]{"HospitaliPatQueryActivity"});
        listItem.addClassNames(new String[]{"HosRegisterConfirmActivity"});
        listItem.addClassNames(new String[]{"MRoomRegisterConfirmActivity"});
        listItem.addClassNames(new String[]{"PrescriptionPatActivity"});
        listItem.addClassNames(new String[]{"ApplyContinuationActivity"});
        listItem.viewType = 1;
        // The new account number kh and type zjzl are written onto this page's own patRes before
        // it is sent as illPat, so later requests from this page carry them too.
        patRes.recordNumber = hzxx.kh;
        patRes.medcardtype = hzxx.zjzl;
        listItem.illPat = patRes;
        EventBus.getDefault().post(listItem);
    }

    @Override
    protected void onDestroy() {
        // Runs only when the adapter has rows. Each row whose bindingState is "2" becomes a
        // HospitalCard with that row's card type and number, with viewType 4.
        if (detailsAdapter.getItemCount() != 0) {
            IllPatListItem listItem = new IllPatListItem();
            listItem.addClassNames(new String[]{"HospitaliPatQueryActivity"});
            listItem.addClassNames(new String[]{"HosRegisterConfirmActivity"});
            listItem.addClassNames(new String[]{"MRoomRegisterConfirmActivity"});
            listItem.addClassNames(new String[]{"PrescriptionPatActivity"});
            listItem.addClassNames(new String[]{"ApplyContinuationActivity"});
            listItem.viewType = 4;
            // Example: rows A("2"), B("1"), C("2") give cards [A, C], which are posted as [C, A]
            // after the reverse; if no row is in state "2", nothing is posted.
            for (YyghHzxx dataBean : detailsAdapter.getData()) {
                if (TextUtils.equals(dataBean.bindingState, "2")) {
                    HospitalCard card = new HospitalCard();
                    card.hosPatidType = dataBean.medcardtype;
                    card.hosPatid = dataBean.medcardno;
                    listItem.cards.add(card);
                }
            }
            /**没有卡时不发送通知*/
            if (listItem.cards.size() != 0) {
                /**倒序后发送*/
                Collections.reverse(listItem.cards);
                EventBus.getDefault().post(listItem);
            }
        }
        // The event is posted before super.onDestroy runs.
        super.onDestroy();
    }


    private void test(List<HospitalCard> cards) {
        HospitalCard card = new HospitalCard();
        card.hosPatidType = "1";
        card.hosPatid = "111111";
        HospitalCard card1 = new HospitalCard();
        card1.hosPatidType = "2";
        card1.hosPatid = "222222";
        HospitalCard card2 = new HospitalCard();
        card2.hosPatidType = "3";
        card2.hosPatid = "333333";
        cards.add(card);
        cards.add(card1);
        cards.add(card2);
    }
}

/*
 * Confirms a registration before placing it. onCreate shows the schedule from the intent and the
 * current patient card, then registers for events. Picking or adding a patient, or picking a card,
 * all end in setCard, which refreshes the patient views and compatCardNumber. The confirm button
 * checks for a patient and a card number in that order, sends the order through OrderRequest and,
 * on code 100, opens payment with a PayRegistrationData. A payment event closes the screen.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import com.library.baseui.util.date.DateUtil;

import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;
import lorrizo.ui.event.IllPatListItem;

import mhos.R;
import mhos.net.hospitals.OrderRequest;
import mhos.net.res.registered.BookOrderVo;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.bean.PayRegistrationData;
import mhos.ui.bean.RegisteredOrderData;
import mhos.ui.data.BespeakPopupData;

import modulebase.net.res.pat.HospitalCard;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 就诊信息确认: shows the chosen schedule ("bean", a RegisteredOrderData) and patient, makes sure
 * the patient has a hospital card, then places the registration order and opens its payment.
 */
public class HosRegisterConfirmActivity extends CardBaseDataActivity {

    /**
     * Built by HosRegisterDeptActivity; bookScheme and bookNum must be set, since both are read
     * here unchecked.
     */
    private RegisteredOrderData orderData;
    private OrderRequest orderManager;
    private HintDialog bindDialog;
    private TextView patNameTv, patPhoneTv, patIdentityIdTv, patCardIdTv, selectPatCardTv;
    //就诊卡号
    private String compatCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_confirm_register, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "就诊信息确认");
        orderData = (RegisteredOrderData) getObjectExtra("bean");

        ((TextView) findViewById(R.id.registration_hospital_name_tv)).setText(orderData.hosName);
        ((TextView) findViewById(R.id.registration_dapt_name_tv)).setText(orderData.deptName);
        ((TextView) findViewById(R.id.registration_doc_name_tv)).setText(orderData.getDocName());
        ((TextView) findViewById(R.id.registration_time_tv)).setText(orderData.bookScheme.getTime());
        ((TextView) findViewById(R.id.registration_money_tv)).setText(orderData.bookScheme.getBookFee() + "元");
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        patPhoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        patIdentityIdTv = (TextView) findViewById(R.id.pat_identity_id_tv);
        patCardIdTv = (TextView) findViewById(R.id.pat_card_id_tv);
        selectPatCardTv = (TextView) findViewById(R.id.select_pat_card_tv);
        selectPatCardTv.setOnClickListener(this);
        findViewById(R.id.pat_replace_tv).setOnClickListener(this);
        findViewById(R.id.registration_confirm_tv).setOnClickListener(this);

        // The request reports to this activity's onBack with codes 100 and 101.
        orderManager = new OrderRequest(this);
        EventBus.getDefault().register(this);
        // A pick of a patient also selects that patient's first card.
        setCardType(1);
        // Fills the patient views at once if the base class already holds a patient card.
        setCard();
        loadingSucceed();
    }

    private void setCard() {
        // With no patient the views and compatCardNumber keep their previous values.
        if (patCard == null) return;
        patNameTv.setText(patCard.commpatName);
        patPhoneTv.setText(patCard.commpatMobile);
        patIdentityIdTv.setText(patCard.commpatIdcard);
        compatCardNumber = patCard.recordNumber;
        // Without a card number the card picker is hidden and only the record number is shown.
        if (TextUtils.isEmpty(compatCardNumber)) {
            selectPatCardTv.setVisibility(View.GONE);
            patCardIdTv.setText(patCard.getPatRecordNumber());
        } else {
            // With a card number the picker appears only when isRecords() holds, and the card type
            // follows the number in brackets.
            selectPatCardTv.setVisibility(isRecords() ? View.VISIBLE : View.GONE);
            patCardIdTv.setText(patCard.getPatRecordNumber() + "(" + patCard.getMedCardType() + ")");
        }
    }

    @Override
    protected void optionCardRecord(HospitalCard card) {
        // The chosen card is already in patCard, so redrawing is all that is left to do.
        setCard();
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.pat_replace_tv) {
            // The patient list is limited to this hospital's id.
            optionPatCards(orderData.hosId);
        } else if (id == R.id.select_pat_card_tv) {
            cardsHosPopupShow();
        } else if (id == R.id.registration_confirm_tv) {
            // The patient is checked first, then the card; only when both pass is the order sent.
            if (patCard == null) {
                ToastUtils.showToast("请先选择就诊人");
                return;
            }
            // A missing card number opens the bind prompt instead of sending an order.
            if (TextUtils.isEmpty(compatCardNumber)) {
                onBindCard();
                return;
            }
            // The number id and number time come from bookNum, the schedule id from bookScheme,
            // and the card number from the chosen card.
            orderManager.setRegister(orderData.type, orderData.bookNum.numid, orderData.hosId, patCard.patId,
                    patCard.id, compatCardNumber, orderData.bookScheme.patschid, orderData.bookNum.numtime);
            dialogShow();
            orderManager.request();
        }
    }

    private void onBindCard() {
        // The dialog is built once and shown again on later prompts.
        if (bindDialog == null) {
            bindDialog = new HintDialog(this);
            bindDialog.setCallback(this);
            bindDialog.setContent("提示", "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号", "取消", "绑定");
            bindDialog.setMsgGravity(Gravity.CENTER);
        }
        bindDialog.show();
    }

    @Override
    public void onDialogBack(int num, int what, String... value) {
        // The base class runs first, before the button is checked.
        super.onDialogBack(num, what, value);
        // 1 is the cancel button; the other one opens the card binding of this hospital.
        if (what == 1) return;
        IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, orderData.hosId);
    }

    @Override
    protected void onCards(List<YyghHzxx> cards) {
        // No cards at the hospital triggers a bind request with an empty value; any cards open the
        // binding screen for this hospital.
        if (cards == null || cards.size() == 0) {
            onCardBoundReq(patCard, "");
        } else {
            IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, orderData.hosId);
        }
    }

    @Override
    public void onBack(int what, Object obj, String error, String code) {
        switch (what) {
            case 100:
                // Code 100 carries the placed order as a BookOrderVo.
                BookOrderVo orderVo = (BookOrderVo) obj;
                PayRegistrationData payData = new PayRegistrationData();
                payData.hosId = orderData.hosId;
                payData.ddid = orderVo.ddid;
                payData.orderId = orderVo.orderid;
                // An empty treatfee falls back to the schedule's fee shown on screen.
                payData.price = TextUtils.isEmpty(orderVo.treatfee) ? orderData.bookScheme.getBookFee() : orderVo.treatfee;
                // A new order of today is cancelled when it stays unpaid for five minutes; a later
                // day's is paid when its number is taken.
                payData.isOrderDay = DateUtil.formatDate(new Date(), "yyyyMMdd").equals(orderData.bookScheme.schdate);
                payData.time = payData.isOrderDay ? 300 : 0;
                IntentHelper.startActivityWithBean(HosPayRegistrationActivity.class, payData);
                break;
            case 101:
                ToastUtils.showToast(error);
                break;
        }
        // The dialog is dismissed for every code, after the payment screen has been started.
        dialogDismiss();
        super.onBack(what, obj, error, code);
    }

    //选择就诊人、添加就诊卡
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatListItem item) {
        // Events meant for another screen, matched by class name, are ignored.
        if (!item.isAllowed(getClass().getName())) return;
        switch (item.viewType) {
            // Type 1 is a picked patient, which replaces the current card and refreshes the views.
            case 1:
                patCard = item.illPat;
                setCard();
                break;
            // Type 4 brings the patient's cards, which are added to the base class's list.
            case 4:
                addCardRecords(item.cards);
                break;
        }
    }

    //添加就诊人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event) {
        if (!event.isAllowed(this)) return;
        // The new patient is added, then selected, then shown, so setCard reads the new card.
        addCard(event.patient);
        optionCard(event.patient);
        setCard();
    }

    //支付成功后关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakPopupData data) {
        // Closes only for payment events meant for this screen.
        if (data.isAllowed(this)) finish();
    }
}

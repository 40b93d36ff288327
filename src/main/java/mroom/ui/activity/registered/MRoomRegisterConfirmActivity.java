/*
 * Confirms a scheduled registration before ordering. It shows hospital, department, doctor, times
 * and fee from the RegisteredOrderData extra, and lets the user switch patient or pick a hospital
 * card. Confirming needs a card number: without one a dialog offers binding, and with one a
 * hospital query finds the hospital's isWlzmType. Type "2" takes a prepay request (2367); every
 * other type creates an order (300). A fee that parses to zero is settled through ZeroPay,
 * otherwise the payment screen opens. Patient choices, added cards and new patients arrive as
 * EventBus events filtered by isAllowed.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.library.baseui.util.number.NumberParser;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.net.res.pat.HospitalCard;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.net.hospital.HospitalQueryTask;
import lorrizo.net.room.ZeroPay;
import lorrizo.net.res.hos.HospitalRes;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;
import lorrizo.ui.event.IllPatListItem;

import mroom.R;
import mroom.net.pay.PrePayRequest;
import mroom.net.registration2.OrderTask;
import mroom.net.res.registered.BookOrderVo;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.bean.MRoomPayData;
import mroom.ui.bean.RegisteredOrderData;
import mroom.ui.visit.BespeakPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:就诊信息确认
 */

public class MRoomRegisterConfirmActivity extends CardBaseDataActivity {

    //挂号信息
    private RegisteredOrderData orderData;
    /**
     * Order creation reports back through onBack as 300 on success, or as 1327 and 1328.
     */
    private OrderTask orderManager;
    private HintDialog dialogHint;
    //免费挂号支付
    private ZeroPay zeroPayManager;

    //检查卡医院信息
    private HospitalQueryTask hospitalsManager;
    //医院支付类型
    private String isWlzmType;
    /**
     * fee holds the same booking-fee string that is displayed; the 2367 branch and payStateData
     * parse it and compare it with 0.0 to choose the free path.
     */
    private String fee,ddid;
    //预支付
    private PrePayRequest prePayManager;

    //挂号信息
    TextView registrationHospitalNameTv, registrationDaptNameTv,registrationDocNameTv,
            registrationTimeTv, registrationPayTv,
            registrationPlanTimeTv,registrationMoneyTv,patNameTv,patPhoneTv,patIdentityIdTv;
    TextView selectPatCardTv,patCardIdTv,patReplaceTv;

    //就诊卡号
    private String compatCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_register,true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "就诊信息确认");

        //挂号信息
        registrationHospitalNameTv = findViewById(R.id.registration_hospital_name_tv);
        registrationDaptNameTv = findViewById(R.id.registration_dapt_name_tv);
        registrationDocNameTv = findViewById(R.id.registration_doc_name_tv);
        //sign_time
        registrationTimeTv = findViewById(R.id.registration_time_tv);
        //plan_time
        registrationPlanTimeTv = findViewById(R.id.registration_plan_time_tv);
        //支付方式
        registrationPayTv = findViewById(R.id.registration_pay_tv);
        //挂号费用
        registrationMoneyTv = findViewById(R.id.registration_money_tv);

        //更换就诊人
        patReplaceTv = findViewById(R.id.pat_replace_tv);
        //就诊人信息
        patNameTv = findViewById(R.id.pat_name_tv);
        patPhoneTv = findViewById(R.id.pat_phone_tv);
        //就诊人身份证
        patIdentityIdTv = findViewById(R.id.pat_identity_id_tv);

        //马上挂号
        findViewById(R.id.registration_confirm_tv).setOnClickListener(this);

        //就诊卡id
        patCardIdTv = findViewById(R.id.pat_card_id_tv);
        //选择就诊卡
        selectPatCardTv = findViewById(R.id.select_pat_card_tv);
        selectPatCardTv.setOnClickListener(this);
        patReplaceTv.setOnClickListener(this);

        // orderData must be present, because setRegistrationData reads its bookScheme and bookNum
        // right away.
        orderData = (RegisteredOrderData) getObjectExtra("bean");
        setRegistrationData();

        orderManager = new OrderTask(this);
        prePayManager = new PrePayRequest(this);
        EventBus.getDefault().register(this);

        patCard = application.getUserInfo().patRecord;

        //设置就诊人类型
        setCardType(1);
        // The patient-card query runs only when there is no card number but an identity card is
        // known; otherwise the page is marked loaded immediately.
        if (TextUtils.isEmpty(compatCardNumber) && !TextUtils.isEmpty(identityCard)){
            doRequest();
        }else {
            loadingSucceed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询卡信息
        onCheckIdentityCard();
    }

    @Override
    protected void doRequest() {
        // Queries this patient's cards for the booked hospital; the result arrives through
        // onCards.
        optionPatCards(orderData.hosId);
    }

    /**
     * Copies the patient into the views and sets compatCardNumber, which gates the confirm button.
     * An empty record number hides the card picker. Otherwise the picker is shown only if
     * isRecords() holds, and the card line reads as number(type).
     */
    private void setCard() {
        patNameTv.setText(patCard.commpatName);
        patIdentityIdTv.setText(patCard.commpatIdcard);
        patPhoneTv.setText(patCard.commpatMobile);
        compatCardNumber = patCard.recordNumber;
        patNameTv.setText(patCard.commpatName);
        patPhoneTv.setText(patCard.commpatMobile);
        if (TextUtils.isEmpty(patCard.recordNumber)) {
            //无卡
            selectPatCardTv.setVisibility(View.GONE);
            patCardIdTv.setText(patCard.getPatRecordNumber());
        } else {
            //有卡
            selectPatCardTv.setVisibility(isRecords() ? View.VISIBLE : View.GONE);
            patCardIdTv.setText(patCard.getPatRecordNumber()
                    + "(" + patCard.getMedCardType() + ")");
        }
    }

    @Override
    protected void optionCardRecord(HospitalCard card) {
        //绑定卡成功后 设置就诊卡数据
        setCard();
    }

    private void setRegistrationData(){
        WsScheme scheme = orderData.bookScheme;
        WsResNum resNum = orderData.bookNum;

        //挂号信息
        registrationHospitalNameTv.setText(orderData.hosName);
        registrationDaptNameTv.setText(orderData.deptName);
        registrationDocNameTv.setText(orderData.getDocName());
        //sign_time
        registrationTimeTv.setText(scheme.getTime());
        //plan_time
        registrationPlanTimeTv.setText(resNum.getTime());
        //支付方式
        registrationPayTv.setText("线上支付");
        //挂号费用
        registrationMoneyTv.setText(scheme.getBookFee());
        // Kept as the same string that is displayed, so what the user sees and what decides the
        // free path always match.
        fee = scheme.getBookFee();
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.pat_replace_tv) {
            optionPatCards(orderData.hosId);
        } else if (id == R.id.select_pat_card_tv) {
            cardsHosPopupShow();
        }else if (id == R.id.registration_confirm_tv) {
            // With no card number, the bind dialog is shown. Otherwise the hospital query runs,
            // and its result (2223) chooses between the prepay path and the order path.
            if (TextUtils.isEmpty(compatCardNumber)) {
                onBindCard();
            }else {
                if (hospitalsManager == null) {
                    hospitalsManager = new HospitalQueryTask(this);
                }
                hospitalsManager.request();
            }
        }
    }

    private void onBindCard(){
        // The dialog is built once on first use and reused on later taps.
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setContent("提示", "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号"
                    , "取消", "绑定");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setMsgColor(0xFF666666);
            dialogHint.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int num, int what, String... value) {
        super.onDialogBack(num, what, value);
        dialogHint.dismiss();
        // A what value of 1 only closes the dialog; any other value opens the hospital card
        // details for binding.
        if (what == 1) {
            return;
        }
        IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class,patCard,orderData.hosId);
    }

    @Override
    protected void onCards(List<YyghHzxx> cards) {
        // A null or empty list starts the binding request with an empty second argument; otherwise
        // the card details screen opens.
        if (cards == null || cards.size() == 0) {
            //没有绑卡
            onCardBoundReq(patCard,"");
        } else {
            //绑卡了
            IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class,patCard,orderData.hosId);
        }
    }

    @Override
    public void onBack(int what, Object obj, String error, String code) {
        switch (what) {
            case 300:
                BookOrderVo orderVo = (BookOrderVo) obj;
                // A null order falls through to the shared dismiss without navigating anywhere.
                if (orderVo != null){
                    //生成挂号单成功
                    MRoomPayData payData = new MRoomPayData();
                    payData.ddid = orderVo.ddid;
                    payData.orderid = orderVo.orderid;
                    payData.patid = patCard.patId;
                    payData.patvisitid = patCard.id;
                    payData.hosId = orderData.hosId;
                    payData.patName = patCard.commpatName;
                    payData.time = 300;
                    payData.treatfee = orderVo.regfee;
                    payData.numberId = patCard.commpatIdcard;

                    //事件
                    BespeakPage bespeakPage = new BespeakPage();
                    bespeakPage.position = 2;
                    bespeakPage.addClasses(MRoomHomeActivity.class);
                    EventBus.getDefault().post(bespeakPage);
                    payStateData(payData);
                }
                break;
            case 1327:
                ToastUtils.showToast(error);
                dialogDismiss();
                break;
            case 1328:
                // The callback's code string is passed as the first extra to the data screen.
                IntentHelper.startActivity(MRoomRegisterDataActivity.class,code,"1",patCard.commpatIdcard);
                dialogDismiss();
                break;
            case 2223:
                //医院数据
                error = "";
                List<HospitalRes> list = (List<HospitalRes>) obj;
                // Takes the first hospital whose yyid equals the booked hosId. If none matches,
                // isWlzmType keeps its previous value and the code falls to the order branch
                // unless that value is "2".
                for (int i = 0; i < list.size(); i++) {
                    if (orderData.hosId.equals(list.get(i).yyid)) {
                        isWlzmType =  list.get(i).isWlzmType;
                        break;
                    }
                }
                // Both request branches return, so the progress dialog stays up and the dismiss
                // and super.onBack below are skipped until the request's own callback arrives.
                if ("2".equals(isWlzmType)){
                    prePayManager.setWlmzPayParams(patCard.patId,orderData.hosId,orderData.bookNum.numid,patCard.id,compatCardNumber);
                    prePayManager.request();
                    dialogShow();
                    return;
                }else {
                    if (!TextUtils.isEmpty(compatCardNumber)) {
                        //生成挂号单
                        String visitCard = patCard.id;
                        String patid = patCard.patId;
                        dialogShow();
                        orderManager.setOrderParams(orderData.type,orderData.bookNum.numid, orderData.hosId, patid, visitCard,compatCardNumber);
                        orderManager.request();
                        return;
                    }else {
                        ToastUtils.showToast(error);
                    }
                }
                break;
            case 2224:
                ToastUtils.showToast(error);
                break;
            case 2367:
                MRoomPayData payData = (MRoomPayData) obj;
                //判断是否免费
                if (NumberParser.parseDouble(fee) == 0.0){
                    zeroManager(payData.orderid);
                    return;
                }else {
                    //去支付
                    dialogDismiss();
                    payData.hosId = orderData.hosId;
                    payData.idcard = patCard.commpatIdcard;
                    IntentHelper.startActivityWithBean(MRoomPayRegistrationActivity.class,payData,isWlzmType,orderData.deptId,orderData.docId);
                }
                break;
            case 2368:
                ToastUtils.showToast(error);
                break;
        }
        // Reached by every case except the early returns, so those returns leave the dialog open
        // for the next callback.
        dialogDismiss();
        super.onBack(what, obj, error, code);
    }

    private void payStateData(MRoomPayData payData){
        // After an order is created, hospital type "1" moves on to the data screen with the order
        // id. Other types settle a free order through ZeroPay, and for a non-zero fee nothing
        // further starts here.
        if ("1".equals(isWlzmType)){
            IntentHelper.startActivity(MRoomRegisterDataActivity.class,payData.orderid,"1",patCard.commpatIdcard);
        }else {
            //判断是否免费
            if (NumberParser.parseDouble(fee) == 0.0){
                zeroManager(payData.orderid);
            }
        }
    }

    //免费订单支付
    public void zeroManager(String orderId) {
        if (zeroPayManager == null) {
            zeroPayManager = new ZeroPay(this);
        }
        // The hospital type is passed along with the order id; the request then runs for that same
        // id.
        zeroPayManager.setZeroPayId(isWlzmType,orderId);
        zeroPayManager.request(orderId);
    }

    //选择就诊人、添加就诊卡
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatListItem item){
        // Drops list items aimed at other screens.
        if (!item.isAllowed(getClass().getName())){
            return;
        }
        // View type 1 replaces the patient and refreshes the card views, and type 4 adds card
        // records; other types are ignored.
        switch (item.viewType){
            case 1:
                patCard = item.illPat;
                setCard();
                break;
            case 4:
                addCardRecords(item.cards);
                break;
        }
    }
    //添加就诊人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event){
        // The allow check is logged before filtering, so rejected events can be seen in the log.
        boolean is = event.isAllowed(this);
        Logger.logError("-----------","" + is);
        if (!is){
            return;
        }
        // The new patient is first added to the card list and then made the active choice.
        addCard(event.patient);
        optionCard(event.patient);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds payment data whose ddid is the current time formatted as yyyyMMddHHmmss and opens the
     * payment screen. It sets no order id, fee or hospital id.
     */
    private void testPay(){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String s = format.format(new Date());
        MRoomPayData payData = new MRoomPayData();
        payData.ddid = s;
        payData.patid = patCard.patId;
        payData.patvisitid = patCard.id;
        payData.patName = patCard.commpatName;
        payData.time = 300;
        IntentHelper.startActivityWithBean(MRoomPayRegistrationActivity.class,payData);
    }
}

/*
 * Creates a new hospital account, or binds an existing one, for a patient. The hospital's card
 * types are fetched on start. Picking type "4" hides the account input, so confirming creates a
 * new account; any other type keeps it shown, so confirming binds the typed account with that
 * type. A success reply shows a completion dialog, and closing it tells the hospital list to
 * refresh and returns to that list with clear-top.
 */
package lorrizo.ui.activity.cards.his;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.resources.AppResources;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.dialog.CompleteDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.cardtype.CardTypeTask;
import lorrizo.net.hospital.CardBindTask;
import lorrizo.net.res.hos.Hzxx;
import lorrizo.ui.activity.cards.CardDetailsBaseActivity;
import lorrizo.ui.activity.cards.CardsActivity;
import lorrizo.ui.event.HospitalCardItem;
import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.popup.CardHisPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建医院帐号
 */
public class CardNewHosAccActivity extends MBaseNormalBar {

    /**
     * Created on the first doRequest with hosId; later calls only resend.
     */
    private CardTypeTask cardTypesManager;

    private TextView cardNumberTypeTv;
    private EditText hosAccEt;
    private TextView confirmNewTv;

    /**
     * Created in initViews and used for both the new-account and the bind request.
     */
    private CardBindTask boundManager;

    /**
     * Each card-type reply is appended here; the popup selection indexes into this list to get the
     * type code.
     */
    private List<String> cardTypeList = new ArrayList<>();
    private IllPatRes patRes;
    private String hosId;
    private CardHisPopup cardTypeOption;
    /**
     * Stays null until a type is picked in the popup; bindingCard sends it as it is.
     */
    private String selectType;
    private CompleteDialog dialogComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.lorrizo_activity_card_new_hos_acc, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "新建医院账号");
        // initData must read hosId before doRequest, which hands it to the card-type task.
        initViews();
        initData();
        doRequest();
    }

    private void initData() {
        hosId = getStringExtra("arg0");
        patRes = (IllPatRes) getObjectExtra("bean");
    }

    private void initViews() {
        cardNumberTypeTv = (TextView) findViewById(AppResources.ViewIds.card_number_type_tv);
        hosAccEt = (EditText) findViewById(AppResources.ViewIds.hos_acc_et);
        confirmNewTv = (TextView) findViewById(AppResources.ViewIds.confirm_new_tv);
        cardNumberTypeTv.setOnClickListener(this);
        confirmNewTv.setOnClickListener(this);
        boundManager = new CardBindTask(this);
    }

    @Override
    protected void doRequest() {
        if (cardTypesManager == null) {
            cardTypesManager = new CardTypeTask(this);
            cardTypesManager.setHosId(hosId);
        }
        cardTypesManager.request();
    }

    @Override
    protected void onClick(int v) {
        if (v == AppResources.ViewIds.card_number_type_tv) {
            // With no types loaded, the popup is not opened and only a toast is shown.
            if (cardTypeList == null || cardTypeList.size() == 0) {
                ToastUtils.showToast("该医院暂无卡类型");
                return;
            }
            // Built once with the current list and reused on later taps.
            if (cardTypeOption == null) {
                cardTypeOption = new CardHisPopup(this);
                cardTypeOption.setPopupCallback(new CardTypeSelectListener());
                cardTypeOption.setCards(cardTypeList);
            }
            cardTypeOption.showInRoot(Gravity.BOTTOM);
        } else if (v == AppResources.ViewIds.confirm_new_tv) {
            // A hidden account row means type "4" was picked, so a new account is requested
            // without a number; otherwise the typed account is bound.
            if (findViewById(AppResources.ViewIds.hos_ll).getVisibility() == View.GONE) {
                newCard();
            } else {
                bindingCard();
            }
        } else {
            super.onClick(v);
        }
    }

    private void bindingCard() {
        // A blank account field stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(hosAccEt.getText().toString())) {
            ToastUtils.showToast("请输入医院账户");
            return;
        }
        boundManager.bindCard(hosId, hosAccEt.getText().toString(), selectType, patRes);
    }

    private void newCard() {
        boundManager.bindCard(hosId, patRes);
    }


    @Override
    public void onBack(int tag, Object obj, String error, String msg) {
        switch (tag) {
            case 100://就诊卡类型列表
                // Appended to the list that the type popup indexes into.
                cardTypeList.addAll((List<String>) obj);
                loadingSucceed();
                break;
            case 709://注册医院账号
                cardNewSucceed((Hzxx) obj);
                error = "";
                break;
            case 800:
                ToastUtils.showToast(error);
                break;
            case 101://查找就诊卡类型失败
                ToastUtils.showToast(error);
                break;
            default:
                break;
        }
        super.onBack(tag, obj, error, msg);
    }

    /**
     * 新建或绑定医院账号成功
     */
    private void cardNewSucceed(Hzxx hzxx) {
        dialogComplete = new CompleteDialog(this);
        dialogComplete.setOnDismissListener(new CompleteDismissListener());
        dialogComplete.setTitleVisible(true);
        // A non-empty kh gets the new-account texts, shows the account number and notifies the
        // patient pages. An empty kh gets the bind title with a blank button and hint, and nothing
        // is broadcast.
        if (!TextUtils.isEmpty(hzxx.kh)) {
            dialogComplete.setTitleText("新建成功，您的医院帐号是");
            dialogComplete.setHintText("初次前往医院就诊时请务必携带身份证和医保卡（本），缺一不可。");
            dialogComplete.setButtonText("继续使用");
            dialogComplete.setAccountText(hzxx.kh);
            onEven(hzxx);
        } else {
            dialogComplete.setTitleText("绑定成功，您的医院帐号是");
            dialogComplete.setButtonText("");
            dialogComplete.setHintText("");
        }
        dialogComplete.show();
    }

    /**
     * 广播通知
     */
    private void onEven(Hzxx hzxx) {
        IllPatListItem listItem = new IllPatListItem();
        // Same receivers as the details page's broadcast: CardDetailsBaseActivity, CardsActivity
        // and five pages named by string, with viewType 1.
        listItem.addClasses(CardDetailsBaseActivity.class, CardsActivity.class);
        listItem.addClassNames(new String[]{"HospitaliPatQueryActivity"});
        listItem.addClassNames(new String[]{"HosRegisterConfirmActivity"});
        listItem.addClassNames(new String[]{"MRoomRegisterConfirmActivity"});
        listItem.addClassNames(new String[]{"PrescriptionPatActivity"});
        listItem.addClassNames(new String[]{"ApplyContinuationActivity"});
        listItem.viewType = 1;
        // kh and zjzl are copied onto patRes, and the same object is later passed to the hospital
        // list when the dialog closes.
        patRes.recordNumber = hzxx.kh;
        patRes.medcardtype = hzxx.zjzl;
        listItem.illPat = patRes;
        EventBus.getDefault().post(listItem);
    }


    /**
     * 某个医院下的就诊卡类型回调
     */
    class CardTypeSelectListener implements CardHisPopup.OnCardSelected {

        @Override
        public void onSelected(int item, String name) {
            // item indexes cardTypeList, so the popup order must match it. The stored value is the
            // type code; name is used only as the label.
            selectType = cardTypeList.get(item);
            // Type "4" hides the account field, which makes confirm call newCard instead of
            // bindingCard.
            if (TextUtils.equals(selectType, "4")) {
                findViewById(AppResources.ViewIds.hos_ll).setVisibility(View.GONE);
            } else {
                findViewById(AppResources.ViewIds.hos_ll).setVisibility(View.VISIBLE);
            }
            cardNumberTypeTv.setText(name);
        }
    }

    class CompleteDismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            /**通知医院列表刷新*/
            HospitalCardItem cardItem = new HospitalCardItem();
            // The refresh item reaches any running CardHisHosActivity. That activity is then
            // started with clear-top, passing patRes and hosId.
            cardItem.viewType = 1;
            cardItem.addClasses(new Class[]{CardHisHosActivity.class});
            EventBus.getDefault().post(cardItem);
            IntentHelper.startActivityClearTopWithBean(CardHisHosActivity.class, patRes, hosId);
        }
    }
}

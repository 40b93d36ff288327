/*
 * Lets the user pick a patient card and start an outpatient prescription continuation. Patient
 * data (patCard, identityCard and the card helpers) comes from CardBaseDataActivity. Event-bus
 * events and optionCardRecord both end in setPat, which fills the labels and, when the card has no
 * record number, sends a query whose 706 answer fills it in. The first tap on tvNext sends a
 * status request. Its 6200 answer caches isContin and re-clicks tvNext, which then opens either
 * the hospital choice popup or HisPresActivity.
 */
package evnelia.ui.activity.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import evnelia.R;
import evnelia.ui.choice.HospitalChoicePopup;

import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.pat.HospitalCard;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.hospital.CardFindTask;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ApplyContinuationActivity extends CardBaseDataActivity {

    private HintDialog dialogHint;

    private TextView selectPatCardTv;
    private TextView tvUserName, tvUserIdNumber, tvPhoneNumber, tvllnessNumber;
    private SysCommentRequest systemManager;

    private CardFindTask cardFindManager;
    private HospitalChoicePopup continuationPopup;

    /**
     * Copy of patCard.recordNumber, written only in setPat. When it is empty and an identity card
     * is known, initViews loads card data instead of marking loading finished.
     */
    private String compatRecord;
    /**
     * Three states: null until the 6200 status answer arrives, then true or false. Later taps on
     * tvNext reuse the cached value and send no new request.
     */
    private Boolean isContin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_apply_continuation);
        setBarBack();
        setBarTvText(1, "");
        initViews();
    }

    //初始化
    private void initViews() {
        findViewById(R.id.tvNext).setOnClickListener(this);
        findViewById(R.id.tvSwitch).setOnClickListener(this);
        selectPatCardTv = (TextView) findViewById(R.id.select_pat_card_tv);
        selectPatCardTv.setOnClickListener(this);

        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserIdNumber = (TextView) findViewById(R.id.tvUserIdNumber);
        tvPhoneNumber = (TextView) findViewById(R.id.tvPhoneNumber);
        tvllnessNumber = (TextView) findViewById(R.id.tvllnessNumber);

        setCardType(1);

        // Card data is requested only when no record number has been taken yet and identityCard is
        // not empty. Otherwise the page is shown as loaded at once.
        if (TextUtils.isEmpty(compatRecord) && !TextUtils.isEmpty(identityCard)) {
            doRequest();
        } else {
            loadingSucceed();
        }
        // Registration happens after the views exist, because the event handlers write into them.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first creation.
        onCheckIdentityCard();
    }

    //网络历史数据
    @Override
    protected void doRequest() {
        // The "arg0" extra is passed straight to optionPatCards. tvSwitch does the same thing.
        String recordNumber = getStringExtra("arg0");
        optionPatCards(recordNumber);
    }

    //判断是否可以门诊续方
    private void systemRequest() {
        // The request object is built once, and its key is set only then. Each call re-sends it
        // and shows the loading dialog, which onBack dismisses.
        if (systemManager == null) {
            systemManager = new SysCommentRequest(this);
            systemManager.setExternalHosStatusKey();
        }
        systemManager.request();
        dialogShow();
    }

    @Override
    protected void onClick(int btId) {
        super.onClick(btId);
        if (btId == R.id.tvNext) {
            patCard.getCompatRecordNumber();
            // While isContin is null, the answer is fetched first. onBack then re-clicks this
            // button so the true or false branch runs.
            if (isContin == null) {
                systemRequest();
            } else {
                if (isContin) {
                    showContinuationPop();
                } else {
                    IntentHelper.startActivityWithBean(HisPresActivity.class, patCard);
                }
            }
        }

        if (btId == R.id.select_pat_card_tv) {
            cardsHosPopupShow();
        }

        if (btId == R.id.tvSwitch) {
            String recordNumber = getStringExtra("arg0");
            optionPatCards(recordNumber);

        }
    }

    //就诊人未绑定医院帐号提示
    private void onBindCard() {
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setContent("", "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号", "", "");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setMsgColor(0xff666666);
            dialogHint.setButtonColors(0xff999999, 0xffff4859);
        }
        dialogHint.show();
    }

    //续方平台选择
    private void showContinuationPop() {
        if (continuationPopup == null) {
            continuationPopup = new HospitalChoicePopup(this);
        }
        continuationPopup.setPatRes(patCard);
        continuationPopup.showInRoot(Gravity.BOTTOM);

    }

    //网络返回
    @Override
    public void onBack(int requestCode, Object result, String error, String url) {
        dialogDismiss();
        switch (requestCode) {
            case 6200:  //判断是否支持门诊申请接口返回
                // True only when the result equals the empty string; any other string, or null,
                // gives false. performClick re-enters onClick, which now takes the cached branch
                // without another request.
                isContin = TextUtils.equals((String) result, "");  //是否支持门诊申请 true支持
                findViewById(R.id.tvNext).performClick();
                break;

            case 706: //列表返回
                List<YyghHzxx> cardHosLists = (List<YyghHzxx>) result;
                // Every entry with a non-null kh overwrites the label and patCard.recordNumber, so
                // the last such entry wins. For example, [A, null, B] leaves B.
                if (cardHosLists.size() > 0) {
                    for (int i = 0; i < cardHosLists.size(); i++) {
                        if (cardHosLists.get(i).kh != null) {
                            tvllnessNumber.setText("" + cardHosLists.get(i).kh + "");
                            patCard.recordNumber = cardHosLists.get(i).kh;
                        }
                    }
                }
                break;

            // 6301 only shows the error text; super.onBack still runs for every code.
            case 6301:
                ToastUtils.showToast(error);
                break;
        }
        super.onBack(requestCode, result, error, url);
    }

    @Override
    protected void optionCardRecord(HospitalCard card) {
        setPat();
    }

    private void setPat() {
        tvUserName.setText(patCard.commpatName);
        tvPhoneNumber.setText(patCard.commpatMobile);
        tvUserIdNumber.setText(patCard.commpatIdcard + "(" + patCard.getCertType() + ")");
        // With no record number, patient ids are queried through a lazily created task, and the
        // card selector is hidden. Otherwise the selector shows only when isRecords() is true.
        compatRecord = patCard.recordNumber;
        if(TextUtils.isEmpty(patCard.recordNumber)){
            if(cardFindManager==null){
                cardFindManager=new CardFindTask(this);
            }
            cardFindManager.queryPatidList(patCard);
            cardFindManager.request();
            selectPatCardTv.setVisibility(View.GONE);
        }else {
            selectPatCardTv.setVisibility(isRecords()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onDialogBack(int requetId, int btId, String... group) {
        // Button 2 opens the hospital account details with the "arg0" extra. Buttons 1 and 3 only
        // close the hint.
        dialogHint.dismiss();
        switch (btId) {
            case 1:
                break;
            case 2:
                IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, getStringExtra("arg0"));
                break;
            case 3:
                break;
        }
    }

    //是否绑定成功执行
    @Override
    protected void onCards(List<YyghHzxx> cards) {
        // A null or empty list calls onCardBoundReq with an empty string. Any card found opens the
        // hospital account details.
        if (null == cards || cards.size() == 0) {
            onCardBoundReq(patCard, "");
        } else {
            IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, getStringExtra("arg0"));
        }
    }

    //添加就诊联系人返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatListItem event) {
        // Events meant for another screen class are ignored.
        if (!event.isAllowed(getClass().getName())) {
            return;
        }

        // viewType 1 replaces the current patient and refreshes the display; viewType 4 adds card
        // records. Other types do nothing.
        switch (event.viewType) {
            case 1:
                patCard = event.illPat;
                setPat();
                break;

            case 4:
                addCardRecords(event.cards);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event) {
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        // Code 1 adds the patient and code 9 updates user info. optionCard runs for every allowed
        // event, whatever its code.
        switch (event.code) {
            case 1:
                addCard(event.patient);
                break;
            case 9:
                setUserInfo(event.patient);
                break;
        }
        optionCard(event.patient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Shows the current patient's name, gender, age, ID number, phone and hospital record number, and
 * lets the user switch patient or open their prescriptions for hospital code "087202". The patient
 * starts from the application's user info. setCard fills the views and, when the patient has no
 * record number, copies the one stored for "087202". A card lookup runs only when no record number
 * is known and an identity card is present. The prescription button opens PrescriptionsActivity
 * when a record number exists; otherwise a bind dialog leads to CardHisHosDetailsActivity.
 * EventBus events can swap the current patient or add card records.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;

import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;

import mroom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//个人信息页
public class PrescriptionPatActivity extends CardBaseDataActivity {


    TextView patHosTv, patNameTv, patNumberTv, patPhoneTv, patCardTv;

    private String compatRecord;//互联网就诊病案号
    /**
     * Built on first use in onBindCard and reused on later taps.
     */
    private HintDialog dialogHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_pat, true);
        setBarTvText(1, "处方检查");
        setBarBack();
        setBarColor();

        patHosTv = (TextView) findViewById(R.id.pat_hos_tv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        patNumberTv = (TextView) findViewById(R.id.pat_number_tv);
        patPhoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        patCardTv = (TextView) findViewById(R.id.pat_card_tv);

        findViewById(R.id.pat_change_tv).setOnClickListener(this);
        findViewById(R.id.pat_prescription_tv).setOnClickListener(this);

        patHosTv.setText("康福(患者端)");
        patCard = application.getUserInfo().patRecord;

        setCard();

        // compatRecord has just been set by setCard, so the lookup runs only when the patient
        // lacks a record number and identityCard is not empty.
        if (TextUtils.isEmpty(compatRecord) && !TextUtils.isEmpty(identityCard)) doRequest();
        else loadingSucceed();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start.
        onCheckIdentityCard();
    }

    @Override
    protected void doRequest() {
        onCardFindReq("087202", patCard);
    }

    private void setCard() {
        patNameTv.setText(patCard.commpatName + "    " + patCard.getPatGender() + "    " + patCard.getPatAge());
        patNumberTv.setText(patCard.commpatIdcard);
        patPhoneTv.setText(patCard.commpatMobile);
        // the account the card lookup (onCardFindReq) found is kept as the patient's record of this hospital
        modulebase.net.res.pat.UserCommonPatRecord record = patCard.getCommonPatRecord("087202");
        // A record number already on the patient is kept; the "087202" record only fills an empty
        // one.
        if (TextUtils.isEmpty(patCard.recordNumber) && record != null) patCard.recordNumber = record.compatRecord;
        compatRecord = patCard.getCompatRecordNumber();
        patCardTv.setText(compatRecord);
    }

    @Override
    protected void optionCard(IllPatRes illPatRes) {
        patCard = illPatRes;
        setCard();
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.pat_change_tv) {
            optionPatCards("087202");
        } else if (id == R.id.pat_prescription_tv) {
            // An empty record number shows the bind prompt instead of opening the list.
            if (TextUtils.isEmpty(patCard.getCompatRecordNumber())) onBindCard();
            else IntentHelper.startActivityWithBean(PrescriptionsActivity.class, patCard, "087202");
        }
    }

    private void onBindCard() {
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setContent("提示", "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号", "取消", "绑定");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setMsgColor(0xFF666666);
            dialogHint.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int id, int btn, String... values) {
        super.onDialogBack(id, btn, values);
        dialogHint.dismiss();
        // The dialog is closed for any button; btn 1 stops there, any other button opens the
        // hospital card page.
        if (btn == 1) return;
        IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, "087202");
    }

    @Override
    protected void onCards(List<YyghHzxx> hzxxes) {
        // A null list is treated the same as an empty one.
        if (hzxxes == null || hzxxes.size() == 0) onCardBoundReq(patCard, "");//无绑卡记录
        else IntentHelper.startActivityWithBean(CardHisHosDetailsActivity.class, patCard, "087202");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatListItem item) {
        if (!item.isAllowed(getClass().getName())) return;
        // viewType 4 adds card records, viewType 1 replaces the current patient and refreshes the
        // views, and other types are ignored.
        if (item.viewType == 4) addCardRecords(item.cards);
        else if (item.viewType == 1) {
            patCard = item.illPat;
            setCard();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent illPatRes) {
        if (!illPatRes.isAllowed(getClass().getName())) return;
        int code = illPatRes.code;
        // Code 1 also adds the card and code 9 also updates the user info; whatever the code, the
        // event's patient then becomes the current one.
        if (code == 1) addCard(illPatRes.patient);
        else if (code == 9) setUserInfo(illPatRes.patient);
        optionCard(illPatRes.patient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

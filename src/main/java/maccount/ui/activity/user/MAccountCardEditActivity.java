/*
 * Collects an identity document for the current user. The list of document types loads first, the
 * user types the number, and submit sends number, type, sex and birthday through
 * PatInfoUpdateRequest. For the CN type, sex and birthday are derived from a valid number as it is
 * typed; for other types the user picks them with SexPopup and DatePickerPopup. selectCert is
 * shared state read by the click handler, the text watcher and the type popup. patSex and
 * patBirthday are rewritten whenever the number or type changes. A 300 reply stores the updated
 * user on the application and posts a RefreshEvent before the screen closes.
 */
package maccount.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.library.baseui.util.check.IdCardUtils;
import com.jalvalio.utils.JsonUtil;

import maccount.R;
import maccount.net.account.api.PatInfoUpdateRequest;
import maccount.net.res.user.UserPatDTO;

import modulebase.util.ToastUtils;
import modulebase.util.GenderUtils;
import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MCertificateBean;
import modulebase.ui.win.popup.CertificatePopup;
import modulebase.ui.win.popup.SexPopup;
import modulebase.ui.win.popup.datepicker.DatePickerPopup;
import modulebase.ui.win.popup.datepicker.DateFormatUtil;
import org.greenrobot.eventbus.EventBus;

public class MAccountCardEditActivity extends MBaseNormalBar implements CertificatePopup.CertificateTypeListener,
        SexPopup.SexSelectListener {
    private PatInfoUpdateRequest infoUpdateManager;
    private EditText idCardEt;
    private TextView cardTypeTv;
    private CertificatePopup popupCertificates;
    /**
     * Currently chosen document type. It stays null until the type list arrives, and stays null if
     * that list is empty.
     */
    private MCertificateBean selectCert;
    /**
     * Parsed type list, passed to CertificatePopup each time it is shown.
     */
    private List<MCertificateBean> certsData;
    private TextView cardTypeTextTv;
    private TextView patSexTv;
    private TextView submitTv;
    private TextView patBirthTv;
    private SexPopup selectSexPopup;
    private LinearLayout llPatInfo;
    /**
     * patBirthday and patSex are the values submitted. For CN they come from the number, otherwise
     * from the pickers, and switching to a non-CN type clears them.
     */
    private String patBirthday;
    private String patIdCard;
    private String patSex;
    private DatePickerPopup datePicker;
    private SysCommentRequest commentListinfoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_card_edit);
        setBarBack();
        setBarColor();
        setBarTvText(1, "完善个人资料");
        initViews();
        initData();
    }

    private void initData() {
        infoUpdateManager = new PatInfoUpdateRequest(this);
        commentListinfoManager = new SysCommentRequest(this);
        // Loads the certificate types. The reply (tag 6200) sets selectCert; until then the click
        // handlers and the text watcher skip the work that reads it.
        commentListinfoManager.setSysCardTypeKey();
        commentListinfoManager.request();
    }

    private void initViews() {
        idCardEt = (EditText) findViewById(R.id.id_card_et);
        idCardEt.addTextChangedListener(new CardNumberTextWatcher());
        submitTv = (TextView) findViewById(R.id.submit_in_button);
        cardTypeTv = (TextView) findViewById(R.id.card_type_tv);
        cardTypeTextTv = (TextView) findViewById(R.id.card_type_text_tv);
        submitTv.setOnClickListener(this);
        cardTypeTv.setOnClickListener(this);
        llPatInfo = (LinearLayout) findViewById(R.id.ll_pat_info);
        // The sex and birthday rows stay hidden until a valid CN number is typed or a non-CN type
        // is chosen.
        llPatInfo.setVisibility(View.GONE);
        patBirthTv = (TextView) findViewById(R.id.pat_birth_tv);
        patSexTv = (TextView) findViewById(R.id.pat_sex_tv);
        patBirthTv.setOnClickListener(this);
        patSexTv.setOnClickListener(this);
        initDatePicker();
    }

    private void initDatePicker() {
        // Created once here and released in onDestroy. It is reused for every birthday pick.
        datePicker = new DatePickerPopup(this, new MAccountCardEditActivity.BirthDateListener());
        datePicker.setCancelable(true);
        datePicker.setShowTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setShowAnim(false);
    }

    @Override
    protected void onClick(int id) {
        // Every click is ignored while no document type exists, because each branch below reads
        // selectCert.
        if (selectCert == null) {
            return;
        }
        if (id == R.id.submit_in_button) { // 提交
            patIdCard = idCardEt.getText().toString();
            if (TextUtils.isEmpty(patIdCard)) {
                ToastUtils.showToast("请输入证件号码");
                return;
            }
            // A CN number is checked by IdCardUtils. Once valid, patIcCardData has already filled
            // sex and birthday from it. Other types skip number validation but require both picked
            // values.
            if ("CN".equals(selectCert.cardType)) {
                if (!IdCardUtils.isIdCard(patIdCard)) {
                    ToastUtils.showToast("身份证填写错误");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(patBirthday)) {
                    ToastUtils.showToast("请选择出生日期");
                    return;
                }
                if (TextUtils.isEmpty(patSex)) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
            }
            infoUpdateManager.setPatInfo(patIdCard, selectCert.cardType, patSex, patBirthday);
            infoUpdateManager.request();
            dialogShow();

        } else if (id == R.id.card_type_tv) { // 证件类型
            SoftKeyboardHelper.hideKeyboard(idCardEt);
            if (popupCertificates == null) {
                popupCertificates = new CertificatePopup(this);
                popupCertificates.setListener(this);
            }
            // The popup is built once and reused. Each show passes the current list and the
            // selected type's code.
            popupCertificates.setCertificates(certsData, selectCert.cardType);
            popupCertificates.showInRoot(Gravity.BOTTOM);

        } else if (id == R.id.pat_birth_tv) {// 生日
            // The birthday and sex pickers open only for non-CN types. For CN these rows only
            // display values derived from the number.
            if (!"CN".equals(selectCert.cardType)) {
                datePicker.show();
            }
        } else if (id == R.id.pat_sex_tv) {// 性别
            if (!"CN".equals(selectCert.cardType)) {
                if (null == selectSexPopup) {
                    selectSexPopup = new SexPopup(this);
                    selectSexPopup.setListener(this);
                }
                selectSexPopup.showInRoot(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onSelectSex(String sex) {
        patSexTv.setText(sex);
        // Converts the display text to the stored gender value with GenderUtils, the same
        // conversion used for CN numbers.
        patSex = GenderUtils.textToGender(sex);
    }

    /**
     * 填写身份证信息
     */
    private void patIcCardData(String icNo) {
        if (selectCert == null) {
            return;
        }
        if ("CN".equals(selectCert.cardType)) {
            if (IdCardUtils.isIdCard(icNo)) {
                llPatInfo.setVisibility(View.VISIBLE);
                patSex = GenderUtils.textToGender(IdCardUtils.getSex(icNo));
                // Inserting '-' at 4 and then at 7 (the first insert shifts later positions by
                // one) turns a birthday returned as 19900101 into 1990-01-01.
                StringBuilder builder = new StringBuilder(IdCardUtils.getBirthday(icNo));
                builder.insert(4, "-");
                builder.insert(7, "-");
                patBirthday = builder.toString();
                patSexTv.setText(IdCardUtils.getSex(icNo));
                patBirthTv.setText(builder.toString());
            } else {
                // An invalid or partial CN number hides the rows but leaves patSex and patBirthday
                // as last derived. Submit checks the number again anyway.
                llPatInfo.setVisibility(View.GONE);
            }
        } else {
            llPatInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCertificateType(MCertificateBean bean) {
        selectCert = bean;
        cardTypeTextTv.setText("请填写您的" + selectCert.cardName);
        if ("CN".equals(selectCert.cardType)) {// 中国类型
            // Switching to CN derives sex and birthday again from the number already typed.
            // Switching away clears them, so values derived from a number are not submitted with a
            // picked type.
            patIcCardData(idCardEt.getText().toString());
        } else {
            llPatInfo.setVisibility(View.VISIBLE);
            patSex = "";
            patBirthday = "";
            patSexTv.setText("");
            patBirthTv.setText("");
        }
    }

    @Override
    public void onBack(int requestCode, Object result, String error, String code) {
        // 300 and 301 both dismiss the submit dialog. 6200 and 6301 end the page loading state,
        // with success and failure respectively.
        switch (requestCode) {
            case 300:
                UserPatDTO dto = (UserPatDTO) result;
                // setPatIdCard is applied and the common record attached before pat replaces the
                // application user. Other screens are then told to refresh.
                dto.setPatIdCard();
                UserPat pat = dto.pat;
                pat.patRecord = dto.userCommonPatVo;
                application.setUser(pat);
                sendEvent();
                dialogDismiss();
                finish();
                break;
            case 301:
                dialogDismiss();
                break;
            case 6200:// 证件列表
                initCertsData((String) result);
                loadingSucceed();
                break;
            case 6301:
                ToastUtils.showToast(error);
                loadingFailed();
                break;
        }
        super.onBack(requestCode, result, error, code);
    }

    private void initCertsData(String result) {
        // JsonUtil parses the raw string into MCertificateBean items. A null or empty list returns
        // early and leaves selectCert null.
        certsData = (List<MCertificateBean>) JsonUtil.fromJson(result, ArrayList.class, MCertificateBean.class);
        if (null == certsData || certsData.size() == 0) {
            return;
        }
        // Prefers the CN entry. The else branch fires only at the last index, so the first entry
        // is used when no CN exists. For [A, B], neither index matches, and at i=1 selectCert
        // becomes A.
        for (int i = 0; i < certsData.size(); i++) {
            if ("CN".equals(certsData.get(i).cardType)) {
                selectCert = certsData.get(i);
                break;
            } else if (i == certsData.size() - 1) {
                // 没有指定类型 选择第一个
                selectCert = certsData.get(0);
            }
        }
        cardTypeTextTv.setText("请填写您的" + selectCert.cardName);
        // Runs the derivation again because a number may have been typed before the list arrived,
        // while the watcher was skipping it.
        patIcCardData(idCardEt.getText().toString());
    }

    class CardNumberTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each keystroke. patIcCardData returns at once while selectCert is null.
            patIcCardData(s.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The submit button's selected state tracks whether any number text exists. onClick
            // does not read this state; it validates on its own.
            if (text.length() > 0) {
                submitTv.setSelected(true);
            } else {
                submitTv.setSelected(false);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // datePicker is created in onCreate through initViews, so it exists here.
        datePicker.release();
    }
    // 出生日期选择回调
    private class BirthDateListener implements DatePickerPopup.DatePickListener {
        @Override
        public void onDateSelected(long startTime) {
            // The picked date overwrites patBirthday directly. It is the value submitted for
            // non-CN types.
            patBirthday = DateFormatUtil.formatDate(startTime, false);
            patBirthTv.setText(patBirthday);
        }
    }

    //发送成功消息
    public void sendEvent(){
        RefreshEvent event=new RefreshEvent();
        // count 10 and the listed class names travel with the event to EventBus subscribers. The
        // names are plain strings, not class references.
        event.count=10;
        event.addClassNames("MAccountUserDataActivity","MDocConsultQuickActivity","MAccountMinePage","CopyApplyActivity");
        EventBus.getDefault().post(event);
    }
}

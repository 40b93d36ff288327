/*
 * Edits one field of a saved patient record, chosen by the "arg0" extra: the name, the certificate
 * type and number, or the mobile number. onCreate hides every input section, then initData reads
 * the patient and mode, and initTypeView shows only that mode's section. In mode 2 it also fetches
 * the card-type list, whose reply fills certsData and selectCert. The bar's save button runs
 * option, which checks the input for the mode and hands it to onRequest and the loader. A success
 * reply posts an IllPatEvent to the detail and list screens and closes this one.
 */
package lorrizo.ui.activity.cards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.R;

import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.util.check.IdCardUtils;
import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.date.DateUtil;
import com.library.baseui.view.timer.CountdownView;
import com.jalvalio.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MCertificateBean;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.view.down.VerificationCodeView;
import modulebase.ui.win.popup.CertificatePopup;
import modulebase.ui.win.popup.SexPopup;
import modulebase.ui.win.popup.datepicker.DateFormatUtil;
import modulebase.ui.win.popup.datepicker.DatePickerPopup;
import modulebase.util.DataStore;
import modulebase.util.GenderUtils;
import modulebase.util.ToastUtils;

import lorrizo.net.card.api.CardModifyLoader;

import org.greenrobot.eventbus.EventBus;

public class CardUpdateActivity extends MBaseNormalBar implements CertificatePopup.CertificateTypeListener, SexPopup.SexSelectListener {
    protected IllPatRes patRes;
    protected MCertificateBean selectCert;
    /**
     * Only 1, 2 and 3 are handled; any other value leaves every input section hidden and option
     * falls into the phone branch.
     */
    protected int type;//1 姓名 2 证件号 3手机号
    /**
     * Birthday, age and sex: parsed from a CN number, copied from the record, or picked by hand.
     * Only the non-CN path of mode 2 sends them.
     */
    protected String patBirthday, patAge, patSex;
    private CardModifyLoader manager;
    private IllPatEvent event;
    private ImageView cancelIv;
    private TextView patCardTypeTv, patBirthTv, patAgeTv, patSexTv;
    private EditText patInfoEt, patPhoneEt, patCodeEt;
    private CertificatePopup popupCertificates;
    private SexPopup selectSexPopup;
    private LinearLayout modifyPhoneLl, patInfoLl, certTypeLl, patAgeLl;
    private RelativeLayout inputTextRl;
    private SysCommentRequest commentListinfoManager;
    private List<MCertificateBean> certsData;
    /**
     * cid and captcha hold the last values checked by option; inputPhone is the number a code was
     * last requested for, and a save must use that same number.
     */
    private String cid = "", captcha = "", inputPhone, inputTxt, IDCard; //修改手机号信息
    private VerificationCodeView codeView;
    private DatePickerPopup datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.macrd_activity_card_update, true);
        setBarColor();
        setBarBack();
        setBarTvText(2, "保存");
        initViews();
        initData();
    }

    /**
     * Must run after initViews, because initTypeView uses the views found there.
     */
    private void initData() {
        patRes = (IllPatRes) getObjectExtra("bean");
        type = NumberParser.parseInt(getStringExtra("arg0"));
        initTypeView();
    }

    /**
     * Every optional section starts hidden so that initTypeView only has to reveal the ones its
     * mode needs.
     */
    private void initViews() {
        modifyPhoneLl = (LinearLayout) findViewById(R.id.modify_phone_ll);
        patPhoneEt = (EditText) findViewById(R.id.pat_phone_et);
        patCodeEt = (EditText) findViewById(R.id.pat_code_et);
        codeView = (VerificationCodeView) findViewById(R.id.code_view);
        cancelIv = (ImageView) findViewById(R.id.cancel_iv);
        patCardTypeTv = (TextView) findViewById(R.id.pat_card_type_tv);
        patInfoEt = (EditText) findViewById(R.id.pat_idcard_et);
        patAgeTv = (TextView) findViewById(R.id.pat_age_tv);
        patBirthTv = (TextView) findViewById(R.id.pat_birth_tv);
        patSexTv = (TextView) findViewById(R.id.pat_sex_tv);
        patInfoLl = (LinearLayout) findViewById(R.id.pat_info_ll);
        certTypeLl = (LinearLayout) findViewById(R.id.cert_type_ll);
        inputTextRl = (RelativeLayout) findViewById(R.id.input_text_rl);
        patAgeLl = (LinearLayout) findViewById(R.id.pat_age_lt);
        cancelIv.setOnClickListener(this);
        patInfoLl.setVisibility(View.GONE);
        certTypeLl.setVisibility(View.GONE);
        modifyPhoneLl.setVisibility(View.GONE);
        inputTextRl.setVisibility(View.GONE);
    }

    protected void initTypeView() {
        switch (type) {
            case 1:
                findViewById(R.id.title_tv).setVisibility(View.GONE);
                inputTextRl.setVisibility(View.VISIBLE);
                patInfoEt.setText(patRes.commpatName);
                // Caps a new name at 10 characters. This filter is set only in mode 1.
                patInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                setBarTvText(1, "修改姓名");
                loadingSucceed();
                break;
            case 2:
                setBarTvText(1, "修改证件号");
                // Only mode 2 attaches a text watcher, so the clear icon and the ID parsing react
                // to typing only there.
                patInfoEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
                inputTextRl.setVisibility(View.VISIBLE);
                certTypeLl.setVisibility(View.VISIBLE);
                patAgeLl.setVisibility(View.GONE);
                patInfoEt.setText(patRes.commpatIdcard);
                patSexTv.setOnClickListener(this);
                patBirthTv.setOnClickListener(this);
                patCardTypeTv.setOnClickListener(this);
                initDatePicker();
                // Mode 2 waits for the card-type list (reply 6200) before the page counts as
                // loaded. The other modes call loadingSucceed at once.
                doRequest();
                break;
            case 3:
                codeView.setTextColors(new int[]{0xff0893FF, 0xff999999});
                codeView.setOnRequestCode(new CodeRequestListener());
                patPhoneEt.setText(patRes.commpatMobile);
                modifyPhoneLl.setVisibility(View.VISIBLE);
                setBarTvText(1, "修改手机号");
                loadingSucceed();
                break;
        }
    }

    @Override
    protected void doRequest() {
        // The request object is built and keyed to card types once; a retry reuses it.
        if (commentListinfoManager == null) {
            commentListinfoManager = new SysCommentRequest(this);
            commentListinfoManager.setSysCardTypeKey();
        }
        commentListinfoManager.request();
    }

    @Override
    protected void option() {
        if (type == 1) {
            inputTxt = patInfoEt.getText().toString();
            if (TextUtils.isEmpty(inputTxt)) {
                ToastUtils.showToast("请输入信息");
            } else {
                onRequest(inputTxt, "", "");
            }
        } else if (type == 2) {
            inputTxt = patInfoEt.getText().toString();
            // selectCert is only set once the card-type list comes back in initCertsData or the
            // user picks a type, so saving in mode 2 before that list loads does nothing.
            if (selectCert == null) {
                return;
            }
            // A CN number must pass the ID-card check. Any other type needs a picked birthday and
            // sex, and its number is not format-checked.
            if ("CN".equals(selectCert.cardType)) {
                if (IdCardUtils.isIdCard(inputTxt)) {
                    onRequest(inputTxt, null, null);
                } else {
                    ToastUtils.showToast("请输入正确的身份证号");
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
                onRequest(inputTxt, null, null);
            }
        } else {
            String phone = patPhoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
                return;
            }
            // The cid must already be in DataStore, presumably put there when a code was sent. A
            // missing one means no code was requested.
            cid = DataStore.getValue(DataStore.codeCidKey);
            if (TextUtils.isEmpty(cid)) {
                ToastUtils.showToast("请获取验证码");
                return;
            }

            captcha = patCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            // Stops a user who asked for a code with one number and then edited the field before
            // saving.
            if (!phone.equals(inputPhone)) {
                ToastUtils.showToast("请输入获取验证码手机号");
                return;
            }
            onRequest(phone, cid, captcha);
        }
    }


    /**
     * The cid and captcha arguments are used only in mode 3. Modes 1 and 2 pass empty strings or
     * nulls.
     */
    protected void onRequest(String text, String cid, String captcha) {
        if (manager == null)
            manager = new CardModifyLoader(this);
        switch (type) {
            case 1:
                manager.modifyName(patRes.id, text);
                break;
            case 2:
                if ("CN".equals(selectCert.cardType)) {
                    manager.modifyIdCard(patRes.id, text, "CN");
                } else {
                    manager.modifyInfo(patRes.id, text, selectCert.cardType, patAge, patSex, patBirthday);
                }
                break;
            case 3:
                // A bad phone format returns before the request, so no progress dialog is shown.
                if (!PhoneUtils.isPhone(text)) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                manager.modifyMobile(patRes.id, text, cid, captcha);
                break;
        }
        // Sends whichever call the switch set up, then shows a dialog that onBack dismisses.
        manager.request();
        dialogShow();
    }

    @Override
    protected void onClick(int v) {
        if (v == R.id.cancel_iv) {
            // For CN types the info row is derived from the number, so clearing the number hides
            // it. For other types the row holds picked values and stays visible.
            if (selectCert != null && "CN".equals(selectCert.cardType)) {
                patInfoLl.setVisibility(View.GONE);
            }
            patInfoEt.setText("");
        } else if (v == R.id.pat_card_type_tv) {
            SoftKeyboardHelper.hideKeyboard(patCardTypeTv);
            if (popupCertificates == null) {
                popupCertificates = new CertificatePopup(this);
                popupCertificates.setListener((CertificatePopup.CertificateTypeListener) this);
            }
            popupCertificates.setCertificates(certsData, selectCert.cardType);
            popupCertificates.showInRoot(Gravity.BOTTOM);
        } else if (v == R.id.pat_birth_tv) {
            // Birthday and sex pickers open only for non-CN types, because a CN number supplies
            // those values itself.
            if (!"CN".equals(selectCert.cardType)) {
                datePicker.show();
            }
        } else if (v == R.id.pat_sex_tv) {
            if (!"CN".equals(selectCert.cardType)) {
                if (selectSexPopup == null) {
                    selectSexPopup = new SexPopup(this);
                    selectSexPopup.setListener((SexPopup.SexSelectListener) this);
                }
                selectSexPopup.showInRoot(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String strData) {
        dialogDismiss();
        switch (what) {
            // strData values 1, 2 and 3 map to event codes 4, 5 and 6. Any other value leaves the
            // event code at its default. The event goes to the detail and list screens.
            case 1012:
                IllPatRes pat = (IllPatRes) object;
                ToastUtils.showToast("修改成功");
                event = new IllPatEvent();
                switch (NumberParser.parseInt(strData)) {
                    case 1:
                        event.code = 4;
                        event.addClasses(CardDetailsBaseActivity.class, CardsActivity.class);
                        break;
                    case 2:
                        event.code = 5;
                        event.addClasses(CardDetailsBaseActivity.class, CardsActivity.class);
                        break;
                    case 3:
                        event.code = 6;
                        event.addClasses(CardDetailsBaseActivity.class, CardsActivity.class);
                        break;
                }
                event.patient = pat;
                EventBus.getDefault().post(event);
                finish();
                break;
            // Reply 6200 carries the card-type list as a JSON string; reply 6301 is a failed load.
            case 6200:
                initCertsData((String) object);
                loadingSucceed();
                break;
            case 6301:
                ToastUtils.showToast(message);
                loadingFailed();
                break;

        }
        // The base handler always receives an empty strData, whatever arrived.
        super.onBack(what, object, message, "");
    }

    /**
     * Builds a fresh selection holding the patient's current card type, and copies its display
     * name from the first matching list entry. If nothing matches, the name stays unset. For CN it
     * then parses the number already in the field; otherwise it fills the info row from the stored
     * record.
     */
    private void initCertsData(String mCertificates) {
        certsData = JsonUtil.fromJson(mCertificates, ArrayList.class, MCertificateBean.class);
        selectCert = new MCertificateBean();
        selectCert.cardType = patRes.commpatIdcardType;
        for (MCertificateBean bean : certsData) {
            if (selectCert.cardType.equals(bean.cardType)) {
                selectCert.cardName = bean.cardName;
                break;
            }
        }
        if ("CN".equals(selectCert.cardType)) {
            patIcCardData(patInfoEt.getText().toString());
        } else {
            patSex = patRes.commpatGender;
            patAge = patRes.commpatAge;
            patBirthday = DateUtil.formatDate(patRes.commpatBirthday, DateUtil.DEFAULT_PATTERN);
            patAgeTv.setText(patRes.commpatAgeDesc);
            patBirthTv.setText(patBirthday);
            patSexTv.setText(GenderUtils.genderToText(patRes.commpatGender));
            patInfoLl.setVisibility(View.VISIBLE);
        }
        patCardTypeTv.setText(selectCert.cardName);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit: the clear icon appears only when there is text, and patIcCardData
        // refreshes the derived fields as soon as the number becomes valid.
        IDCard = s.toString();
        if (TextUtils.isEmpty(IDCard)) {
            cancelIv.setVisibility(View.GONE);
        } else {
            cancelIv.setVisibility(View.VISIBLE);
        }
        patIcCardData(IDCard);
    }

    @Override
    public void onSelectSex(String sex) {
        patSexTv.setText(sex);
        // The shown text is kept for display, and the converted gender code is what gets sent.
        patSex = GenderUtils.textToGender(sex);
    }

    @Override
    public void onCertificateType(MCertificateBean selectCert) {
        // Switching to a non-CN type wipes sex, age and birthday, so option will demand fresh
        // picks before saving.
        this.selectCert = selectCert;
        patCardTypeTv.setText(selectCert.cardName);
        if ("CN".equals(selectCert.cardType)) {
            patIcCardData(patInfoEt.getText().toString());
        } else {
            patInfoLl.setVisibility(View.VISIBLE);
            patSex = "";
            patAge = "";
            patBirthday = "";
            patAgeTv.setText("未知");
            patSexTv.setText("请选择性别");
            patBirthTv.setText("请选择出生日期");
        }
    }

    class CodeRequestListener implements CountdownView.OnRequestCodeListener {

        @Override
        public void onVerifyResult(boolean isTiming, Object reqData) {

        }

        @Override
        public void onSendFailed(int timingCount) {
        }

        @Override
        public void onRequestCode(CountdownView view) {
            inputPhone = patPhoneEt.getText().toString().trim();
            if (PhoneUtils.isPhone(inputPhone)) {
                codeView.setCommpatId(patRes.id);
                codeView.sendCodeByType(inputPhone, 8);
            } else {
                ToastUtils.showToast("请输入正确的手机号");
            }
        }
    }

    /**
     * The picker shows only the year column.
     */
    private void initDatePicker() {
        datePicker = new DatePickerPopup(this, new BirthdayPickListener());
        datePicker.setShowYear(true);
        datePicker.setShowMonth(false);
        datePicker.setShowDay(false);
        datePicker.setShowTime(false);
    }

    private class BirthdayPickListener implements DatePickerPopup.DatePickListener {
        @Override
        public void onDateSelected(long timeMillis) {
            patBirthday = DateFormatUtil.formatDate(timeMillis, false);
            patBirthTv.setText(patBirthday);
            int yearNow = Calendar.getInstance().get(Calendar.YEAR);
            // Takes the first four characters of the formatted date as the year and subtracts it
            // from the current calendar year. Month and day are ignored, so the age can be one
            // year too high before the birthday.
            int yearUser = Integer.parseInt(patBirthTv.getText().toString().substring(0, 4));
            patAge = yearNow - yearUser + "";
            patAgeTv.setText(patAge);
        }
    }

    private void patIcCardData(String IDCard) {
        // Does nothing unless a CN type is selected and the number passes the ID check; otherwise
        // earlier values stay as they are.
        if (selectCert != null && "CN".equals(selectCert.cardType) && IdCardUtils.isIdCard(IDCard)) {
            patInfoLl.setVisibility(View.VISIBLE);
            patSex = GenderUtils.textToGender(IdCardUtils.getSex(IDCard));
            patAge = IdCardUtils.getAge(IDCard);
            String str = IdCardUtils.getBirthday(IDCard);
            StringBuilder builder = new StringBuilder(str);
            // Turns an eight-digit birthday into dashed form, e.g. "19900115" becomes "1990-0115"
            // after the first insert and "1990-01-15" after the second. The second index already
            // counts the first dash.
            builder.insert(4, "-");
            builder.insert(7, "-");
            patBirthday = builder.toString();
            patSexTv.setText(IdCardUtils.getSex(IDCard));
            patAgeTv.setText(patAge + "岁");
            patBirthTv.setText(builder.toString());
        }
    }
}

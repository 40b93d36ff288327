/*
 * Runs the screen for adding a patient record: it collects name, certificate type, ID number,
 * phone and an SMS code, validates them, verifies the code, then submits. On start it loads the
 * existing patients, whose ID numbers are kept for duplicate checks, and only then requests the
 * list of certificate types, which picks the default selection. Submitting goes from option
 * through getReq to codeView.sendCode, and CodeRequestListener.onVerifyResult sends the request;
 * onBack handles every loader result by code. A chosen photo is decoded, Base64-encoded and sent
 * for ID recognition, and the result fills the form through cardDataResult.
 */
package lorrizo.ui.activity.cards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.config.entity.ImageEntity;
import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.check.IdCardUtils;
import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.view.timer.CountdownView;
import com.brabetix.net.certification.IdCardCertifier;
import com.jalvalio.utils.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.resources.AppResources;
import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBaserPhotoOptionActivity;
import modulebase.ui.bean.MCertificateBean;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.view.down.VerificationCodeView;
import modulebase.ui.view.images.ImageLoadingView;
import modulebase.ui.win.popup.CertificatePopup;
import modulebase.ui.win.popup.SexPopup;
import modulebase.ui.win.popup.datepicker.DateFormatUtil;
import modulebase.ui.win.popup.datepicker.DatePickerPopup;
import modulebase.image.BitmapUtils;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.ToastUtils;

import lorrizo.net.card.api.CardAddLoader;
import lorrizo.net.card.api.IllPatLoader;
import lorrizo.net.req.cards.CardAddReq;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the certificate-type and sex popup listeners, so both popups call back into this
 * activity with the user's choice.
 */
public class CardAddActivity extends MBaserPhotoOptionActivity implements CertificatePopup.CertificateTypeListener, SexPopup.SexSelectListener {
    /**
     * Built by option() through getReq and read again in CodeRequestListener.onVerifyResult, which
     * adds the code's cid before submitting, so it must be set before verification reports
     * success.
     */
    private CardAddReq req;
    private IllPatLoader illPatsManager;
    private CardAddLoader cardAddManager;
    private IdCardCertifier idCardManager;
    /**
     * Fetches the certificate-type list after the key is set in initData; its answer arrives in
     * onBack as JSON and is parsed by initCertsData.
     */
    private SysCommentRequest commentListinfoManager;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.mcard_activity_card_add, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "添加就诊人");
        setBarTvText(2, -16215041, "添加");
        initViews();
        initData();
    }

    /**
     * The loaders must exist before doRequest runs, because doRequest uses illPatsManager at once;
     * the certificate list is not requested here but from onBack once the patient list has
     * arrived.
     */
    private void initData() {
        cardAddManager = new CardAddLoader(this);
        illPatsManager = new IllPatLoader(this);
        commentListinfoManager = new SysCommentRequest(this);
        commentListinfoManager.setSysCardTypeKey();
        doRequest();
    }

    EditText patNameEt, patIdcardEt, patPhoneEt, patCodeEt;
    TextView patAgeTv, patSexTv;
    VerificationCodeView codeView;

    private List<MCertificateBean> certsData;
    private MCertificateBean selectCert;
    private CertificatePopup popupCertificates;
    private SexPopup selectSexPopup;
    /**
     * ID numbers of patients already on the account, filled from the patient-list response; getReq
     * rejects a duplicate only on the "CN" path, and onTextChanged only warns.
     */
    private List<String> idCardList = new ArrayList<>();
    private IllPatRes patRes;
    private ImageLoadingView scanningIv;
    private TextView scanningTv, patBirthTv, patCardTypeTv;
    private LinearLayout patInfoLl;
    private DatePickerPopup datePicker;
    /**
     * Hold the gender code, age and birthday sent for non-"CN" certificates; the date picker, sex
     * popup, recognition result or patIcCardData fill them, and switching to a non-"CN" type
     * resets them to empty so getReq asks again.
     */
    private String patAge, patBirthday, patSex;

    private void initViews() {
        patNameEt = findViewById(AppResources.ViewIds.pat_name_et);
        patCardTypeTv = findViewById(AppResources.ViewIds.pat_card_type_tv);
        patIdcardEt = findViewById(AppResources.ViewIds.pat_idcard_et);
        patAgeTv = findViewById(AppResources.ViewIds.pat_age_tv);
        patBirthTv = findViewById(AppResources.ViewIds.pat_birth_tv);
        patSexTv = findViewById(AppResources.ViewIds.pat_sex_tv);
        patPhoneEt = findViewById(AppResources.ViewIds.pat_phone_et);
        patCodeEt = findViewById(AppResources.ViewIds.pat_code_et);
        codeView = findViewById(AppResources.ViewIds.code_view);
        patInfoLl = findViewById(AppResources.ViewIds.pat_info_ll);
        // The age, birthday and sex row stays hidden until a valid "CN" number is typed, a
        // non-"CN" type is chosen or a recognition result arrives.
        patInfoLl.setVisibility(View.GONE);
        findViewById(AppResources.ViewIds.card_head_text_tv).setVisibility(View.GONE);
        scanningTv = findViewById(AppResources.ViewIds.scanning_tv);
        scanningIv = findViewById(AppResources.ViewIds.scanning_iv);
        scanningIv.setOnClickListener(this);
        scanningTv.setOnClickListener(this);
        patSexTv.setOnClickListener(this);
        patBirthTv.setOnClickListener(this);
        patCardTypeTv.setOnClickListener(this);
        // Colors and texts pair by index, so the middle segment gets the second color; both arrays
        // must stay the same length.
        Spanned spanned = MoneyFormat.getColorSpanned(new String[]{"#333333", "#0893FF", "#333333"},
                new String[]{"选择照片证件", "人像面", "照片\n智能识别信息"});
        scanningTv.setText(spanned);
        patIdcardEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
        codeView.setTextColors(new int[]{-16215041, -6710887});
        // One listener handles both the request to send an SMS code and the verification result
        // that continues submission.
        codeView.setOnRequestCode(new CodeRequestListener());
        initDatePicker();
    }

    @Override
    protected void doRequest() {
        illPatsManager.request();
    }

    /**
     * Submission does not finish here: if validation passes, a progress dialog is shown and the
     * code is verified, and the add request is sent only from onVerifyResult. A null req stops
     * before the dialog appears.
     */
    @Override
    protected void option() {
        req = getReq();
        if (req == null) return;
        dialogShow();
        codeView.sendCode(req.captcha);
    }

    /**
     * Checks fields in order (name, certificate number, phone, code) and returns null after
     * toasting the first failure. For "CN" the number must be a valid ID and not already added,
     * and gender, age and birthday are left unset on the request; for other types the birthday and
     * sex must have been chosen.
     */
    public CardAddReq getReq() {
        CardAddReq req = new CardAddReq();
        //姓名
        String name = patNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return null;
        }
        req.commpatName = name;
        //身份证
        String idCardNo = patIdcardEt.getText().toString();
        //如果证件信息填写是身份证则验证身份证号码是否有效
        if (("CN").equals(selectCert.cardType)) {
            if (!IdCardUtils.isIdCard(idCardNo)) {
                ToastUtils.showToast("请输入正确的身份证号");
                return null;
            } else if (idCardList.contains(idCardNo)) {
                ToastUtils.showToast("该证件号已添加");
                return null;
            }
        } else {
            if (TextUtils.isEmpty(patBirthday)) {
                ToastUtils.showToast("请选择出生日期");
                return null;
            }
            if (TextUtils.isEmpty(patSex)) {
                ToastUtils.showToast("请选择性别");
                return null;
            }
            req.commpatGender = patSex;
            req.commpatAge = patAge;
            req.commpatBirthday = patBirthday;
        }

        req.commpatIdcard = idCardNo;
        req.commpatIdcardType = selectCert.cardType;
        String phone = patPhoneEt.getText().toString();
        if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return null;
        }
        String code = patCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return null;
        }
        req.captcha = code;
        return req;
    }

    /**
     * The dialog is dismissed first for every code. Codes 702 and 703 are the patient-list
     * outcomes, 100 a successful add, 132 and 133 the recognition outcomes, and 6200 and 6301 the
     * certificate-list outcomes. The superclass still sees every code afterwards.
     */
    @Override
    public void onBack(int code, Object result, String message, String rescode) {
        dialogDismiss();
        switch (code) {
            case 702:
                List<IllPatRes> illPatList = (List<IllPatRes>) result;
                for (int i = 0; i < illPatList.size(); i++) {
                    IllPatRes illPat = illPatList.get(i);
                    idCardList.add(illPat.commpatIdcard);
                }
                // Chains the second load, so the certificate list is fetched only after the
                // existing ID numbers are known.
                commentListinfoManager.request();
                break;
            case 703:
                loadingFailed();
                break;
            case 100:
                patRes = (IllPatRes) result;
                sendEvent(patRes);
                // The new patient is broadcast before the screen closes, so listeners get it even
                // though this activity is gone.
                finish();
                break;
            case 132:
                IllPatRes res = (IllPatRes) result;
                cardDataResult(res);
                break;
            case 133:
                ToastUtils.showToast(message);
                break;
            case 6200:
                initCertsData((String) result);
                loadingSucceed();
                break;
            case 6301:
                ToastUtils.showToast(message);
                loadingFailed();
                break;
        }
        super.onBack(code, result, message, rescode);
    }

    /**
     * Picks the "CN" entry when present, otherwise the first. With types [A, CN], index 0 is
     * neither "CN" nor last, so index 1 is chosen and the loop breaks; with [A, B], index 1 is
     * last and not "CN", so A is chosen. On a null or empty list it returns and selectCert stays
     * unset.
     */
    private void initCertsData(String cards) {
        certsData = JsonUtil.fromJson(cards, ArrayList.class, MCertificateBean.class);
        if (certsData == null || certsData.size() == 0) return;
        /*默认身份证*/
        for (int i = 0; i < certsData.size(); i++) {
            if (("CN").equals(certsData.get(i).cardType)) {
                selectCert = certsData.get(i);
                break;
            }
            if (i == (certsData.size() - 1)) {
                selectCert = certsData.get(0);
            }
        }
        patCardTypeTv.setText(selectCert.cardName);
    }

    /**
     * Posts the new patient on the default EventBus with code 1; receivers are named as class-name
     * strings plus the CardsActivity class.
     */
    public void sendEvent(IllPatRes patRes) {
        IllPatEvent event = new IllPatEvent();
        event.addClassNames("MDocConsultQuickActivity"
                , "HospitaliPatQueryActivity"
                , "HosRegisterConfirmActivity"
                , "MRoomRegisterConfirmActivity"
                , "PrescriptionPatActivity"
                , "MMinePlusApplyActivity"
        );
        event.addClasses(new Class[]{CardsActivity.class});
        event.patient = patRes;
        event.code = 1;
        EventBus.getDefault().post(event);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        if (!(("CN").equals(selectCert.cardType))) return;
        if (IdCardUtils.isIdCard(charSequence.toString())) {
            patInfoLl.setVisibility(View.VISIBLE);
            StringBuilder date = new StringBuilder(IdCardUtils.getBirthday(charSequence.toString()));
            // Inserting at 4 and then at 7 turns an eight-digit value such as 19900101 into
            // 1990-0101 and then 1990-01-01; the second index counts the dash already added.
            date.insert(4, "-");
            date.insert(7, "-");
            patBirthTv.setText(date);
            patAgeTv.setText(IdCardUtils.getAge(charSequence.toString()));
            patSexTv.setText(IdCardUtils.getSex(charSequence.toString()));
            if (idCardList.contains(charSequence.toString())) {
                ToastUtils.showToast("该证件号已添加");
            }
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == AppResources.ViewIds.scanning_tv || id == AppResources.ViewIds.scanning_iv) {
            onPhotoOption();
            setTitle("选择照片");
        } else if (id == AppResources.ViewIds.pat_card_type_tv) {//证件类型
            SoftKeyboardHelper.hideKeyboard(patCardTypeTv);
            if (popupCertificates == null) {
                popupCertificates = new CertificatePopup(this);
                popupCertificates.setListener(this);
            }
            popupCertificates.setCertificates(certsData, selectCert.cardType);
            popupCertificates.showInRoot(Gravity.BOTTOM);
        } else if (id == AppResources.ViewIds.pat_birth_tv) {//出生年月
            if (("CN").equals(selectCert.cardType)) return;
            datePicker.show();
        } else if (id == AppResources.ViewIds.pat_sex_tv) {//性别
            if (("CN").equals(selectCert.cardType)) return;
            if (selectSexPopup == null) {
                selectSexPopup = new SexPopup(this);
                selectSexPopup.setListener(this);
            }
            selectSexPopup.showInRoot(Gravity.BOTTOM);
        }
    }

    @Override
    public void onSelectSex(String sex) {
        patSexTv.setText(sex);
        patSex = GenderUtils.textToGender(sex);
    }

    @Override
    public void onCertificateType(MCertificateBean type) {
        selectCert = type;
        patCardTypeTv.setText(selectCert.cardName);
        // Resets the scan image to the placeholder drawable so a photo scanned under the previous
        // type is no longer shown.
        scanningIv.setImageResource(AppResources.DrawableIds.mpat_idcard);
        patIdcardEt.setText("");
        //如果是身份证，则获取身份证信息
        if (("CN").equals(selectCert.cardType)) {
            patIcCardData(patIdcardEt.getText().toString());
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

    /**
     * Created once and reused by every birthday click; BirthDateListener receives the picked time.
     */
    private void initDatePicker() {
        datePicker = new DatePickerPopup(this, new BirthDateListener());
        datePicker.setShowYear(true);
        datePicker.setShowMonth(false);
        datePicker.setShowDay(false);
        datePicker.setShowTime(false);
    }

    private class BirthDateListener implements DatePickerPopup.DatePickListener {

        @Override
        public void onDateSelected(long date) {
            patBirthday = DateFormatUtil.formatDate(date, false);
            patBirthTv.setText(patBirthday);
            //2.计算年龄
            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            int birthYear = Integer.parseInt(patBirthTv.getText().toString().substring(0, 4));
            patAge = String.valueOf(currentYear - birthYear);
            patAgeTv.setText(patAge);
        }
    }

    /*选择图片*/
    @Override
    public void onPhotoTake() {
        getImageManager().takePhoto();
    }

    @Override
    public void onPhotoChoose() {
        // Asks for a single image, matching onImages, which uses only the first entry.
        getImageManager().pickPhoto(1, null);
    }

    @Override
    protected void onImages(List<ImageEntity> images) {
        ImageEntity image = images.get(0);
        File file = new File(image.imagePathSource);
        uploadingImage(file);
    }

    /**
     * Returns silently if the file is missing. Otherwise it shows a rounded preview, decodes a
     * sampled bitmap, encodes it as Base64 and sends it with the current certificate type; the
     * certifier is created on first use, and the dialog shown here is dismissed at the top of
     * onBack when the result arrives.
     */
    private void uploadingImage(File file) {
        if (file == null || !file.exists()) return;
        /*显示图片*/
        ImageLoader.loadRoundedCorners(this, file.getAbsolutePath(), AppResources.DrawableIds.mpat_idcard, 5, scanningIv.getImageView());
        String imgBase3 = BitmapUtils.encodeBase64(BitmapUtils.decodeSampledFile(file.getAbsolutePath()));

        if (idCardManager == null) {
            idCardManager = new IdCardCertifier(this);
        }
        idCardManager.recognizeIdCard(selectCert.cardType, imgBase3);
        scanningIv.setBackgroundResource(0);
        dialogShow();
    }

    /*扫描身份证返回数据*/
    public void cardDataResult(IllPatRes res) {
        patAge = res.getPatAge();
        patSex = GenderUtils.textToGender(res.getPatGender());
        patBirthday = DateUtil.formatDate(res.commpatBirthday, DateUtil.defaultFormat);
        patIdcardEt.setText(res.commpatIdcard);
        patNameEt.setText(res.commpatName);
        patSexTv.setText(res.getPatGender());
        patAgeTv.setText(patAge);
        patBirthTv.setText(patBirthday);
        patInfoLl.setVisibility(View.VISIBLE);
    }

    /**
     * Like onTextChanged, but it also stores the gender code, age and birthday, and it returns
     * early when no certificate is selected or the type is not "CN".
     */
    private void patIcCardData(String idCard) {
        if (selectCert == null
                || !("CN").equals(selectCert.cardType)) return;
        if (IdCardUtils.isIdCard(idCard)) {
            patInfoLl.setVisibility(View.VISIBLE);
            patSex = GenderUtils.textToGender(IdCardUtils.getSex(idCard));
            patAge = IdCardUtils.getAge(idCard);
            StringBuilder date = new StringBuilder(IdCardUtils.getBirthday(idCard));
            date.insert(4, "-");
            date.insert(7, "-");
            patBirthday = date.toString();

            patSexTv.setText(IdCardUtils.getSex(idCard));
            patAgeTv.setText(patAge);
            patBirthTv.setText(date.toString());
        }
    }

    /**
     * onRequestCode refuses to send an SMS until the phone is valid; onVerifyResult either
     * dismisses the dialog opened in option or completes submission.
     */
    class CodeRequestListener implements CountdownView.OnRequestCodeListener {
        @Override
        public void onRequestCode(CountdownView code) {
            String phone = patPhoneEt.getText().toString().trim();
            if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入正确的手机号");
                return;
            }
            codeView.sendCodeByType(phone, 7);
        }

        @Override
        public void onSendFailed(int seconds) {
        }

        @Override
        public void onVerifyResult(boolean code, Object result) {
            if (!code) {
                dialogDismiss();
                return;
            }
            // The cid returned for the verified code is attached before submitAdd, then request
            // sends it; success comes back to onBack as code 100.
            req.cid = codeView.getCodeCid();
            cardAddManager.submitAdd(req);
            cardAddManager.request();
        }
    }
}

/*
 * Runs the second step of registration: name, an optional identity document, a password and, for
 * non-default document types, birthday and sex; it then submits the registration and signs the
 * user in. onCreate takes the MAccountRegisterReq from the previous step and requests the document
 * type list. When the 6200 response arrives, the entry whose cardType is the empty string becomes
 * the default, with the first entry as fallback. Edits to the ID number and changes of type both
 * go through patIcCardData. For the default type it derives sex and birthday from a valid number;
 * for other types the user picks them. Submit fills the request and sends it, and a 300 response
 * stores the user and credentials and opens the success screen.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.check.IdCardUtils;
import com.library.baseui.util.date.DateUtil;
import com.jalvalio.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import maccount.R;
import maccount.net.account.api.RegisterRequest;
import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MCertificateBean;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.win.popup.CertificatePopup;
import modulebase.ui.win.popup.SexPopup;
import modulebase.ui.win.popup.datepicker.DateFormatUtil;
import modulebase.ui.win.popup.datepicker.DatePickerPopup;
import modulebase.util.DataStore;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.PasswordEncoder;
import modulebase.util.ToastUtils;

public class MAccountRegisterDataActivity extends MBaseNormalBar implements CertificatePopup.CertificateTypeListener, SexPopup.SexSelectListener {

    private EditText usernameEt;

    private EditText idCardEt;

    private EditText passwordEt;

    private TextView submitTv; //完成

    private TextView cardTypeTv;

    private TextView cardTypeTextTv;

    //证件类型popup
    private CertificatePopup popupCertificates;
    /**
     * Null until the 6200 response is parsed.
     */
    private List<MCertificateBean> certsData;
    /**
     * Read without a null check in onClick, so the submit, type, birthday and sex handlers depend
     * on initCertsData having run first.
     */
    private MCertificateBean selectCert;

    private SysCommentRequest commentListinfoManager;
    private RegisterRequest registerManager;
    private MAccountRegisterReq req;

    private String patIdCard, patPassword,patName;


    private LinearLayout llPatInfo;
    private TextView patBirthTv;
    private TextView patSexTv;

    private SexPopup selectSexPopup;
    /**
     * patSex holds the code from GenderUtils.textToGender. patBirthday is either derived from the
     * ID number or set by the date picker.
     */
    private String patSex,patBirthday;
    private DatePickerPopup datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_register_data, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "");
        initsView();
        req = (MAccountRegisterReq) getObjectExtra("bean");
        registerManager = new RegisterRequest(this);
        commentListinfoManager = new SysCommentRequest(this);
        // The card type key is set before request(), so this call fetches the document type list
        // that returns as 6200.
        commentListinfoManager.setSysCardTypeKey();
        commentListinfoManager.request();
    }

    //绑定控件事件
    private void initsView() {
        usernameEt = (EditText) findViewById(R.id.username_et);
        usernameEt.addTextChangedListener(new TextChangeWatcher());
        idCardEt = (EditText) findViewById(R.id.id_card_et);
        idCardEt.addTextChangedListener(new IdCardTextWatcher());
        passwordEt = (EditText) findViewById(R.id.password_et);

        submitTv = (TextView) findViewById(R.id.submit_in_button);

        cardTypeTv = (TextView) findViewById(R.id.card_type_tv);
        cardTypeTextTv = (TextView) findViewById(R.id.card_type_text_tv);

        submitTv.setOnClickListener(this);
        cardTypeTv.setOnClickListener(this);

        llPatInfo = (LinearLayout) findViewById(R.id.ll_pat_info);
        // Stays hidden until the number is a valid ID or a non-default type is chosen.
        llPatInfo.setVisibility(View.GONE);

        patBirthTv = (TextView) findViewById(R.id.pat_birth_tv);
        patSexTv = (TextView) findViewById(R.id.pat_sex_tv);

        patBirthTv.setOnClickListener(this);
        patSexTv.setOnClickListener(this);
        initDatePicker();
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the name decides whether submit is enabled. The other fields are checked on click.
        boolean bl = !TextUtils.isEmpty(usernameEt.getText().toString());
        submitTv.setSelected(bl);
        submitTv.setEnabled(bl);
    }

    @Override
    protected void onClick(int viewId) {
        super.onClick(viewId);

        SoftKeyboardHelper.hideKeyboard(usernameEt);
        if (viewId == R.id.submit_in_button) {
            patName = usernameEt.getText().toString();
            patIdCard = idCardEt.getText().toString();
            patPassword = passwordEt.getText().toString();
            if (TextUtils.isEmpty(patName)) {
                ToastUtils.showToast("");
                return;
            }

            // The ID number is optional. When it is empty, the document checks are skipped and an
            // empty patIdcard is sent.
            if (!TextUtils.isEmpty(patIdCard)) {
                if (TextUtils.isEmpty(patIdCard)) {
                    ToastUtils.showToast("");
                    return;
                }

                // The default type requires a number that passes IdCardUtils.isIdCard.
                if (TextUtils.equals("", selectCert.cardType)) {
                    if (!IdCardUtils.isIdCard(patIdCard)) {
                        ToastUtils.showToast("");
                        return;
                    }

                } else {
                    // Other types need a picked birthday and sex, and both are copied into the
                    // request.
                    if (TextUtils.isEmpty(patBirthday)) {
                        ToastUtils.showToast("请选择出生日期");
                        return;
                    }
                    if (TextUtils.isEmpty(patSex)) {
                        ToastUtils.showToast("");
                        return;
                    }
                    req.gender = patSex;
                    req.patBirthday = patBirthday;
                }

            }

            req.patIdcard = patIdCard;
            req.patName = patName;
            req.password = patPassword;
            // Both the raw and the encoded password go into the request. The raw one is later
            // saved in DataStore by the 300 handler.
            req.patPassword = PasswordEncoder.encode(patPassword);
            req.deviceId = application.getAppTag();
            req.patIdcardType = selectCert.cardType;
            registerManager.setRequest(req);
            registerManager.request();
            // Closed again by the 300 or 301 response.
            dialogShow();



        }else if (viewId == R.id.card_type_tv) {
            if (popupCertificates == null) {
                popupCertificates = new CertificatePopup(this);
                popupCertificates.setListener(this);
            }
            // The current type is passed so the popup can mark the current selection.
            popupCertificates.setCertificates(certsData, selectCert.cardType);
            popupCertificates.showInRoot(Gravity.BOTTOM);

        } else if (viewId==R.id.pat_birth_tv) {
            // Birthday and sex are only picked by hand for non-default types. For the default type
            // they come from the ID number.
            if (!"".equals(selectCert.cardType))
                datePicker.show();

        } else if (viewId==R.id.pat_sex_tv) {//性别选择
            if (!"".equals(selectCert.cardType))
            {
                if (selectSexPopup==null)
                {
                    selectSexPopup=new SexPopup(this);
                    selectSexPopup.setListener(this);
                }
                selectSexPopup.showInRoot(Gravity.BOTTOM);
            }
        }
    }


    @Override
    public void onSelectSex(String s) {
        patSexTv.setText(s);
        patSex= GenderUtils.textToGender(s);
    }

    /**
     * For the default type, or before any type is set, the panel appears only when selectCert
     * exists and the number is valid; sex and birthday are then derived from the number, otherwise
     * the panel is hidden. For any other type the panel is shown and the values are left to the
     * user.
     */
    private void patIcCardData(String card){

            if (selectCert == null || TextUtils.equals("", selectCert.cardType)) {
                if (selectCert!=null&&IdCardUtils.isIdCard(card)){
                    llPatInfo.setVisibility(View.VISIBLE);
                    patSex=GenderUtils.textToGender(IdCardUtils.getSex(card));
                    String birthday=IdCardUtils.getBirthday(card);
                    StringBuilder  stringBuilder=new StringBuilder(birthday);
                    // The second insert sees the string already lengthened by the first. For
                    // example, "19900101" becomes "1990-0101" and then "1990-01-01".
                    stringBuilder.insert(4,"-");
                    stringBuilder.insert(7,"-");
                    patBirthday=stringBuilder.toString();
                    patSexTv.setText(IdCardUtils.getSex(card));
                    patBirthTv.setText(stringBuilder.toString());
                }else{
                    llPatInfo.setVisibility(View.GONE);
                }
            }else{
                llPatInfo.setVisibility(View.VISIBLE);
            }
        }

    //证件类型回调
    @Override
    public void onCertificateType(MCertificateBean cardType) {
        // Switching to the default type re-derives sex and birthday from the current number.
        // Switching to any other type clears them, so values taken from an ID number are not
        // carried over.
        selectCert = cardType;
        cardTypeTextTv.setText(cardType.cardName + "");
        if ("".equals(cardType.cardType)) {
            patIcCardData(idCardEt.getText().toString());
        }else{
            llPatInfo.setVisibility(View.VISIBLE);
            patSex="";
            patBirthday="";
            patSexTv.setText("");
            patBirthTv.setText("");

        }
    }

    class IdCardTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the panel hides whenever the number stops being
                // valid.
                patIcCardData(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //返回的回调
    @Override
    public void onBack(int requestCode, Object data, String msg, String url) {
        switch (requestCode) {
            case 6200:
                // 6200 carries the document type list as a JSON string.
                initCertsData((String) data);
                loadingSucceed();
                break;
            case 6301:
                ToastUtils.showToast(msg);
                loadingFailed();
                break;
            case 300:
                dialogDismiss();
                // If a login name is already stored, application.onClear runs before the new user
                // is set.
                String phone=DataStore.getValue(DataStore.loginNameKey);
                if (!TextUtils.isEmpty(phone))
                    application.onClear();
                UserPatDTO dto=(UserPatDTO)data;
                // setPatIdCard is called on the DTO before its pat is read.
                dto.setPatIdCard();
                UserPat pat=dto.pat;
                pat.patRecord=dto.userCommonPatVo;
                pat.loginTime=DateUtil.formatDate(new Date(),DateUtil.DATE_FORMAT);
                application.setUser(pat);
                // The phone and raw password are saved under the login keys.
                DataStore.saveValue(DataStore.loginNameKey,req.phone);
                DataStore.saveValue(DataStore.loginPasswordKey,req.password);
                msg="";
                // "register" selects the success screen's texts and navigation.
                IntentHelper.startActivity(MAccountSuccessActivity.class, new String[]{"register"});
                break;
            case 301:
                dialogDismiss();
                break;
        }
        super.onBack(requestCode, data, msg, url);

    }

    //初始化证件类型
    private void initCertsData(String data) {
        certsData = (List<MCertificateBean>) JsonUtil.fromJson(data, ArrayList.class, MCertificateBean.class);
        // With no document types at all the screen closes.
        if (certsData == null || certsData.size() == 0) {
            finish();
            return;
        }
        // The first entry with an empty cardType wins. If none has one, index 0 is chosen when the
        // last index is reached. For example, with [A, B] and neither default, i = 1 selects A.
        for (int i = 0; i < certsData.size(); i++) {
            if ("".equals(certsData.get(i).cardType)) {
                selectCert = certsData.get(i);
                break;
            }
            if (i == certsData.size() - 1) {
                selectCert = certsData.get(0);
            }
        }
        cardTypeTextTv.setText(selectCert.cardName + "");
    }


    /**
     * Built once during view setup for date-only input, and released in onDestroy.
     */
    private void initDatePicker() {
        datePicker = new DatePickerPopup(this, new DatePickerCallback());
        datePicker.setCancelable(true);
        datePicker.setShowTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setShowAnim(false);
    }

    private class DatePickerCallback implements DatePickerPopup.DatePickListener {

        @Override
        public void onDateSelected(long startDate) {
            patBirthday = DateFormatUtil.formatDate(startDate, false);
            patBirthTv.setText(patBirthday);
        }
    }

    private  boolean checkPassWord(String pwd)
    {
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(pwd);
        return m.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker created in initDatePicker.
        datePicker.release();
    }
}

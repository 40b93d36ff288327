/*
 * Builds the verification-code login page from the password-login layout with the password row
 * hidden. It enables the login button passed in by the host only while the phone passes
 * PhoneUtils.isPhone and the code has at least four characters. Code requests go through the
 * VerificationCodeView, which calls back into RequestCodeListener. A 602 send failure offers
 * registration through a HintDialog, and a verify result goes to the hosting
 * MAccountLoginActivity's codeLogin. The context must be that activity, because the constructor
 * casts it.
 */
package maccount.ui.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.view.timer.CountdownView;

import maccount.R;
import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.activity.account.MAccountRegisterActivity;

import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.view.down.CodeEditLayout;
import modulebase.ui.view.down.VerificationCodeView;
import modulebase.ui.win.dialog.BaseDialog;
import modulebase.ui.win.dialog.HintDialog;

/**
 * 验证码登录
 */
public class CodeLoginPage extends MBaseViewPage {
    EditText phoneEt;
    CodeEditLayout codeLayout;
    VerificationCodeView codeView;
    private PhoneTextWatcher phoneWatcher = new PhoneTextWatcher();
    TextView loginBtn;
    private HintDialog dialog;
    private MAccountLoginActivity loginActivity;

    public CodeLoginPage(Context context, TextView btn) {
        super(context);
        loginBtn = btn;
        // The cast throws ClassCastException if the page is created from any other context.
        loginActivity = (MAccountLoginActivity) context;
    }

    @Override
    protected void onViewCreated() {
        // The same layout is inflated by PwdLoginPage; here the password row is hidden so only the
        // phone and code inputs show.
        View view = LayoutInflater.from(application).inflate(R.layout.page_login_pwd, null);
        phoneEt = (EditText) view.findViewById(R.id.login_phone_et);
        codeLayout = (CodeEditLayout) view.findViewById(R.id.code_ll);
        codeLayout.setLimit(150);
        codeView = (VerificationCodeView) view.findViewById(R.id.login_code_vc);

        view.findViewById(R.id.login_pwd_rl).setVisibility(View.GONE);
        TextView otherTv = (TextView) view.findViewById(R.id.login_other_tv);
        otherTv.setText("请输入验证码");

        // The watcher is attached after the prefill, so setting the text triggers no button
        // update; onInitData runs that check instead.
        String phone = DataStore.getValue(DataStore.loginNameKey);
        phoneEt.setText(phone);
        phoneEt.addTextChangedListener(phoneWatcher);
        codeLayout.setOnCodeChangListener(new CodeChangeListener());
        codeView.setOnRequestCode(new RequestCodeListener());
        codeView.setTextColors(new int[]{0xFF0893FF, 0xFF939699});
        codeView.setBgIcons(new int[]{R.drawable.account_verification_code_bg, R.drawable.account_verification_code_bg});
        codeView.setTextSize(13);
        codeView.resetCountDown();
        setContentView(view);
    }

    @Override
    public void onInitData() {
        updateButtonState();
    }

    public String getPhone() {
        return phoneEt.getText().toString();
    }

    /**
     * These accessors delegate to codeView and codeLayout; the page keeps no cid or code of its
     * own.
     */
    public String getCodeCid() {
        return codeView.getCodeCid();
    }

    public String getCode() {
        return codeLayout.getCode();
    }

    public void setCodeCid(String cid) {
        codeView.sendCode(cid);
    }

    /**
     * Selected and enabled always change together. For example, a valid phone with code "123" has
     * length 3, below 4, so the button is disabled and unselected.
     */
    private void updateButtonState() {
        String phone = phoneEt.getText().toString();
        String code = codeLayout.getCode();
        boolean isCodeOk = !TextUtils.isEmpty(code) && code.length() >= 4;
        boolean isPhoneOk = PhoneUtils.isPhone(phone);
        if (isCodeOk && isPhoneOk) {
            loginBtn.setSelected(true);
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setSelected(false);
            loginBtn.setEnabled(false);
        }
    }

    class CodeChangeListener implements CodeEditLayout.OnCodeChangListener {
        @Override
        public void onCodeChange(String code) {
            updateButtonState();
        }
    }

    class RequestCodeListener implements CountdownView.OnRequestCodeListener {

        @Override
        public void onRequestCode(CountdownView view) {
            // The phone is checked locally before anything is sent, so an invalid number only
            // shows a toast and starts no request.
            String phone = phoneEt.getText().toString();
            if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入正确的手机号码");
                return;
            }
            codeView.sendCodeByType(phone, 3);
        }

        @Override
        public void onSendFailed(int errCode) {
            // Only error 602 is handled; any other error code is ignored here.
            switch (errCode) {
                // 手机号未注册
                case 602: {
                    // The dialog is built once and reused, and its content and buttons are set
                    // again on every show.
                    if (dialog == null) {
                        dialog = new HintDialog(context);
                        dialog.setCallback(new DialogCallback());
                        dialog.setMsgGravity(Gravity.CENTER);
                    }
                    dialog.setContent("提示", "该手机号没有注册");
                    dialog.setButtons("取消", "去注册");
                    dialog.show();
                    break;
                }
            }
        }

        @Override
        public void onVerifyResult(boolean isSend, Object data) {
            // isSend is passed on unchanged; the activity decides how to act on it.
            loginActivity.codeLogin(isSend);
        }
    }

    public class DialogCallback implements BaseDialog.OnDialogBackListener {
        @Override
        public void onDialogBack(int tag, int action, String... params) {
            // Action 1 is the cancel button and only dismisses; action 2 opens registration with
            // the typed phone.
            if (action == 1) {
                dialog.dismiss();
            }
            if (action == 2) {
                IntentHelper.startActivity(MAccountRegisterActivity.class, new String[]{phoneEt.getText().toString()});
            }
        }
    }

    public class PhoneTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit to the phone field rechecks both the phone and the code.
            updateButtonState();
        }
    }

}

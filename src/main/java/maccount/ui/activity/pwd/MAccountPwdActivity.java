/*
 * Lets the user verify a phone number with a code before setting a password, in either the
 * forget_psw or alter_psw flow chosen by the arg0 extra. The code view asks for a code through
 * CodeRequestListener.onRequestCode. option() checks the phone and the typed code, then asks the
 * view to verify the code. onVerifyResult opens MAccountPwdNewActivity when verification succeeds.
 * cid, code and phone are stored as fields in option(), so they still hold the submitted values
 * when the verification callback runs.
 */
package maccount.ui.activity.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.view.timer.CountdownView;

import maccount.R;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.down.VerificationCodeView;

public class MAccountPwdActivity extends MBaseNormalBar {

    /**
     * Flow key from the arg0 extra. Only forget_psw and alter_psw set a title; any other value
     * leaves the title empty. The key is passed on unchanged to the next screen.
     */
    private String type;

    private VerificationCodeView codeVc;
    private String cid;
    private String code;
    private EditText phoneNewEt;
    private EditText phoneCodeEt;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maccount_pwd);
        setBarBack();
        setBarColor();

        initViews();
        initData();
    }

    private void initData() {
        type = getStringExtra("arg0");
        String title = "";
        if (type.equals("forget_psw")) {
            title = "忘记密码";
        } else if (type.equals("alter_psw")) {
            title = "修改密码";
        }
        // Pre-fills the phone box with the stored login name. The user can still edit it before
        // asking for a code.
        phoneNewEt.setText(DataStore.getValue(DataStore.loginNameKey));
        this.setBarTvText(2, "下一步");
        this.setBarTvText(1, title);
        codeVc.setTextColors(new int[]{0xFF0893FF, 0xFF939699});
        codeVc.setTextSize(15);
        codeVc.resetCountDown();
        codeVc.setOnRequestCode(new CodeRequestListener());
    }



    private void initViews() {
        phoneNewEt = (EditText) findViewById(R.id.phone_new_et);
        phoneCodeEt = (EditText) findViewById(R.id.phone_code_et);
        codeVc = (VerificationCodeView) findViewById(R.id.code_vc);
    }

    @Override
    protected void option() {
        // cid is read from the code view before verification, so the value tied to the requested
        // code is the one passed on after success.
        cid=codeVc.getCodeCid();
        code=phoneCodeEt.getText().toString();
        phone=phoneNewEt.getText().toString();
        if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.showToast( "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast( "请输入验证码");
            return;
        }
        // The dialog shown here is dismissed in onVerifyResult whether verification succeeds or
        // fails. On failure the user stays on this screen.
        dialogShow();
        codeVc.sendCode(code);
    }

    //请求code回调函数
    class CodeRequestListener implements CountdownView.OnRequestCodeListener {


        @Override
        public void onRequestCode(CountdownView verificationCodeView) {
            // The phone is read again here because the box may have changed since option() last
            // ran. An invalid number sends no request.
            phone=  phoneNewEt.getText().toString();
            if (!PhoneUtils.isPhone(phone))
            {
                ToastUtils.showToast( "请输入正确的手机号码");
                return;
            }
            codeVc.sendCodeByType(phone,4);
        }

        @Override
        public void onVerifyResult(boolean succeed, Object response) {
            dialogDismiss();
            if (!succeed){
                return;
            }
            // Extras go out by position as arg0 to arg3 (type, cid, code, phone), the order
            // MAccountPwdNewActivity reads them in. finish() takes this step off the back stack.
            IntentHelper.startActivity(MAccountPwdNewActivity.class,type,cid,code,phone);
            finish();
        }

        @Override
        public void onSendFailed(int state) {
        }
    }

}

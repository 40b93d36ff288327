/*
 * Runs the first step of registration: it collects a phone number and an SMS verification code,
 * requires acceptance of the service agreement, and then passes both to the profile screen. During
 * view setup it wires the phone field, the code input and the countdown view, and it requests the
 * agreement text straight away. The response with request code 800 stores that text and opens the
 * agreement popup. The popup answer and the checkbox both write the shared selected flag, which
 * the register button checks first. Pressing register sends the typed code for verification
 * through codeVc. Only a successful onVerifyResult builds the register request and moves on.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.view.timer.CountdownView;

import maccount.R;
import maccount.net.help.HelpDetailsRequest;
import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.help.HelpDetailsRes;
import maccount.ui.agreement.AgreementPopup;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.down.CodeEditLayout;
import modulebase.ui.view.down.VerificationCodeView;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class MAccountRegisterActivity extends MBaseNormalBar implements CompoundButton.OnCheckedChangeListener, AgreementPopup.OnAgreementListener{

    EditText phoneEt;

    VerificationCodeView codeVc;

    TextView codeMsgTv;

    CheckBox checkBox; //协议
    CodeEditLayout codeLl;

    private HintDialog dialogHint;
    /**
     * Agreement text from the 800 response. It starts empty, so the popup opened from protocol_tv
     * before the response arrives has no text to show.
     */
    private String content = "";


    private TextView nextTv;//注册

    private String phone, captcha;

    /**
     * Gate for registration. Both the checkbox listener and the popup callback write it, so
     * whichever of them fired last decides.
     */
    private boolean selected = false;//协议

    private HelpDetailsRequest managerDetails;//协议内容
    private  AgreementPopup popupAgreement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_register);
        setAccountBarColor();
        setBarBack(R.mipmap.maccount_back);
        setBarLineShow(false);

        initsView();
        // The number passed in under "arg0" is shown only when it is non-empty.
        phone = getStringExtra("arg0");
        if (!TextUtils.isEmpty(phone)) phoneEt.setText(phone);

    }

    //控件事件
    private void initsView() {
        phoneEt = (EditText) findViewById(R.id.phone_et);
        phoneEt.addTextChangedListener(new TextChangeWatcher());
        codeVc = (VerificationCodeView) findViewById(R.id.code_vc);
        codeMsgTv = (TextView) findViewById(R.id.code_msg_tv);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        codeLl = (CodeEditLayout) findViewById(R.id.code_ll);
        codeLl.setOnCodeChangListener(new CodeChangeListener());
        codeLl.setCodeSize(60);
        nextTv = (TextView) findViewById(R.id.register_in_button);
        nextTv.setOnClickListener(this);
        findViewById(R.id.protocol_tv).setOnClickListener(this);

        codeVc.setTextColors(new int[]{0xFF0893FF, 0xFF939699});
        codeVc.setTextSize(15f);
        codeVc.autoSendCode();
        codeVc.setOnRequestCode(new RequestCodeCallback());
        codeVc.setOnCountDownListener(new CountDownCallback());
        phone = getStringExtra("arg0");
        phoneEt.setText(phone);
        checkBox.setOnCheckedChangeListener(this);
        // The agreement is requested while the views are being set up, so the popup opens by
        // itself once the 800 response arrives.
        doRequest();
    }

    /**
     * The popup is created on first use and then reused. The callback and the current content are
     * applied on every show, so text that arrives later is picked up the next time.
     */
    public void popShow(){
        if (popupAgreement==null)popupAgreement=new AgreementPopup(this);
        popupAgreement.showInRoot(Gravity.CENTER);
        popupAgreement.setPopupCallback((AgreementPopup.OnAgreementListener) this);
        popupAgreement.setContent(content);
    }
    //请求网络
    @Override
    protected void doRequest() {
        if (managerDetails==null)managerDetails=new HelpDetailsRequest(this);
        managerDetails.loadServiceAgreement();
        managerDetails.request();
    }

    /**
     * Register checks run in a fixed order: agreement accepted, phone format, a code id held by
     * codeVc (present once a code was requested), then a typed code. The first check that fails
     * shows a toast and stops.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.register_in_button) {
            // Phone and captcha are kept in fields because onVerifyResult reads them later, after
            // the asynchronous verification, to fill the request.
            phone = phoneEt.getText().toString();
            captcha = codeLl.getCode();
            if (!selected){
                ToastUtils.showToast(""+getString(R.string.register_prompt));
                return;
            }
            if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.showToast( "请输入正确的手号");
                return;
            }
            if (TextUtils.isEmpty(codeVc.getCodeCid())) {
                ToastUtils.showToast( "");
                return;
            }
            if (TextUtils.isEmpty(captcha)) {
                ToastUtils.showToast( "");
                return;
            }
            dialogShow();
            //注册
            codeVc.sendCode(captcha);

        } else if (viewId == R.id.protocol_tv) {//用户协议
             popShow();
        }

    }


    //pop里面事件回调
    @Override
    public void onPopuAgreement(String s) {
        // Only "1" counts as acceptance. Any other value, including null, clears the flag and
        // shows the hint dialog.
        if ("1".equals(s))
        {
            checkBox.setSelected(true);
            selected = true;
        }
        else
        {
            checkBox.setSelected(false);
            selected = false;
            noAgreedShow();
        }
    }

    //提示用户协议弹窗
    private void noAgreedShow() {
        if (dialogHint==null)
            dialogHint=new HintDialog(this);
        dialogHint.setSingleButton(true);
        dialogHint.setContent("依据现行法规要求，使用示例互联网医院客户端服务，需要统一用户协议和隐私政策，我们将严格保护您的信息安全。");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setSingleButtonText("");
        dialogHint.show();
    }

    //请求回调
    @Override
    public void onBack(int requestCode, Object data, String msg, String url) {
        // The progress dialog is closed for every response code, including failures.
        dialogDismiss();
        switch (requestCode) {
            case 800:
                HelpDetailsRes res=(HelpDetailsRes)data;
                // A null body returns early, skipping loadingSucceed and super.onBack.
                if (res==null)return;
                content=res.getContent();
                popShow();
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, data, msg, url);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking the box directly also accepts the agreement, without going through the popup.
        if (isChecked)
        {
            checkBox.setSelected(true);
            selected = true;
        }
        else
        {
            checkBox.setSelected(false);
            selected = false;
        }
    }

    /**
     * Enables register only when the phone passes PhoneUtils.isPhone and the code has at least
     * four characters. For example, a valid phone with code "123" keeps the button disabled. The
     * phone watcher and CodeChangeListener both call this method.
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        //注册
        String phone = phoneEt.getText().toString();
        String code = codeLl.getCode();
        boolean codeVail = !TextUtils.isEmpty(code) && code.length() >= 4 ;  //验证码输入至少四位
        boolean phoneVail = PhoneUtils.isPhone(phone);//手机号验证
        if (codeVail && phoneVail) {
            nextTv.setSelected(true);
            nextTv.setEnabled(true);
        } else {
            nextTv.setSelected(false);
            nextTv.setEnabled(false);
        }
    }


    class CodeChangeListener implements CodeEditLayout.OnCodeChangListener {

        @Override
        public void onCodeChange(String s) {
            // The arguments are placeholders, because the method reads both fields directly.
            onTextChanged("", 0, 0, 0);
        }
    }

    class RequestCodeCallback implements CountdownView.OnRequestCodeListener {

        @Override
        public void onRequestCode(CountdownView codeView) {
            // A code is requested only for a phone number that passes the format check.
            String phone = phoneEt.getText().toString();
            if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入正确的手机号码");
                return;
            }
            codeVc.sendCodeByType(phone, 1);
        }

        @Override
        public void onSendFailed(int step) {
            dialogDismiss();
        }

        @Override
        public void onVerifyResult(boolean succeed, Object data) {
            // The dialog closes on both outcomes. On failure the user stays on this screen to
            // retry.
            dialogDismiss();
            if (!succeed) return;
            MAccountRegisterReq req = new MAccountRegisterReq();
            req.captcha = captcha;
            req.cid = codeVc.getCodeCid();
            req.phone = phone;
            // The request carries captcha, code id and phone to the profile step. finish() drops
            // this step from the back stack.
            IntentHelper.startActivityWithBean(MAccountRegisterDataActivity.class, req);
            finish();
        }
    }

    class CountDownCallback implements CountdownView.OnCountDownListener {

        @Override
        public void onCountDown(String time) {
            // Shows the remaining countdown text. onCountDownFinish clears it.
            codeMsgTv.setText(time + "");
        }

        @Override
        public void onCountDownStart() {
        }

        @Override
        public void onCountDownFinish() {
            codeMsgTv.setText("");
        }
    }
}

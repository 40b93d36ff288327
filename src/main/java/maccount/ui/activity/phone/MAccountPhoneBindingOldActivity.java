/*
 * First step of the phone change: shows the stored mobile, sends a code to it and checks the typed
 * code through the code view. When the check passes, it hands the code id and the typed value as a
 * CaptchaVo to the new-number step and closes itself.
 */
package maccount.ui.activity.phone;

import android.text.TextUtils;

import com.library.baseui.view.timer.CountdownView;

import maccount.R;

import modulebase.net.res.code.CaptchaVo;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class MAccountPhoneBindingOldActivity extends MABasePhoneBindingActivity {

    private String phone;
    /**
     * Kept from onClick so onCodeComp can pass the same value on after the check.
     */
    private String captcha;

    @Override
    protected void init() {
        phone= application.getUserInfo().getPatMobile();
        setPhoneOld(phone);
    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.phone_next_tv){
            captcha=phoneCodeEt.getText().toString();
            if (TextUtils.isEmpty(captcha)){
                ToastUtils.showToast("请输入验证码");
                return;
            }
            dialogShow();
            // The dialog shown here is closed in onCodeComp, whatever the result.
            codeVc.sendCode(captcha);
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String code=phoneCodeEt.getText().toString();
        if (!TextUtils.isEmpty(code)){
            phoneNextTv.setSelected(true);
        }else {
            phoneNextTv.setSelected(false);
        }
    }

    @Override
    protected void onCodeReq(CountdownView codeView) {
        codeVc.sendCodeByType(phone,5);
    }

    @Override
    protected void onCodeComp(boolean isOk, Object object) {
        dialogDismiss();
        // A failed check leaves this screen open for another try.
        if (!isOk) return;

        CaptchaVo captchaVo=new CaptchaVo();
        captchaVo.cid=codeVc.getCodeCid();
        captchaVo.value=captcha;
        IntentHelper.startActivityWithBean(MAccountPhoneBindingNewActivity.class,captchaVo);

        finish();
    }


    private void tets(){
        CaptchaVo captchaVo=new CaptchaVo();
        captchaVo.cid="123456";
        captchaVo.value="123456";
        IntentHelper.startActivityWithBean(MAccountPhoneBindingNewActivity.class,captchaVo);

        finish();
    }
}

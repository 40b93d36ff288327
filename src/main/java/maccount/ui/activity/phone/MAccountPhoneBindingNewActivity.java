/*
 * Second step of the phone change. It takes the CaptchaVo passed as "bean" by the old-number step,
 * lets the user enter a new number and request a code for it, and submits both through
 * PhoneBindingRequest. On reply 30101 it stores rawResult as the login name and the user's mobile,
 * posts a RefreshEvent and closes.
 */
package maccount.ui.activity.phone;

import android.text.TextUtils;

import maccount.R;
import maccount.net.account.api.PhoneBindingRequest;

import modulebase.net.res.code.CaptchaVo;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.RefreshEvent;
import modulebase.util.DataStore;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.view.timer.CountdownView;

import modulebase.net.manager.ApiRequest;

public class MAccountPhoneBindingNewActivity extends MABasePhoneBindingActivity{

    private PhoneBindingRequest phoneBindingManager;
    /**
     * Code id and value from the old-number step; onClick reads its fields with no null check, so
     * the "bean" extra must be present.
     */
    CaptchaVo captchaVo;
    @Override
    protected void init() {
        captchaVo=(CaptchaVo)getObjectExtra("bean");
        setPhoneNew();
        phoneNextTv.setText("确定");

        phoneBindingManager =new PhoneBindingRequest(this);


    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.phone_next_tv) {
            String phone = phoneNewEt.getText().toString();
            String code = phoneCodeEt.getText().toString();
            if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            // Without a code id from the code view, the request would carry a typed code with
            // nothing to match it against.
            if (TextUtils.isEmpty(codeVc.getCodeCid())) {
                ToastUtils.showToast("请先获取验证码");
                return;
            }
            String cid = codeVc.getCodeCid();
            // Sends the old step's code id and value together with the new code id, the typed code
            // and the new phone.
            phoneBindingManager.setBindingParams(captchaVo.cid,captchaVo.value,cid,code,phone);
            dialogShow();
            phoneBindingManager.request(phone);
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = phoneNewEt.getText().toString();
        String code = phoneCodeEt.getText().toString();

        // The selected state only signals readiness; onClick repeats these checks and adds the
        // code-id check before sending.
        if (PhoneUtils.isPhone(phone)&&!TextUtils.isEmpty(code)){
            phoneNextTv.setSelected(true);
        }else {
            phoneNextTv.setSelected(false);
        }
    }


    @Override
    public void onBack(int id, Object data, String rawData, String rawResult) {
        if (id==30101){
            // On success rawResult is used as the new number. The base onBack then gets the
            // success text as rawData and an empty rawResult.
            DataStore.saveValue(DataStore.loginNameKey,rawResult);
            UserPat pat=application.getUserInfo();
            pat.setPatMobile(rawResult);
            application.setUser(pat);
            rawData="修改成功";
            onEvent();
            finish();
        }
        // The dialog is closed for every reply, including the success path that has already called
        // finish.
        dialogDismiss();
        super.onBack(id, data, rawData, "");
    }

    /**
     * 修改成功后发送事件
     */
    private void onEvent(){
        RefreshEvent event = new RefreshEvent();
        event.count= 10;
        // The target screens are named by plain strings, so renaming either class is not caught by
        // the compiler.
        event.addClassNames("MAccountUserDataActivity", "CardBoundRestActivity");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onCodeReq(CountdownView codeView) {
        String phone = phoneNewEt.getText().toString();
        if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        // Type 6 is sent for the new number, while the old-number step sends type 5.
        codeVc.sendCodeByType(phone, 6);
    }

    private void test(){
        onBack(30101,"","", "7767654"+ApiRequest.getPhoneSuffix());
    }

    @Override
    protected void onCodeComp(boolean isOk, Object object) {
    }

}

/*
 * A countdown view that either sends an SMS code or checks a typed code, depending on an int type.
 * dispatchCodeAction lazily builds one CaptchaRequest around the shared CaptchaCallback, fills it
 * for the type and fires request. Every send path then starts the countdown; the check path
 * returns first. Replies come back through onBack, which stores the captcha id in DataStore,
 * reports to codeListener, resets the countdown on failure and toasts a message.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.library.baseui.view.timer.CountdownView;
import com.jalvalio.net.listener.ResultCallback;
import modulebase.net.code.CaptchaRequest;
import modulebase.net.res.code.CaptchaVo;
import modulebase.util.DataStore;
import modulebase.util.ToastUtils;

/**
 * 验证码：类型 0 校验验证码，其余类型发送验证码
 */
public class VerificationCodeView extends CountdownView {

    /**
     * Holds the cid of the last sent code; filled by the callback on a send reply or lazily from
     * DataStore.
     */
    private CaptchaVo captcha;
    private CaptchaRequest smsApi;
    /**
     * Built with the view so the first CaptchaRequest can take it; as an inner class it writes
     * captcha and calls codeListener.
     */
    private CaptchaCallback callback = new CaptchaCallback();

    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Falls back to the stored cid when no send reply was seen yet in this view, so a check still
     * has an id.
     */
    public String getCodeCid() {
        if (captcha == null) {
            captcha = new CaptchaVo();
            String cid = DataStore.getValue(DataStore.codeCidKey);
            captcha.cid = cid;
        }
        return captcha.cid;
    }

    private String commpatId;

    public void setCommpatId(String commpatId) {
        this.commpatId = commpatId;
    }

    public void sendCodeByType(String phone, int type) {
        dispatchCodeAction(phone, "", type);
    }

    /**
     * Passes its argument as phonecode with type 0, so it runs the check path, not a send.
     */
    public void sendCode(String phone) {
        dispatchCodeAction("", phone, 0);
    }

    /**
     * Types 1, 3 and 4 send with the type string alone, 5 to 8 add a true flag, 5 with an empty
     * phone and 8 with commpatId.
     */
    public void dispatchCodeAction(String phone, String phonecode, int type) {
        if (smsApi == null) {
            smsApi = new CaptchaRequest(callback);
        }
        switch (type) {
            case 1:
                smsApi.sendCaptcha(phone, "1");
                smsApi.request("1");
                break;
            case 0:
                // 校验验证码时不启动倒计时
                smsApi.checkCaptcha(phonecode, getCodeCid());
                smsApi.request("2");
                return;
            case 3:
                smsApi.sendCaptcha(phone, "3");
                smsApi.request("1");
                break;
            case 4:
                smsApi.sendCaptcha(phone, "4");
                smsApi.request("1");
                break;
            case 5:
                smsApi.sendCaptcha("", true, "5");
                smsApi.request("1");
                break;
            case 6:
                smsApi.sendCaptcha(phone, true, "6");
                smsApi.request("1");
                break;
            case 7:
                smsApi.sendCaptcha(phone, true, "7");
                smsApi.request("1");
                break;
            case 8:
                smsApi.sendCaptcha(phone, true, "8",commpatId);
                smsApi.request("1");
                break;

        }
        // Reached by every case but 0, so the countdown starts as soon as the request is issued,
        // before any reply.
        startCountDown();
    }


    class CaptchaCallback implements ResultCallback {

        @Override
        public void onBack(int tag, Object obj, String err_msg, String err_code) {
            String introStr = "";
            switch (tag) {
                case 600:
                    if ("1".equals(err_code)) {
                        introStr = "验证码已发送";
                        // The cid is cached both here and in DataStore so getCodeCid finds it
                        // after the view is rebuilt.
                        captcha = (CaptchaVo) obj;
                        DataStore.saveValue(DataStore.codeCidKey, captcha.cid);
                    } else if ("2".equals(err_code)) {
                        introStr = "";
                        // Clearing the stored cid after a passing check makes a later check need a
                        // freshly sent code.
                        DataStore.saveValue(DataStore.codeCidKey, "");
                        codeListener.onVerifyResult(true, err_code);
                    } else {
                        introStr = err_code;
                    }
                    break;
                case 601:
                case 602:
                    if ("2".equals(err_code)) {
                        introStr = "";
                        codeListener.onVerifyResult(false, "");
                    } else {
                        introStr = "验证码发送失败";
                        codeListener.onSendFailed(tag);
                        // A failed send restarts the countdown state so the user can ask again at
                        // once.
                        resetCountDown();
                    }
                    break;
                default:
                    introStr = err_code;
                    break;
            }
            // A server message overrides every text chosen above; an empty final text shows no
            // toast.
            if (!TextUtils.isEmpty(err_msg)) {
                introStr = err_msg;
            }
            if (!TextUtils.isEmpty(introStr))
                ToastUtils.showToast(introStr);
        }

        @Override
        public void onBackProgress(int tag, String url, String path, long finished, long total) {
        }
    }
}

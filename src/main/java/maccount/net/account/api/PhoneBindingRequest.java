/*
 * Sends a phone-number change that carries two cid/captcha pairs together with the new mobile
 * number. initRequest must create the body before setBindingParams fills it in. The result carries
 * no payload, so only the fixed success and failure codes reach the callback.
 */
package maccount.net.account.api;

import maccount.net.req.account.PhoneBindingReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResult;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：手机号修改
 */

public class PhoneBindingRequest extends ApiRequest {
    private PhoneBindingReq request;

    public PhoneBindingRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new PhoneBindingReq();
        }
        setRequest(request);
    }

    /**
     * Every field is replaced on each call; a null argument clears the matching field.
     */
    public void setBindingParams(String cid, String captcha, String newCid, String newCaptcha, String patMobile) {
        request.cid = cid;
        request.captcha = captcha;
        request.newCid = newCid;
        request.newCaptcha = newCaptcha;
        request.patMobile = patMobile;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String servce) {
        Call<MBaseResult> call = retrofit.create(AccountApi.class).bindPhone(getHeaders(), request);

        call.enqueue(new CaptchaCallback<MBaseResult>(this, call, request, servce) {
            @Override
            public int getSuccessCode(int statusCode) {
                // Success always reports 30101 and every failure 30112, whatever the code.
                return 30101;
            }

            @Override
            public int onFailure(int statusCode, String errorCode) {
                return 30112;

            }
        });
    }
}

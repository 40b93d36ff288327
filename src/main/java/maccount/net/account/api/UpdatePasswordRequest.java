/*
 * Changes the password, sending the new password together with a cid and captcha. initRequest must
 * create the body before setPasswordParams writes into it. On success the response's String
 * payload is stored as the token and also returned.
 */
package maccount.net.account.api;

import maccount.net.req.account.UpdatePasswordReq;

import modulebase.net.config.ApiConfig;
import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdatePasswordRequest extends ApiRequest {
    /**
     * Created by initRequest and reused, so repeated sends post the last values set.
     */
    private UpdatePasswordReq request;

    public UpdatePasswordRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new UpdatePasswordReq();
        }
        setRequest(request);
    }

    /**
     * The captcha confirms the change; initRequest must run before this.
     */
    public void setPasswordParams(String patPassword, String cid, String captcha) {
        request.patPassword = patPassword;
        request.cid = cid;
        request.captcha = captcha;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        Call<MBaseResultObject<String>> call = retrofit.create(AccountApi.class).updatePassword(getHeaders(), request);

        // No code overrides, so CaptchaCallback's default success and failure codes apply.
        call.enqueue(new CaptchaCallback<MBaseResultObject<String>>(this, call, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                MBaseResultObject<String> object = response.body();
                // The payload string itself becomes the stored token, replacing the previous one
                // once the change succeeds.
                ApiConfig.setToken(object.obj);
                return object.obj;
            }
        });

    }
}

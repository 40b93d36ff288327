/*
 * Sends a login in one of two modes, password or captcha, both written into a single reused
 * request body. initRequest has to create that body before either setter is called. On success the
 * token from the response is stored through ApiConfig and the user DTO is handed back. Failures
 * are reduced to one of two result codes.
 */
package maccount.net.account.api;

import maccount.net.req.account.MAccontLoginBeanReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.config.ApiConfig;
import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginRequest extends ApiRequest {
    /**
     * One body serves both modes, which is why each setter clears the other mode's fields.
     */
    private MAccontLoginBeanReq request;

    public LoginRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // The request is created lazily and kept, so setters called after initRequest write into
        // the same object that gets sent.
        if (request == null) {
            request = new MAccontLoginBeanReq();
        }
        setRequest(request);
    }


    //密码登录
    public void setPasswordLogin(String patMobile, String patPassword, String deviceId) {
        // Clears fields that an earlier captcha attempt may have left, so a password login never
        // sends a stale captcha.
        request.cid = null;
        request.captcha = null;

        request.patMobile = patMobile;
        request.patPassword = patPassword;
        request.deviceId = deviceId;
        // The service name selects the operation on the server, since every account call posts to
        // the same path.
        request.service = "smarthos.user.pat.login";
    }

    //验证码登录
    public void setCaptchaLogin(String patMobile, String deviceId, String captcha, String cid) {
        // Same idea in reverse: a password typed earlier is not sent along with a captcha login.
        request.patPassword = null;

        request.patMobile = patMobile;
        request.captcha = captcha;
        request.cid = cid;
        request.deviceId = deviceId;
        request.service = "smarthos.user.pat.captcha.login";

    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        Call<MBaseResultObject<UserPatDTO>> call = retrofit.create(AccountApi.class).login(getHeaders(), request);
        call.enqueue(new CaptchaCallback<MBaseResultObject<UserPatDTO>>(this, call, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<UserPatDTO>> response) {
                MBaseResultObject<UserPatDTO> object = response.body();
                UserPatDTO dto = object.obj;
                // The body is read without a null check, and the token is stored before the DTO is
                // returned, so later requests can pick it up.
                ApiConfig.setToken(object.token);
                return dto;
            }

            @Override
            public int onFailure(int statusCode, String errorCode) {
                // Error code "12020117" yields 506 and any other yields 501; for example,
                // errorCode "12020117" gives 506 and "00000001" gives 501.
                if ("12020117".equals(errorCode)) {
                    return 506;
                }
                return 501;
            }
        });
    }
}

/*
 * Registers an account from a request that the caller builds in full and passes to setRequest. On
 * success it stores the response token through ApiConfig and returns the user DTO, the same as
 * login. Failure handling is left to CaptchaCallback's defaults.
 */
package maccount.net.account.api;

import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.config.ApiConfig;
import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * description：注册
 */

public class RegisterRequest extends ApiRequest {

    private MAccountRegisterReq request;

    public RegisterRequest(ResultCallback callback) {
        super(callback);
    }

    /**
     * The caller supplies a fully built request, so initRequest does nothing; call this before
     * doRequest or a null body is sent.
     */
    public void setRequest(MAccountRegisterReq req) {
        // super is needed: an unqualified setRequest(request) with this argument type would
        // resolve to this overload and recurse forever.
        this.request = req;
        super.setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        Call<MBaseResultObject<UserPatDTO>> call = retrofit.create(AccountApi.class).register(getHeaders(), request);
        call.enqueue(new CaptchaCallback<MBaseResultObject<UserPatDTO>>(this, call, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<UserPatDTO>> response) {
                MBaseResultObject<UserPatDTO> object = response.body();
                UserPatDTO dto = object.obj;
                // The token is stored before the DTO is returned, so the new account is signed in
                // for later requests.
                ApiConfig.setToken(object.token);
                return dto;
            }
        });

    }

    /**
     * Left empty so that an initRequest call never replaces the caller's request.
     */
    @Override
    protected void initRequest() {

    }
}

/*
 * Loads the current user's profile with a UserInfoGetReq that nothing here fills in. The user DTO
 * comes back through getResult, and no token is stored. Success reports 10203 and every failure
 * 10206, regardless of status or error code.
 */
package maccount.net.account.api;

import maccount.net.req.account.UserInfoGetReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * description：加载用户数据
 */

public class UserInfoRequest extends ApiRequest {

    /**
     * Created by initRequest and reused on later sends.
     */
    private UserInfoGetReq request;

    public UserInfoRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new UserInfoGetReq();
        }
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        Call<MBaseResultObject<UserPatDTO>> call = retrofit.create(AccountApi.class).getUserInfo(getHeaders(), request);
        call.enqueue(new CaptchaCallback<MBaseResultObject<UserPatDTO>>(this, call, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<UserPatDTO>> response) {
                // The body is read without a null check; obj is passed back as the result.
                MBaseResultObject<UserPatDTO> object = response.body();
                UserPatDTO dto = object.obj;
                return dto;
            }


            @Override
            public int getSuccessCode(int statusCode) {
                // Fixed regardless of statusCode, so callers can tell this request's success apart
                // from the others'.
                return 10203;
            }


            @Override
            public int onFailure(int statusCode, String errorCode) {
                // errorCode is ignored, so callers cannot tell one failure from another through
                // this code.
                return 10206;
            }
        });

    }
}

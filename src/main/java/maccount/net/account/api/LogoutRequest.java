/*
 * Sends a logout using a UserOutLoginReq that nothing here fills in. Success reports 30012 and
 * every failure reports 30013. One server error code also sends the user to the main screen.
 */
package maccount.net.account.api;

import android.text.TextUtils;

import maccount.net.req.account.UserOutLoginReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResult;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.IntentHelper;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：退出登录
 */

public class LogoutRequest extends ApiRequest {
    /**
     * Package-private, unlike the request fields in the sibling classes.
     */
    UserOutLoginReq request;

    public LogoutRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new UserOutLoginReq();
        }
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        Call<MBaseResult> call = retrofit.create(AccountApi.class).logout(getHeaders(), request);
        call.enqueue(new CaptchaCallback<MBaseResult>(this, call, request) {

            @Override
            public int onFailure(int statusCode, String errorCode) {
                // TextUtils.equals handles a null errorCode. For "00000010" it first starts the
                // activity that BaseApplication resolves for "MainActivity", with extra "1"; both
                // branches then report 30013.
                if (TextUtils.equals(errorCode, "00000010")) {
                    IntentHelper.startActivity(BaseApplication.instance.classFor("MainActivity"), new String[]{"1"});
                    return 30013;
                }
                return 30013;
            }

            @Override
            public int getSuccessCode(int statusCode) {
                // Success reports 30012, distinct from the 30013 used for failures.
                return 30012;
            }
        });

    }
}

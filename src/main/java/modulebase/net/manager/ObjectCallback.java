/*
 * Retrofit callback that turns a transport result into one onBack call on the owning ApiRequest. A
 * missing body is treated like a network failure. A body flagged successful goes through getResult
 * and getSuccessCode. Any other body goes through the onFailure(int, String) hook with the
 * server's code. Subclasses override those three hooks to shape what the listener gets.
 */
package modulebase.net.manager;

import java.io.IOException;

import modulebase.net.config.ApiConfig;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResult;
import modulebase.ui.activity.BaseApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns an answer into the request's onBack(what, obj, msg, tag). An answer with succ true gives
 * getSuccessCode(300) and the object getResult takes from it; succ false gives
 * onFailure(301, the answer's code) with the answer's msg; a call that fails gives
 * onFailure(301, "") with a network message. The answer code TOKEN_EXPIRED also logs out a
 * logged-in user.
 */
public class ObjectCallback<T> implements Callback<T> {
    /**
     * Compared with the answer's code to detect an expired login.
     */
    public static final String TOKEN_EXPIRED = "00000010";
    private ApiRequest request;
    /**
     * Protected so CaptchaCallback can replace it before running the call.
     */
    protected String tag;

    public ObjectCallback(ApiRequest request, MBaseReq req) {
        this(request, req, "");
    }

    public ObjectCallback(ApiRequest request, MBaseReq req, String tag) {
        this.request = request;
        this.tag = tag;
    }

    /** The data handed on with a success. */
    public Object getResult(Response<T> response) {
        // Default hands on no data; subclasses pull the typed result out of the response.
        return null;
    }

    /**
     * Hook that lets a subclass change the success code; the default keeps 300.
     */
    public int getSuccessCode(int code) {
        return code;
    }

    /** @param code the answer's code ("" when the call failed) */
    public int onFailure(int what, String code) {
        // Hook that lets a subclass map a failure to another code; the default returns what
        // unchanged.
        return what;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Assumes T is MBaseResult or a subclass; any other body type throws ClassCastException
        // here.
        MBaseResult body = (MBaseResult) response.body();
        if (body == null) {
            // Retrofit gives a null body for non-2xx answers, e.g. a 500 becomes IOException "HTTP
            // 500" and the listener gets 301 with the network message.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        if (body.succ) {
            Object obj = getResult(response);
            request.onBack(getSuccessCode(300), obj, body.msg, tag);
            return;
        }
        // Only a logged-in user is logged out, so a second expired answer does not trigger the
        // logout again.
        if (TOKEN_EXPIRED.equals(body.code) && BaseApplication.instance.isLogin()) {
            // Stores an empty token, so later requests are sent without a login.
            ApiConfig.setToken(null);
            BaseApplication.instance.onLoginState(1);
        }
        // The failure is still reported after any logout, with the server's message.
        request.onBack(onFailure(301, body.code), null, body.msg, tag);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Calls stopped by cancelRequest end here without notifying the listener.
        if (call.isCanceled()) {
            return;
        }
        // Failures carry an empty code, so onFailure hooks can tell them from server-side
        // failures.
        request.onBack(onFailure(301, ""), null, "网络连接失败", tag);
    }
}

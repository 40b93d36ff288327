/*
 * Sends the push device id to the server through PushIdApi.modifyDeviceId, with the id carried in
 * a PushIdReq. initRequest creates that request object once and registers it with setRequest.
 * updateDeviceId writes the id into it and calls the inherited request(). doRequest builds the
 * Retrofit call with the inherited headers and enqueues it with a CaptchaCallback whose overrides
 * only log before deferring to the base methods.
 */
package modulebase.net.pushid;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.util.Logger;
import modulebase.net.req.push.PushIdReq;
import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PushIdTask extends ApiRequest {

    /**
     * Built once at class load with a null result callback, so every caller of getInstance shares
     * one request object and one stored deviceId.
     */
    private static PushIdTask instance = new PushIdTask(null);

    /**
     * Null until initRequest runs, and kept from then on.
     */
    PushIdReq pushIdReq;

    public PushIdTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * The existing request object is reused when initRequest runs again, so a deviceId that was
     * already set is kept.
     */
    @Override
    protected void initRequest() {
        if (pushIdReq == null) {
            pushIdReq = new PushIdReq();
        }
        setRequest(pushIdReq);
    }

    public static PushIdTask getInstance() {
        return instance;
    }

    /**
     * Stores the id and sends the request at once. The request object must already exist, which
     * means initRequest has run.
     */
    public void updateDeviceId(String deviceId) {
        pushIdReq.deviceId = deviceId;
        request();
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Logger.logError("----->");
        // The body is the same pushIdReq that updateDeviceId filled, so its current deviceId is
        // what goes out.
        Call<MBaseResult> call = retrofit.create(PushIdApi.class).modifyDeviceId(getHeaders(), pushIdReq);
        CaptchaCallback<MBaseResult> callback = new CaptchaCallback<MBaseResult>(PushIdTask.this, call, pushIdReq, url) {
            @Override
            public Object getResult(Response<MBaseResult> response) {
                // The parsed body is the result; Retrofit gives null here for an unsuccessful HTTP
                // response.
                return (MBaseResult) response.body();
            }


            @Override
            public int getSuccessCode(int code) {
                // Only logs; the returned code still comes from the base implementation.
                Logger.logError("----------------------", "上传推送id成功");
                return super.getSuccessCode(code);
            }

            @Override
            public int onFailure(int code, String msg) {
                Logger.logError("----------------------", "上传推送id失败");
                return super.onFailure(code, msg);
            }
        };
        // Enqueued, so the call runs asynchronously and the callback methods run later.
        call.enqueue(callback);
    }
}

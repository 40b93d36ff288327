/*
 * Fetches a video signature string through SignApi. initRequest builds an MBaseReq naming the
 * signature service and registers it with the base class. doRequest later sends that same request
 * object asynchronously, so it depends on initRequest having run first. The ObjectCallback reports
 * the outcome to the ResultCallback given at construction.
 */
package jalretix.sign;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取腾讯云视频签名
 */
public class SignRequest extends ApiRequest {

    public SignRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.tencent.video.sign";
        setRequest(request);
    }

    private MBaseReq request;

    @Override
    protected void doRequest(Retrofit r, String qtag) {
        r.create(SignApi.class).sign(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<String>>(this, request, qtag) {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                // Only the body's obj field is returned, so the caller receives the bare signature
                // string rather than the wrapper object.
                MBaseResultObject<String> e = response.body();
                return e.obj;
            }

            @Override
            public int getSuccessCode(int i) {
                return 1;
            }

            @Override
            public int onFailure(int i, String s) {
                return 2;
            }
        });
    }
}

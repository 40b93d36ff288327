/*
 * Asks the server how many of the user's prescription orders are still unhandled. initRequest
 * builds a plain base request with the service name, and doRequest posts it through
 * PrescriptionApi. The callback returns the count object and reports the outcome under the shared
 * codes 127 and 128.
 */
package evnelia.net.prescriptions.my;

import evnelia.net.prescriptions.PrescriptionApi;
import evnelia.net.res.prescriptions.my.MyPresCountRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.ApiRequest;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyPresCountRequest extends ApiRequest {

    private MBaseReq request;

    public MyPresCountRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        // This service name is the only thing that makes the body differ from the continuation
        // count request, since both post to the same path.
        request.service = "smarthos.recipe.order.nohandle.count";
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi api = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<MyPresCountRes>> call = api.fetchMyPresCount(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<MyPresCountRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<MyPresCountRes>> response) {
                MBaseResultObject bean = response.body();
                // The single count object in obj is the result handed on.
                return bean.obj;
            }

            // The what-codes passed in are replaced by the shared codes 127 and 128.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(127);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(128, code);
            }
        });
    }

}

/*
 * Asks the server for the count of continuation prescriptions. initRequest builds a plain base
 * request whose service field names the operation, and doRequest posts it through PrescriptionApi.
 * The callback returns the count object and reports the outcome under the codes 127 and 128.
 */
package evnelia.net.prescriptions.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.prescriptions.PrescriptionApi;
import evnelia.net.res.prescriptions.contin.ConPresCountRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.ApiRequest;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ContinuationPresCountRequest extends ApiRequest {

    private MBaseReq request;

    public ContinuationPresCountRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        // Set here because the body has no other field to pick the operation, and every call posts
        // to the same path.
        request.service = "smarthos.continuation.prescription.count";
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi api = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<ConPresCountRes>> call = api.fetchPresCount(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<ConPresCountRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<ConPresCountRes>> response) {
                MBaseResultObject bean = response.body();
                return bean.obj;
            }

            // The code passed in is ignored. 127 and 128 are also used by several other requests
            // here, so a listener that handles more than one of them cannot tell them apart by
            // code alone.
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

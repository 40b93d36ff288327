/*
 * Fetches the details of one historical prescription by order ID. initRequest creates the body,
 * setOrderId fills it, and doRequest posts it through PrescriptionApi. The callback returns the
 * single prescription object and reports the outcome under the fixed codes 127 and 128.
 */
package evnelia.net.prescriptions;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.prescriptions.HisPreDetailsReq;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.ApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HisPreDetailsRequest extends ApiRequest {

    /**
     * Created by initRequest; setOrderId writes into it, so it must run after initRequest.
     */
    private HisPreDetailsReq request;

    public HisPreDetailsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new HisPreDetailsReq();
        setRequest(request);
    }

    /**
     * The order ID is the only input this request takes; nothing is sent until doRequest.
     */
    public void setOrderId(String orderId) {
        request.orderId = orderId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi api = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<PrescriptionsHosRes>> call = api.fetchHisPreDetails(getHeaders(), request);
        // No tag is passed to this callback, unlike the pharmacy requests.
        call.enqueue(new ObjectCallback<MBaseResultObject<PrescriptionsHosRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<PrescriptionsHosRes>> response) {
                MBaseResultObject bean = response.body();
                // The single-object field obj is the result; the list field is not read here.
                return bean.obj;
            }

            // The what-codes passed in are replaced by the fixed codes 127 and 128.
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

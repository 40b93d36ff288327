/*
 * Fetches the details of one prescription order from the user's own list. It extends
 * StringApiRequest rather than ApiRequest, but otherwise follows the same flow: initRequest
 * creates the body, setOrderId fills it, and doRequest posts it. The callback returns the order
 * object and reports the outcome under the codes 202 and 203.
 */
package evnelia.net.prescriptions.my;

import evnelia.net.prescriptions.PrescriptionApi;
import evnelia.net.req.prescriptions.my.PreDetailsReq;
import evnelia.net.res.prescriptions.RecipeOrderRes;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PreDetailsRequest extends StringApiRequest {

    /**
     * Has package access, not private, so other classes in this package can reach the body
     * directly. It is null until initRequest runs.
     */
    PreDetailsReq request;

    public PreDetailsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new PreDetailsReq();
        setRequest(request);
    }

    public void setOrderId(String orderId) {
        request.orderId = orderId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi presApi = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<RecipeOrderRes>> call = presApi.fetchPreDetails(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecipeOrderRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<RecipeOrderRes>> response) {
                // The wrapper is typed to RecipeOrderRes here, and its obj field is the result
                // handed on.
                MBaseResultObject<RecipeOrderRes> metaInfo = response.body();
                return metaInfo.obj;
            }

            // The what-codes passed in are replaced by the fixed codes 203 for failure and 202 for
            // success.
            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(203, code);
            }

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(202);
            }
        });
    }

}

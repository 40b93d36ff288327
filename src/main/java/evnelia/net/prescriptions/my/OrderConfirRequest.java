/*
 * Confirms one prescription order by its ID. initRequest creates the body, setOrderId fills it,
 * and doRequest posts it through PrescriptionApi's confirm call. The callback returns the updated
 * order object and reports the outcome under the codes 127 and 128, which it shares with the other
 * order calls.
 */
package evnelia.net.prescriptions.my;

import evnelia.net.prescriptions.PrescriptionApi;
import evnelia.net.req.prescriptions.my.OrderConfirReq;
import evnelia.net.res.prescriptions.RecipeOrderRes;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.ApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderConfirRequest extends ApiRequest {

    /**
     * Created by initRequest; setOrderId writes into it, so the order of the calls matters.
     */
    private OrderConfirReq request;

    public OrderConfirRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new OrderConfirReq();
        setRequest(request);
    }

    /**
     * The order ID is the only input; nothing is sent until doRequest.
     */
    public void setOrderId(String orderId) {
        request.orderId = orderId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi api = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<RecipeOrderRes>> call = api.confirmOrder(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecipeOrderRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<RecipeOrderRes>> response) {
                MBaseResultObject bean = response.body();
                return bean.obj;
            }

            // The code passed in is ignored in favour of 127 for success and 128 for failure.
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

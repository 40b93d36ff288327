/*
 * Cancels an order. setOrderId writes the order id into the request that initRequest created, and
 * doRequest posts that request through cancelOrder. The callback returns the Boolean obj from the
 * body, reports 1038 as its success code and 1037 on failure.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrdersCancelManager extends ApiRequest {

    private OrdersCancelReq ordersCancelReq;

    public OrdersCancelManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        ordersCancelReq = new OrdersCancelReq();
        setRequest(ordersCancelReq);
    }

    /**
     * Requires initRequest to have run first, since it writes into ordersCancelReq.
     */
    public void setOrderId(String id) {
        ordersCancelReq.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).cancelOrder(getHeaders(), ordersCancelReq)
                .enqueue(new ObjectCallback<MBaseResultObject<Boolean>>(this, ordersCancelReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<Boolean>> state) {
                        return state.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 1038;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        // Returns 1037 directly instead of calling super.onFailure, so neither
                        // reqCode nor reqMsg reaches the superclass handler.
                        return 1037;
                    }
                });
    }
}

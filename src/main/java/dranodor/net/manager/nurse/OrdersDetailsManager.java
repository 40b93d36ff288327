/*
 * Fetches one order's details by its id through queryOrderDetails. setDetailsId fills the request
 * built by initRequest, and doRequest sends it. The callback returns the body's obj and answers
 * 1035 for success and 1036 for failure.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.OrdersDetailsReq;
import dranodor.net.res.nurse.NetOrdersDetailsRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrdersDetailsManager extends ApiRequest {

    private OrdersDetailsReq ordersDetailsReq;

    public OrdersDetailsManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        ordersDetailsReq = new OrdersDetailsReq();
        setRequest(ordersDetailsReq);
    }

    /**
     * Requires initRequest to have run; until then ordersDetailsReq is null.
     */
    public void setDetailsId(String id) {
        ordersDetailsReq.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).queryOrderDetails(getHeaders(), ordersDetailsReq)
                .enqueue(new ObjectCallback<MBaseResultObject<NetOrdersDetailsRes>>(this, ordersDetailsReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<NetOrdersDetailsRes>> state) {
                        // A single order is read from obj rather than from list.
                        return state.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 1035;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        // The failure code is returned directly, so the message is not passed on
                        // to the superclass.
                        return 1036;
                    }
                });
    }
}

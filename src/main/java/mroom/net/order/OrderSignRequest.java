/*
 * Signs one order: initRequest creates an OrderSignReq, setOrderId stores the id, and doRequest
 * posts it through OrderApi.signOrder with the base headers and token. The outcome goes through
 * ObjectCallback.
 */
package mroom.net.order;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.order.OrderSignReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderSignRequest extends ApiRequest {
    private OrderSignReq req;

    public OrderSignRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Always replaces req, so setOrderId must run after initRequest.
        req=new OrderSignReq();
        setRequest(req);
    }

    public void setOrderId(String orderId){
        req.orderId=orderId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(OrderApi.class)
                .signOrder(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<MBaseResult>>(this,req,s) {
                    @Override
                    public int getSuccessCode(int flag) {
                        // Any flag passed in is dropped in favour of 228; failure always uses 227.
                        return super.getSuccessCode(228);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(227, errorMessage);
                    }

                    @Override
                    public Object getResult(Response<MBaseResultObject<MBaseResult>> response) {
                        // Returns what the base ObjectCallback extracts, unlike the call number
                        // and order list requests, which pick out the list.
                        return super.getResult(response);
                    }
                });
    }

}

/*
 * Cancels an appointment order. initRequest creates the OrderCancelReq body, and setCancelParams
 * fills it with the organisation, operator, order id, pass value and visit date. doRequest posts
 * the body through OrderApi.getCancelOrder. Outcomes are reported under fixed success and failure
 * codes.
 */
package mhos.net.order;

import mhos.net.req.order.OrderCancelReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResult;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderCancelRequest extends ApiRequest {
    private OrderCancelReq cancelRequest;

    public OrderCancelRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        cancelRequest = new OrderCancelReq();
        setRequest(cancelRequest);
    }

    /**
     * The parameter order differs from the order of the assignments, but each field is set
     * independently, so the order of the assignments is irrelevant.
     */
    public void setCancelParams(String orgid, String oper, String orderid,
                                String pass, String visitdate) {
        cancelRequest.orderid = orderid;
        cancelRequest.pass = pass;
        cancelRequest.orgid = orgid;
        cancelRequest.oper = oper;
        cancelRequest.visitdate = visitdate;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        // Unlike the medical requests, this builds the callback with the encrypt string as a third
        // argument.
        retrofit.create(OrderApi.class)
                .getCancelOrder(getHeaders(), cancelRequest)
                .enqueue(new ObjectCallback<MBaseResult>(this, cancelRequest, encrypt) {
                    @Override
                    public Object getResult(Response<MBaseResult> response) {
                        // Returns whatever ObjectCallback's default getResult produces, instead of
                        // picking obj or list out of the body as the other requests do.
                        return super.getResult(response);
                    }

                    @Override
                    public int getSuccessCode(int errType) {
                        // Success always reports code 2328 whatever errType arrived.
                        return super.getSuccessCode(2328);
                    }

                    // Failure is reported as 2327, one below the success code, and the server
                    // message is passed through.
                    @Override
                    public int onFailure(int errType, String message) {
                        return super.onFailure(2327, message);
                    }
                });
    }
}

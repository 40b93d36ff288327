/*
 * Builds a CancelOrderReq and posts it through OrderApi.cancelOrder, answering through
 * ObjectCallback with fixed flags. initRequest runs first, then one of the two setters fills req.
 */
package mroom.net.order;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResult;

import mroom.net.req.order.CancelOrderReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CancelOrderRequest extends ApiRequest {
    private CancelOrderReq req;

    public CancelOrderRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Always replaces req, so any setter must run after initRequest or its values are lost.
        req=new CancelOrderReq();
        setRequest(req);
    }

    /**
     * Fills only hosId and orderid; service and orgid keep whatever a fresh CancelOrderReq holds.
     */
    public void setHosAndOrderId(String hosId, String orderId){
        req.hosId=hosId;
        req.orderid=orderId;
    }

    /**
     * Sets the cancel service name, org id and order id but leaves hosId alone, so the two setters
     * share only orderid.
     */
    public void setCancelParams(String orgid, String orderId) {
        req.service = "smarthos.yygh.apiOrderService.cancelWlmzOrder";
        req.orgid = orgid;
        req.orderid = orderId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(OrderApi.class)
                .cancelOrder(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResult>(this,req,s) {
                    @Override
                    public int getSuccessCode(int flag) {
                        // Flags 2328 for success and 2327 for failure are the same pair
                        // RecipePayRequest uses.
                        return super.getSuccessCode(2328);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(2327, errorMessage);
                    }

                    @Override
                    public Object getResult(Response<MBaseResult> response) {
                        // Passes the base result through unchanged.
                        return super.getResult(response);
                    }
                });
    }
}

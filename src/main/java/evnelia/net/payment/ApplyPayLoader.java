/*
 * Requests payment for an order. initRequest creates and registers an ApplyPayReq, one of the two
 * setters picks the service and the order identifier, applyPayType chooses the pay type, and
 * doRequest posts the request through PaymentApi.applyPay. The obj of the ApplyPayRes that comes
 * back goes to the base callback.
 */
package evnelia.net.payment;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.payment.ApplyPayReq;
import evnelia.net.res.payment.ApplyPayRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyPayLoader extends ApiRequest {
    private ApplyPayReq request;


    public ApplyPayLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ApplyPayReq();
        setRequest(request);
    }


    /**
     * Each setter overwrites service, so whichever of the two runs last decides which call is
     * made.
     */
    public void setRecipeOrderId(String orderId) {
        request.service = "smarthos.recipe.order.pay";
        request.orderId = orderId;
    }


    //加药偏方的追踪id传参
    public void setAddRecipeDdid(String pyjDdid) {
        // Also fixes hosId to a constant, while setRecipeOrderId sets no hosId.
        request.service = "smarthos.yygh.ApiAddRecipeService.pay";
        request.hosId = "087202";
        request.ddid = pyjDdid;
    }


    /**
     * 支付类型 alipay wxpay
     *
     * @param iswx
     */
    public void applyPayType(boolean iswx) {
        request.setPayType(iswx);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(PaymentApi.class).applyPay(getHeaders(), request).enqueue(new ObjectCallback<ApplyPayRes>(this, request,tag) {
            @Override
            public Object getResult(Response<ApplyPayRes> response) {
                // applyPay returns ApplyPayRes directly, not wrapped in MBaseResultObject, so obj
                // is read from that type.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int errCode) {
                return super.getSuccessCode(100);
            }

            @Override
            public int onFailure(int stateCode, String msg) {
                return super.onFailure(101, msg);
            }

        });
    }
}

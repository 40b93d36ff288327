/*
 * Requests a pre-settlement for a recipe order: initRequest creates and registers an ApplyPayReq,
 * setSettlementParams fills it in, and doRequest posts it through PaymentApi.fetchPayPreClear and
 * hands obj to the base callback, with 108 for success and 110 for failure.
 */
package evnelia.net.payment;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.payment.ApplyPayReq;
import evnelia.net.res.payment.PayPreClearRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PayPreClearLoader extends ApiRequest {
    private ApplyPayReq request;


    public PayPreClearLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ApplyPayReq();
        setRequest(request);
    }


    /**
     * Must run after initRequest because it writes into the request, and it sets hosId and service
     * to constants.
     */
    public void setSettlementParams(
            String orderNo,
            String patid,
            String patvisitid,
            boolean isfrying,
            Integer postNum
    ) {
        request.service = "smarthos.yygh.ApiAddRecipeService.addRecipePayPreSettlement";
        request.hosId = "087202";

        request.orderNo = orderNo;
        request.patid = patid;
        request.patvisitid = patvisitid;

        // The frying fields are written only when isfrying is true. With true and postNum 3, the
        // request carries "1" and 3. With false, both fields keep their earlier values and postNum
        // is ignored.
        if (isfrying) {
            request.isfrying = "1";
            request.postNum = postNum;
        }
    }




    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // Reuses ApplyPayReq as the request body, the same type that applyPay sends.
        retrofit.create(PaymentApi.class).fetchPayPreClear(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<PayPreClearRes>>(this, request,tag) {

            @Override
            public Object getResult(Response<MBaseResultObject<PayPreClearRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int errCode) {
                return super.getSuccessCode(108);
            }

            @Override
            public int onFailure(int stateCode, String msg) {
                return super.onFailure(110, msg);
            }
        });
    }
}

/*
 * Pays an order at once: setPayParams picks the service name from payType and fills req, and
 * doRequest posts it through PayApi.payImmediately. Only the keyword field of the reply reaches
 * the caller, with success flag 2329 and failure flag 2330.
 */
package mroom.net.pay;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import mroom.net.req.pay.PayImmediatelyReq;
import mroom.net.res.pay.PayImmediatelRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PayImmediatelyRequest extends ApiRequest {
    private PayImmediatelyReq req;

    public PayImmediatelyRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // A fresh req each time means setPayParams must follow initRequest or its values are lost.
        req = new PayImmediatelyReq();
        setRequest(req);
    }

    public void setPayParams(String payType, String ddid, String orgid, boolean payWithHos) {
        // Only the exact string "1" picks ghPayment; "2", an empty string or null all fall to
        // wlmzGhPayment, and the constant-first equals keeps null from throwing.
        if ("1".equals(payType)) {
            req.service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";
        } else {
            req.service = "smarthos.yygh.ApiyGHpaymentService.wlmzGhPayment";
        }
        req.ddid = ddid;
        req.orgid = orgid;
        req.setPayType(payWithHos);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(PayApi.class)
                .payImmediately(getHeaders(), req)
                .enqueue(new ObjectCallback<PayImmediatelRes>(this, req,s) {
                    @Override
                    public int getSuccessCode(int flag) {
                        return super.getSuccessCode(2329);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(2330, errorMessage);
                    }

                    @Override
                    public Object getResult(Response<PayImmediatelRes> response) {
                        return response.body().keyword;
                    }
                });
    }
}

/*
 * Starts payment for a consultation through PayApi. initRequest creates the payment request,
 * setPayInfo fills in the consultation id and payment channel, and doRequest posts it. The
 * callback hands back the string payload and reports success as 6321 and failure as 6320.
 */
package brirolin.net.consult.payment;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.pay.ConsultPayReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @描述 会诊支付
 * PayTask
 */
public class PayTask extends ApiRequest {
    public PayTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * Assigned in initRequest; setPayInfo writes into it, so it must be called after initRequest.
     */
    private ConsultPayReq payReq;

    @Override
    protected void initRequest() {
        payReq = new ConsultPayReq();
        setRequest(payReq);
    }

    public void setPayInfo(String consultId, boolean isAlipay) {
        payReq.consultId = consultId;
        // The boolean is handed to the inherited setPayType, which picks the payment type from it.
        payReq.setPayType(isAlipay);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(PayApi.class).postPay(getHeaders(), payReq).enqueue(new ObjectCallback<MBaseResultObject<String>>(this, payReq, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                // Returns only the String obj from the response body instead of the base class
                // result.
                return response.body().obj;
            }

            @Override
            public int onFailure(int type, String error) {
                // Failures always use code 6320, keeping the caller's error text.
                return super.onFailure(6320, error);
            }

            @Override
            public int getSuccessCode(int type) {
                // Returns 6321 directly without consulting the base implementation.
                return 6321;
            }
        });
    }

}

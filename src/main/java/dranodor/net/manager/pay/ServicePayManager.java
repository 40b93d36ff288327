/*
 * Starts payment for a nurse service or for its consumables. setServiceInfo fills the request from
 * initRequest with an id, a business type and a pay type. doRequest posts it through
 * postServicePay with argJson passed on, and the callback returns the body's obj. Both code hooks
 * defer to the superclass, handing it 2328 for success and 2327 for failure.
 */
package dranodor.net.manager.pay;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.pay.PayServiceReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ServicePayManager extends ApiRequest {

    private PayServiceReq serviceReq;

    public ServicePayManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        serviceReq = new PayServiceReq();
        setRequest(serviceReq);
    }

    public void setServiceInfo(String id, int bizType, boolean isAlipay) {
        this.serviceReq.id = id;
        // Only 0 selects NURSE_SERVE; any other value, including negatives, selects
        // NURSE_CONSUMABLE, so a bizType of 2 gives NURSE_CONSUMABLE.
        if (bizType == 0) {
            this.serviceReq.biZType = "NURSE_SERVE";
        } else {
            this.serviceReq.biZType = "NURSE_CONSUMABLE";
        }
        // How isAlipay becomes a pay type is decided by PayServiceReq.setPayType.
        this.serviceReq.setPayType(isAlipay);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {

        retrofit.create(PayApi.class).postServicePay(getHeaders(), serviceReq)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this, serviceReq, argJson) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> state) {
                        return state.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        // Unlike the nurse managers, which return their code directly, this passes
                        // 2328 through super.getSuccessCode, so the final value comes from the
                        // base callback.
                        return super.getSuccessCode(2328);
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        return super.onFailure(2327, reqMsg);
                    }
                });
    }
}

/*
 * Submits a medical payment order. setPayInfo fills the request built by initRequest, and
 * doRequest posts it to an absolute URL built from the configured base URL, passing argJson on to
 * the callback. The callback returns the whole MedicalPayRes body, and no success or failure codes
 * are overridden here.
 */
package dranodor.net.manager.pay;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.config.ApiConfig;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;

import dranodor.net.req.pay.PayMedicalReq;
import dranodor.net.res.pay.MedicalPayRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MedicalPayManager extends StringApiRequest {

    private PayMedicalReq medicalReq;

    public MedicalPayManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        medicalReq = new PayMedicalReq();
        setRequest(medicalReq);
    }

    public void setPayInfo(String orderId, String patId, String content, boolean isAlipay) {
        medicalReq.orderId = orderId;
        medicalReq.content = content;
        medicalReq.patId = patId;
        // The boolean chooses between exactly two provider strings: true gives the first literal
        // and false the second, so no other provider can be sent.
        medicalReq.payProvider = isAlipay ? "ALIPAY" : "WECHATPAYAPP";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(PayApi.class)
                .postMedicalPay(ApiConfig.getBaseUrl() + "medical/orderPay", getHeaders(), medicalReq)
                .enqueue(new ObjectCallback<MedicalPayRes>(this, medicalReq, argJson) {
                    @Override
                    public Object getResult(Response<MedicalPayRes> state) {
                        return state.body();
                    }
                });
    }
}

/*
 * Sends the payment step of a hospital registration. setRegisterPayment fills the
 * HospitalRegistrationReq from initRequest with a fixed service name, the organisation and order
 * ids, and the pay type. doRequest then posts it through RegisteredService.register.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.HospitalRegistrationReq;
import mhos.net.res.pay.PayEaxmineRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalRegistrationRequest extends ApiRequest {



    private HospitalRegistrationReq req;

    public HospitalRegistrationRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new HospitalRegistrationReq();
        setRequest(req);

    }


    public void setRegisterPayment(String orgid, String ddid, boolean payment) {
        req.service = "smarthos.yygh.ApiyGHpaymentService.registerPayment";
        req.orgid = orgid;
        req.ddid = ddid;
        // The payment flag goes through setPayType instead of being stored in a field directly.
        req.setPayType(payment);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(RegisteredService.class).register(getHeaders(), req)
                .enqueue(new ObjectCallback<PayEaxmineRes>(this, req, baseUrl) {
                    // The reply type is not wrapped in MBaseResultObject, so the whole body goes
                    // to the callback. The callback is also given baseUrl.
                    @Override
                    public Object getResult(Response<PayEaxmineRes> response) {
                        return response.body();
                    }
                });


    }
}

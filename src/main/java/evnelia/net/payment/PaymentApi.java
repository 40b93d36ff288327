/*
 * Declares three payment calls that all POST to the relative path './' with caller-supplied
 * headers, and ApplyPayLoader and PayPreClearLoader choose the service with a string in the body.
 */
package evnelia.net.payment;

import java.util.Map;

import evnelia.net.req.payment.ApplyPayReq;
import evnelia.net.req.payment.OnlinePaymentReq;
import evnelia.net.res.payment.ApplyPayRes;
import evnelia.net.res.payment.OnlinePaymentRes;
import evnelia.net.res.payment.PayPreClearRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * applyPay is the only one that returns its response type, ApplyPayRes, unwrapped, while payOnline
 * and fetchPayPreClear wrap their results in MBaseResultObject.
 */
public interface PaymentApi {


    //应用于申请支付
    @POST("./")
    public Call<ApplyPayRes> applyPay(@HeaderMap Map<String, String> map, @Body ApplyPayReq applyPayReq);

    @POST("./")
    public Call<MBaseResultObject<OnlinePaymentRes>> payOnline(@HeaderMap Map<String, String> map, @Body OnlinePaymentReq onlinePaymentReq);

    /**
     * Takes ApplyPayReq, the same body type that applyPay uses.
     */
    @POST("./")
    public Call<MBaseResultObject<PayPreClearRes>> fetchPayPreClear(@HeaderMap Map<String, String> map, @Body ApplyPayReq applyPayReq);
}

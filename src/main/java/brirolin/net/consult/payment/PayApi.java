/*
 * Retrofit endpoint that posts a consultation payment request to "./" and returns a wrapped result
 * whose payload is a String.
 */
package brirolin.net.consult.payment;

import java.util.Map;

import brirolin.net.req.pay.ConsultPayReq;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @描述 支付类
 * PayApi
 */
public interface PayApi {
    @POST("./")
    Call<MBaseResultObject<String>> postPay(@HeaderMap Map<String, String> maps,
                                            @Body ConsultPayReq req);

}

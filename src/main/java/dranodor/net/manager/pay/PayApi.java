/*
 * Retrofit calls for payments: one posts to a URL given on each call, the other to the base URL's
 * own path.
 */
package dranodor.net.manager.pay;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.pay.PayMedicalReq;
import dranodor.net.req.pay.PayServiceReq;
import dranodor.net.res.pay.MedicalPayRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayApi {

    @POST
    Call<MedicalPayRes> postMedicalPay(@Url String url, @HeaderMap Map<String, String> headers, @Body PayMedicalReq obj);


    @POST("./")
    Call<MBaseResultObject<String>> postServicePay(@HeaderMap Map<String, String> headers, @Body PayServiceReq obj);
}

/*
 * Retrofit declaration of a single POST to the base URL ("./"). It sends a PayRecordReq with the
 * given headers and expects a PayRecordRes wrapper.
 */
package mmine.net.illness.pay;

import java.util.Map;

import mmine.net.req.pay.PayRecordReq;
import mmine.net.res.pay.PayRecordRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PayRecordApi {

    @POST("./")
    Call<MBaseResultObject<PayRecordRes>> payRecord(@HeaderMap Map<String, String> headers, @Body PayRecordReq req);
}

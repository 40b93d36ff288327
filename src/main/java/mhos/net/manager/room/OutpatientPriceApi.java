/*
 * Retrofit interface: queryPrice POSTs an OutpatientPriceReq body with caller-supplied headers to
 * the relative path "./" and returns a call yielding a String-wrapping result.
 */
package mhos.net.manager.room;

import java.util.Map;

import mhos.net.req.room.OutpatientPriceReq;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OutpatientPriceApi {
    // 门诊费用查询
    @POST("./")
    Call<MBaseResultObject<String>> queryPrice(@HeaderMap Map<String, String> headers, @Body OutpatientPriceReq req);
}

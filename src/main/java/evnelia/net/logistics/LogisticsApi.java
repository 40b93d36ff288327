/*
 * Declares the Retrofit call that posts a plain MBaseReq with caller-supplied headers to './' and
 * returns LogisticsInfoRes entries wrapped in MBaseResultObject.
 */
package evnelia.net.logistics;

import java.util.Map;

import evnelia.net.res.logistics.LogisticsInfoRes;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LogisticsApi {

    @POST("./")
    Call<MBaseResultObject<LogisticsInfoRes>> fetchLogistics(@HeaderMap Map<String, String> headers, @Body MBaseReq req);

}

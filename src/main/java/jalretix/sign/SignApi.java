/*
 * Declares one Retrofit POST, sent to the base URL itself with caller headers and an MBaseReq
 * body, whose result object carries a string.
 */
package jalretix.sign;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SignApi {

    @POST("./")
    Call<MBaseResultObject<String>> sign(
            @HeaderMap Map<String, String> header,
            @Body MBaseReq mBaseReq);
}

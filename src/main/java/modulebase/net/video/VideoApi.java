/*
 * Retrofit interface that POSTs an EnterVideoReq as the request body to the base URL with caller
 * headers, and receives an envelope carrying VideoInfo.
 */
package modulebase.net.video;

import java.util.Map;

import modulebase.net.req.video.EnterVideoReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.video.VideoInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface VideoApi {

    @POST("./")
    Call<MBaseResultObject<VideoInfo>> enterVideo(@HeaderMap Map<String, String> headers, @Body EnterVideoReq enterVideoReq);
}

/*
 * Retrofit interface for the area and app-version calls. Every method posts to the same relative
 * path "./" with a header map and a request body. The endpoint is therefore chosen by what the
 * body carries, such as the service field set by the area tasks.
 */
package modulebase.net.area;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.req.app.AppUpdateReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.app.AppRes;
import modulebase.net.res.area.MBAreaResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AreaApi {

    /**
     * Result handled by AreaThirdTask, whose obj AreaManager casts to a list of ProvinceRes.
     */
    @POST("./")
    Call<MBAreaResultObject> fetchThirdAreas(@HeaderMap Map<String,String> header, @Body MBaseReq baseReq);

    /**
     * 检测APP版本
     * */
    @POST("./")
    Call<MBaseResultObject<AppRes>> checkAppUpdate(@HeaderMap Map<String,String> header, @Body AppUpdateReq baseReq);
    @POST("./")
    Call<MBaseResultObject<String>> fetchAreaVersion(@HeaderMap Map<String,String> header, @Body MBaseReq baseReq);
}

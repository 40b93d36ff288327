/*
 * A Retrofit service that posts a DocSearchReq body with caller-supplied headers to the relative
 * path "./". The result wraps YyghYyysVo entries.
 */
package mroom.net.docsearch;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.doc.DocSearchReq;
import mroom.net.res.registered.YyghYyysVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocSearchApi {
    
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> postDocSearch(@HeaderMap Map<String, String> map, @Body DocSearchReq req);

}

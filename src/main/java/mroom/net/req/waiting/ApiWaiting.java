/*
 * Retrofit service for the waiting list. It posts a WaitingsReq as the JSON body with the given
 * headers and returns the waiting list wrapped in MBaseResultObject.
 */
package mroom.net.req.waiting;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.waiting.WaitingsRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * <p>
 *     查询排队列表接口
 * </p>
 */
public interface ApiWaiting {

    /**
     * The path ./ resolves to the Retrofit base URL itself, so the body carries the service name.
     */
    @POST("./")
    Call<MBaseResultObject<WaitingsRes>> waiting(@HeaderMap Map<String, String> headers, @Body WaitingsReq req);
}

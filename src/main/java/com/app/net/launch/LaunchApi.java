/*
 * Retrofit declaration of one call that fetches the launch picture setting, with headers passed
 * per call and the request serialized as the body.
 */
package com.app.net.launch;

import com.app.net.req.LaunchReq;
import com.app.net.res.LaunchRes;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Posts to the base URL itself; the service name in the request body selects the operation.
 */
public interface LaunchApi {

    /**
     * The relative path "./" resolves against the base URL, so the post goes to its directory.
     */
    @POST("./")
    Call<MBaseResultObject<LaunchRes>> fetchLaunch(@HeaderMap Map<String, String> headers, @Body LaunchReq req);

}

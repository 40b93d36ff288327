/*
 * Retrofit interface that posts the device's push id in a PushIdReq body to the server's single
 * endpoint.
 */
package modulebase.net.pushid;

import java.util.Map;

import modulebase.net.req.push.PushIdReq;
import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Stores the device's push id with the login.
 */
public interface PushIdApi {

    /**
     * "./" resolves against the base URL to the base URL itself, so all requests go to one
     * endpoint told apart by the body's service.
     */
    @POST("./")
    Call<MBaseResult> modifyDeviceId(@HeaderMap Map<String, String> headers, @Body PushIdReq req);
}

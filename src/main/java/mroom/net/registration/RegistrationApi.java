/*
 * A Retrofit service that posts a generic MBaseReq body with caller-supplied headers to "./". It
 * returns a result wrapping RegistrationDataRes.
 */
package mroom.net.registration;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.RegistrationDataRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RegistrationApi {
    @POST("./")
    Call<MBaseResultObject<RegistrationDataRes>> postRegistration(@HeaderMap Map<String, String> map, @Body MBaseReq req);

}

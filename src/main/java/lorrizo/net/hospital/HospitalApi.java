/*
 * Retrofit declarations for the hospital card calls. Each method POSTs its body to the base URL
 * ("./") with a caller-supplied header map, and the tasks put a service name in each body to
 * choose the operation.
 */
package lorrizo.net.hospital;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.hos.CardBoundReq;
import lorrizo.net.req.hos.CardFindReq;
import lorrizo.net.req.hos.CardHospitalReq;
import lorrizo.net.res.hos.CardFindRes;
import lorrizo.net.res.hos.HospitalRes;
import lorrizo.net.res.hos.Hzxx;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HospitalApi {
    @POST("./")
    Call<MBaseResultObject<Hzxx>> bindCard(@HeaderMap Map<String, String> headers, @Body CardBoundReq reqBody);

    @POST("./")
    Call<CardFindRes> findCard(@HeaderMap Map<String, String> headers, @Body CardFindReq reqBody);

    @POST("./")
    Call<MBaseResultObject<HospitalRes>> queryHospital(@HeaderMap Map<String, String> headers, @Body CardHospitalReq reqBody);

}

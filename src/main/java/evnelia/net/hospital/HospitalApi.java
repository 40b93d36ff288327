/*
 * Declares the Retrofit call that posts a hospital-list request with caller-supplied headers to
 * './' and returns YyghYyxx entries wrapped in MBaseResultObject.
 */
package evnelia.net.hospital;

import java.util.Map;

import evnelia.net.req.hospitals.HospitalReq;
import evnelia.net.res.hospitals.YyghYyxx;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 医院列表
 */
public interface HospitalApi {

    @POST("./")
    public Call<MBaseResultObject<YyghYyxx>> fetchHospitals(@HeaderMap Map<String, String> map, @Body HospitalReq hospitalReq);
}

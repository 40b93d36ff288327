/*
 * Declares the Retrofit calls for hospital lists, blocks, hospital details, floors and news
 * headlines. Every call POSTs to the same relative path with caller-supplied headers, so the
 * request body distinguishes the operations. Each response is wrapped in MBaseResultObject of the
 * listed type.
 */
package dranodor.net.manager.hospital;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.hos.HospitalBlockReq;
import dranodor.net.req.hos.HospitalDetailsReq;
import dranodor.net.req.hos.HospitalFloor;
import dranodor.net.req.hos.HospitalReq;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.hos.HosDetailsRes;
import dranodor.net.res.hos.HospitalBlockRes;
import dranodor.net.res.hos.HospitalFloorRes;
import dranodor.net.res.hos.YyghYyxx;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HospitalApi {
    /**
     * Callers of loadHospitals, loadBlocks, loadFloors and loadNews read the list field of the
     * wrapper; callers of loadDetails read obj.
     */
    @POST("./")
    Call<MBaseResultObject<YyghYyxx>> loadHospitals(@HeaderMap Map<String, String> config, @Body HospitalReq req);

    @POST("./")
    Call<MBaseResultObject<HospitalBlockRes>> loadBlocks(@HeaderMap Map<String, String> config, @Body HospitalBlockReq req);

    @POST("./")
    Call<MBaseResultObject<HosDetailsRes>> loadDetails(@HeaderMap Map<String, String> config, @Body HospitalDetailsReq req);

    @POST("./")
    Call<MBaseResultObject<HospitalFloorRes>> loadFloors(@HeaderMap Map<String, String> config, @Body HospitalFloor req);

    @POST("./")
    Call<MBaseResultObject<DocNews>> loadNews(@HeaderMap Map<String, String> config, @Body MBaseReq req);
}

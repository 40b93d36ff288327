/*
 * Declares the Retrofit calls for pharmacy pick-up points: details of one point for an order, a
 * list of points, and choosing a self-take point. Each call sends the caller's headers plus a
 * request body and returns the shared result wrapper.
 */
package evnelia.net.pharmacy;

import java.util.Map;

import evnelia.net.req.pharmacy.PharmacyDetailsReq;
import evnelia.net.req.pharmacy.PharmacySelftakeReq;
import evnelia.net.req.pharmacy.PharmacysReq;
import evnelia.net.res.pharmacy.PharmacyDetailsVo;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.net.res.prescriptions.SysHos;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every method posts to the same relative path "./", so the URL does not pick the operation; the
 * request body sent with it does.
 */
public interface PharmacyApi {

    //发药点详情
    @POST("./")
    Call<MBaseResultObject<PharmacyDetailsVo>> fetchDetails(@HeaderMap Map<String, String> headers, @Body PharmacyDetailsReq body);

    //取药点列表
    @POST("./")
    Call<MBaseResultObject<SysHos>> fetchPharmacies(@HeaderMap Map<String, String> headers, @Body PharmacysReq body);

    //选择自取-取药地点
    @POST("./")
    Call<MBaseResultObject<RecipeOrderRes>> fetchSelftake(@HeaderMap Map<String, String> headers, @Body PharmacySelftakeReq body);

}

/*
 * Declares the Retrofit calls for prescriptions in two groups: a patient's own prescription orders
 * (list, details, confirm, delivery, count of unhandled ones) and historical or continuation
 * prescriptions (list, details, count). Each call sends the caller's headers and a body, and
 * returns the shared result wrapper typed to its response class. The two count calls take a plain
 * MBaseReq, whose service field the callers set to choose the operation.
 */
package evnelia.net.prescriptions;

import java.util.Map;

import evnelia.net.req.prescriptions.HisPreDetailsReq;
import evnelia.net.req.prescriptions.HistoricalPrescriptionsReq;
import evnelia.net.req.prescriptions.my.OrderConfirReq;
import evnelia.net.req.prescriptions.my.OrderDeliverReq;
import evnelia.net.req.prescriptions.my.PreDetailsReq;
import evnelia.net.req.prescriptions.my.PrescriptionsReq;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.net.res.prescriptions.contin.ConPresCountRes;
import evnelia.net.res.prescriptions.my.MyPresCountRes;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * All methods post to the same relative path "./", so the body decides the operation;
 * fetchPresCount and fetchMyPresCount differ only by their response type and the service name
 * their callers put in the body.
 */
public interface PrescriptionApi {

    /******我的处方 begin******/

    //处方列表
    @POST("./")
    Call<MBaseResultObject<RecipeOrderRes>> fetchPrescriptions(@HeaderMap Map<String, String> headers, @Body PrescriptionsReq body);

    //处方详情
    @POST("./")
    Call<MBaseResultObject<RecipeOrderRes>> fetchPreDetails(@HeaderMap Map<String, String> headers, @Body PreDetailsReq body);

    //确认订单
    @POST("./")
    Call<MBaseResultObject<RecipeOrderRes>> confirmOrder(@HeaderMap Map<String, String> headers, @Body OrderConfirReq body);

    //配送
    @POST("./")
    Call<MBaseResultObject<RecipeOrderRes>> deliverOrder(@HeaderMap Map<String, String> headers, @Body OrderDeliverReq body);

    //未处理处方数(smarthos.recipe.order.nohandle.count)
    @POST("./")
    Call<MBaseResultObject<MyPresCountRes>> fetchMyPresCount(@HeaderMap Map<String, String> headers, @Body MBaseReq body);

    /******我的处方 end******/

    /******常用处方——历史处方 begin******/

    //查询历史处方信息
    @POST("./")
    Call<MBaseResultObject<PrescriptionsHosRes>> fetchHistoricalPrescriptions(@HeaderMap Map<String, String> headers, @Body HistoricalPrescriptionsReq body);

    //历史处方详情
    @POST("./")
    Call<MBaseResultObject<PrescriptionsHosRes>> fetchHisPreDetails(@HeaderMap Map<String, String> headers, @Body HisPreDetailsReq body);

    //常用处方——获取处方数(smarthos.continuation.prescription.count)
    @POST("./")
    Call<MBaseResultObject<ConPresCountRes>> fetchPresCount(@HeaderMap Map<String, String> headers, @Body MBaseReq body);

    /******常用处方——历史处方 end******/
}

/*
 * Declares the Retrofit calls behind the registration tasks. Retrofit.create builds an
 * implementation of this interface, and each task calls one method with its header map and request
 * body and then enqueues the returned Call. Results come wrapped in MBaseResultObject, and each
 * task reads either its list field or its obj field.
 */
package mroom.net.registration2;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.DeptDocReq;
import mroom.net.req.registered.DeptWorkReq;
import mroom.net.req.registered.DocWorkReq;
import mroom.net.req.registered.FastRegisterReq;
import mroom.net.req.registered.HospitalOrderDeptsReq;
import mroom.net.req.registered.NumberReq;
import mroom.net.req.registered.OrderReq;
import mroom.net.req.registered.RegistrationDataReq;
import mroom.net.req.registered.RegistrationDetailsReq;
import mroom.net.res.registered.BookOrderVo;
import mroom.net.res.registered.DeptRes;
import mroom.net.res.registered.FastRegisteredRes;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.YyghYyysVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every method posts to the relative path "./", resolved against the client's base URL, so the
 * methods differ only in body type and result type. The three YyghYyysVo calls share one result
 * type, yet DeptDocTask reads its list while the two schedule tasks read obj.
 */
public interface RegistrationService {
    /*//科室今日停诊信息列表*/
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDeptWorkSchedule(@HeaderMap Map<String, String> headerMap, @Body DeptWorkReq req);

    /*获取科室门诊信息列表*/
    @POST("./")
    Call<MBaseResultObject<DeptRes>> getHospitalDepts(@HeaderMap Map<String, String> headerMap, @Body HospitalOrderDeptsReq req);


    /*//挂号查询排班列表	*/
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDocWorkSchedule(@HeaderMap Map<String, String> headerMap, @Body DocWorkReq req);

    /*//查询号源情况*/
    @POST("./")
    Call<MBaseResultObject<WsResNum>> getNumber(@HeaderMap Map<String, String> headerMap, @Body NumberReq req);

    /*获取科室号源列表*/
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDeptDocs(@HeaderMap Map<String, String> headerMap, @Body DeptDocReq req);

    /*挂号下单*/
    @POST("./")
    Call<MBaseResultObject<BookOrderVo>> bookOrder(@HeaderMap Map<String, String> headerMap, @Body OrderReq req);

    /*快捷挂号*/
    @POST("./")
    Call<MBaseResultObject<FastRegisteredRes>> registerFast(@HeaderMap Map<String, String> headerMap, @Body FastRegisterReq req);

    /*挂号问诊信息*/
    @POST("./")
    Call<MBaseResultObject<RegistrationDataRes>> getRegistrationData(@HeaderMap Map<String, String> headerMap, @Body RegistrationDataReq req);


    /**
     * Returns the same RegistrationDataRes type as getRegistrationData, but takes a
     * RegistrationDetailsReq body.
     */
    @POST("./")
    Call<MBaseResultObject<RegistrationDataRes>> getRegistrationDetails(@HeaderMap Map<String, String> headerMap, @Body RegistrationDetailsReq req);
}

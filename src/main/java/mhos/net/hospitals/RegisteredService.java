/*
 * Declares the Retrofit calls for hospital registration. Every method posts to "./", which
 * Retrofit resolves to the base URL itself. Each sends the caller's header map as HTTP headers and
 * serializes the request object as the body. All the calls therefore share one URL, and what comes
 * back depends only on the headers and body sent. Each request class in this package creates this
 * interface from its Retrofit instance and enqueues one of these calls.
 */
package mhos.net.hospitals;

import java.util.Map;

import mhos.net.req.registered.DeptDocReq;
import mhos.net.req.registered.DeptWorkReq;
import mhos.net.req.registered.DocWorkReq;
import mhos.net.req.registered.HosDocToNetworkReq;
import mhos.net.req.registered.HospitalDeptReq;
import mhos.net.req.registered.HospitalDeptsMinorReq;
import mhos.net.req.registered.HospitalOrderDeptsReq;
import mhos.net.req.registered.HospitalRegistrationReq;
import mhos.net.req.registered.HospitalReq;
import mhos.net.req.registered.NumberReq;
import mhos.net.req.registered.OrderReq;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.net.res.registered.BookOrderVo;
import mhos.net.res.registered.DeptRes;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.YyghYyxx;
import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every call except register wraps its payload in MBaseResultObject, whose list or obj field the
 * request classes read. register returns PayEaxmineRes directly.
 */
public interface RegisteredService {



    //每个科室的专家
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDeptDoc(
            @HeaderMap Map<String, String> headers,
            @Body DeptDocReq req);


    //每个科室的具体[排班信息]
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDeptWork(
            @HeaderMap Map<String, String> headers,
            @Body DeptWorkReq req);

    //每个专家的具体[排班信息]
    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> getDocWork(
            @HeaderMap Map<String, String> headers,
            @Body DocWorkReq req);


    //预约医院的医生
    @POST("./")
    Call<MBaseResultObject<DocRes>> getHosDocToNetwork(
            @HeaderMap Map<String, String> headers,
            @Body HosDocToNetworkReq req);


    //科室
    @POST("./")
    Call<MBaseResultObject<DeptRes>> getHospitalDept(
            @HeaderMap Map<String, String> headers,
            @Body HospitalDeptReq req);


    /**
     * 获取医院的排班科室信息
     */
    @POST("./")
    Call<MBaseResultObject<DeptsMinorRes>> getHospitalDeptsMinor(
            @HeaderMap Map<String, String> headers,
            @Body HospitalDeptsMinorReq req);


    /**
     * 获取医院的挂号科室信息
     */
    @POST("./")
    Call<MBaseResultObject<DeptRes>> getHospitalOrderDepts(
            @HeaderMap Map<String, String> headers,
            @Body HospitalOrderDeptsReq req);

    /**
     * 医院挂号[挂号支付]
     */
    @POST("./")
    Call<PayEaxmineRes> register(
            @HeaderMap Map<String, String> headers,
            @Body HospitalRegistrationReq req);



    //查询医院信息
    @POST("./")
    Call<MBaseResultObject<YyghYyxx>> getHospital(
            @HeaderMap Map<String, String> headers,
            @Body HospitalReq req);


    /**
     * Used by NumberRequest; the wrapper carries WsResNum items, which that class reads from the
     * list field.
     */
    @POST("./")
    Call<MBaseResultObject<WsResNum>> getNumber(
            @HeaderMap Map<String, String> headers,
            @Body NumberReq req);


    //普通挂号
    @POST("./")
    Call<MBaseResultObject<BookOrderVo>> getOrder(
            @HeaderMap Map<String, String> headers,
            @Body OrderReq req);
}

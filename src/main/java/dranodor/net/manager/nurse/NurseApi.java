/*
 * Declares the Retrofit calls for nurse services. All ten methods post to the relative path "./"
 * with a header map and a request body, and several managers in this package enqueue the Call they
 * return. Because the path is the same for every method, only the body and headers tell the calls
 * apart; OrdersCancelReq, for example, carries a fixed service name. Most responses are wrapped in
 * MBaseResultObject, and queryService is the only one whose type comes back unwrapped.
 */
package dranodor.net.manager.nurse;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.EstimatedCostReq;
import dranodor.net.req.nurse.NetNurseReq;
import dranodor.net.req.nurse.OrdersDetailsReq;
import dranodor.net.req.nurse.OrdersReq;
import dranodor.net.req.nurse.RangeReq;
import dranodor.net.req.nurse.ReservationServiceReq;
import dranodor.net.req.nurse.SelectServiceTypeReq;
import dranodor.net.req.nurse.service.ServeDetailsReq;
import dranodor.net.req.nurse.service.ServiceReq;
import dranodor.net.res.nurse.ChargesBean;
import dranodor.net.res.nurse.NetNurseRes;
import dranodor.net.res.nurse.NetOrdersDetailsRes;
import dranodor.net.res.nurse.NurseServiceRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.ServiceRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface NurseApi {

    /**
     * "./" resolves against the Retrofit base URL, so the request is posted to the base URL's own
     * directory.
     */
    @POST("./")
    Call<MBaseResultObject<NetNurseRes>> queryNurse(@HeaderMap Map<String, String> header,
                                                    @Body NetNurseReq obj);


    /**
     * Unlike the other methods, this declares ServiceRes itself as the body type, so callers
     * receive it without the MBaseResultObject wrapper.
     */
    @POST("./")
    Call<ServiceRes> queryService(@HeaderMap Map<String, String> header,
                                  @Body ServiceReq obj);

    /** 服务项详情 */
    @POST("./")
    Call<MBaseResultObject<NurseServiceRes>> queryServeDetails(@HeaderMap Map<String, String> header,
                                                               @Body ServeDetailsReq obj);


    /** 查询可选服务项 */
    @POST("./")
    Call<MBaseResultObject<NurseServiceTypeRes>> queryServiceTypes(@HeaderMap Map<String, String> header,
                                                                   @Body SelectServiceTypeReq obj);

    /** 预约服务 */
    @POST("./")
    Call<MBaseResultObject<NetOrdersDetailsRes>> reserveService(@HeaderMap Map<String, String> header,
                                                                @Body ReservationServiceReq obj);

    /** 预估费用 */
    @POST("./")
    Call<MBaseResultObject<ChargesBean>> estimateCost(@HeaderMap Map<String, String> header,
                                                      @Body EstimatedCostReq obj);

    /** 是否服务范围 */
    @POST("./")
    Call<MBaseResultObject<String>> queryRange(@HeaderMap Map<String, String> header,
                                               @Body RangeReq obj);

    /** 订单 */
    @POST("./")
    Call<MBaseResultObject<NetOrdersDetailsRes>> queryOrders(@HeaderMap Map<String, String> header,
                                                             @Body OrdersReq obj);

    /** 订单详情 */
    @POST("./")
    Call<MBaseResultObject<NetOrdersDetailsRes>> queryOrderDetails(@HeaderMap Map<String, String> header,
                                                                   @Body OrdersDetailsReq obj);

    /** 取消预约 */
    @POST("./")
    Call<MBaseResultObject<Boolean>> cancelOrder(@HeaderMap Map<String, String> header,
                                                 @Body OrdersCancelReq obj);
}

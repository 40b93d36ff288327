/*
 * Retrofit interface for the order calls: signing, cancelling, listing orders and call numbers.
 * Every method posts a header map and a body to the same relative path, so the calls differ only
 * in body and reply type.
 */
package mroom.net.order;

import java.util.Map;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.order.CancelOrderReq;
import mroom.net.req.order.MyOrdersReq;
import mroom.net.req.order.OrderCallNumberReq;
import mroom.net.req.order.OrderSignReq;
import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OrderApi {

    @POST("./")
    Call<MBaseResultObject<MBaseResult>> signOrder(@HeaderMap Map<String,String> map, @Body OrderSignReq req);

    /**
     * Unlike the other three, the reply is a bare MBaseResult, not an MBaseResultObject wrapper.
     */
    @POST("./")
    Call<MBaseResult> cancelOrder(@HeaderMap Map<String,String> map, @Body CancelOrderReq req);

    @POST("./")
    Call<MBaseResultObject<GhBespeakList>> queryMyOrders(@HeaderMap Map<String,String> map, @Body MyOrdersReq req);

    @POST("./")
    Call<MBaseResultObject<OrderCallNumber>> callNumber(@HeaderMap Map<String,String> map, @Body OrderCallNumberReq req);

}

/*
 * Declares the Retrofit calls for appointment orders: listing bookings, fetching pre-payment data
 * to take a booked number, and cancelling an order. Each call posts a request object to the base
 * URL along with caller-supplied headers.
 */
package mhos.net.order;

import java.util.Map;

import mhos.net.req.order.OrderCancelReq;
import mhos.net.req.order.OrderNumberReq;
import mhos.net.req.order.OrderTakeReq;
import mhos.net.res.order.PrePayMentXx;
import mhos.net.res.registered.GhBespeakList;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OrderApi {
    @POST("./")
    Call<MBaseResultObject<GhBespeakList>> getBespeakList(
            @HeaderMap Map<String, String> map,
            @Body OrderNumberReq req
    );

    @POST("./")
    Call<MBaseResultObject<PrePayMentXx>> getPrePayment(
            @HeaderMap Map<String, String> map,
            @Body OrderTakeReq req
    );

    /**
     * Cancellation parses into a plain MBaseResult rather than an MBaseResultObject with a typed
     * payload.
     */
    @POST("./")
    Call<MBaseResult> getCancelOrder(
            @HeaderMap Map<String, String> map,
            @Body OrderCancelReq req
    );
}

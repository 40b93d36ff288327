/*
 * Retrofit interface for three payment calls: recipe payment, immediate payment and pre-payment.
 * All post a header map and a body to the same relative path, so only the body and reply type tell
 * them apart.
 */
package mroom.net.pay;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.pay.PayImmediatelyReq;
import mroom.net.req.pay.PrePayReq;
import mroom.net.req.pay.RecipePayReq;
import mroom.net.res.pay.PayImmediatelRes;
import mroom.net.res.pay.PayRes;
import mroom.ui.bean.MRoomPayData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PayApi {
    @POST("./")
    Call<PayRes> recipePay(@HeaderMap Map<String,String> map, @Body RecipePayReq req);

    @POST("./")
    Call<PayImmediatelRes> payImmediately(@HeaderMap Map<String,String> map, @Body PayImmediatelyReq req);

    @POST("./")
    Call<MBaseResultObject<MRoomPayData>> prePay(@HeaderMap Map<String,String> map, @Body PrePayReq req);

}

/*
 * Retrofit interface for one POST that sends a header map and a HomeAdReq body and gets back
 * SysAdSetting results in a wrapper.
 */
package mroom.net.home;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.home.HomeAdReq;
import mroom.net.res.bananer.SysAdSetting;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeAdApi {

    /**
     * The relative path resolves against the Retrofit base URL.
     */
    @POST("./")
    Call<MBaseResultObject<SysAdSetting>> fetchHomeAd(@HeaderMap Map<String,String> map, @Body HomeAdReq req);
}

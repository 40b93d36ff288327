/*
 * Declares the Retrofit call that posts a banner request with caller-supplied headers to the
 * relative path './' and returns SysAdSetting results wrapped in MBaseResultObject.
 */
package evnelia.net.homebanner;

import java.util.Map;

import evnelia.net.req.homebanner.HomeBannerReq;
import evnelia.net.res.homebanner.SysAdSetting;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 轮滚广告图
 */
public interface HomeBannerApi {

    @POST("./")
    public Call<MBaseResultObject<SysAdSetting>> fetchBanners(@HeaderMap Map<String, String> map, @Body HomeBannerReq homeBannerReq);
}

/*
 * Loads banner settings: initRequest creates an empty HomeBannerReq and registers it, and
 * doRequest posts it with the base class headers through HomeBannerApi.
 */
package evnelia.net.homebanner;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.homebanner.HomeBannerReq;
import evnelia.net.res.homebanner.SysAdSetting;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeBannerLoader extends ApiRequest {
    private HomeBannerReq request;


    public HomeBannerLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new HomeBannerReq();
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // No tag is passed to this callback, and success and failure codes are left to the base
        // ObjectCallback because neither method is overridden.
        retrofit.create(HomeBannerApi.class).fetchBanners(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<SysAdSetting>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<SysAdSetting>> response) {
                // Returns the list field, not obj.
                return response.body().list;
            }
        });
    }
}

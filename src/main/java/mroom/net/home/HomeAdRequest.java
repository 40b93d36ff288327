/*
 * Fetches the ad setting: initRequest creates req once and keeps it, setHosId fills it, and
 * doRequest posts it through HomeAdApi with the base headers. The outcome is reported through
 * ObjectCallback.
 */
package mroom.net.home;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.home.HomeAdReq;
import mroom.net.res.bananer.SysAdSetting;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeAdRequest extends ApiRequest{

    private HomeAdReq req;

    public HomeAdRequest(ResultCallback callback) {
        super(callback);
    }

    /**
     * Fails with a NullPointerException unless initRequest has already created req.
     */
    public void setHosId(String hosId){
        req.hosId = hosId;
    }

    @Override
    protected void initRequest() {
        // Reuses an existing req, so a hospital id set earlier survives a repeated initRequest.
        if(req==null)
            req = new HomeAdReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        retrofit.create(HomeAdApi.class)
                .fetchHomeAd(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<SysAdSetting>>(this,req){
                    @Override
                    public int getSuccessCode(int flag) {
                        // Ignores the incoming flag and always reports success with 3; failure
                        // below always uses 4.
                        return super.getSuccessCode(3);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(4,errorMessage);
                    }

                    @Override
                    public Object getResult(Response<MBaseResultObject<SysAdSetting>> response) {
                        // Hands back only the list from the response body, not the wrapper.
                        return response.body().list;
                    }
                });
    }
}

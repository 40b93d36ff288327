/*
 * Loads the advertisement settings list and passes the response's list field to the ApiRequest
 * result flow. initRequest creates and registers the request body once, setAdFilter fills its
 * filter fields, and doRequest posts it asynchronously.
 */
package information.net.api;

import information.net.req.InformationHomeReq;
import information.net.res.SysAdSetting;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationHomeRequest extends ApiRequest {

    public InformationHomeRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    private InformationHomeReq request;

    @Override
    protected void initRequest() {
        if (request == null)
            request = new InformationHomeReq();
        setRequest(request);
    }

    /**
     * Writes fixed filter values into the body made by initRequest, so it must run after
     * initRequest and before doRequest to take effect.
     */
    public void setAdFilter() {
        request.adLayout = "NEWS";
        request.userType = "PAT";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        InformationApi api = retrofit.create(InformationApi.class);
        Call<MBaseResultObject<SysAdSetting>> call = api.getHomeAdSettings(getHeaders(), request);
        Callback httpCallback = new ObjectCallback<MBaseResultObject<SysAdSetting>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<SysAdSetting>> response) {
                MBaseResultObject r = response.body();
                // Returns the list field, not obj, so the receiver gets a list of SysAdSetting.
                return r.list;
            }
        };
        call.enqueue(httpCallback);
    }

}

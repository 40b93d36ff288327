/*
 * Fetches one health-information article by id and hands the single result object to the
 * ApiRequest result flow. initRequest creates the request body once and registers it, setDetailId
 * writes the id into that body, and doRequest posts it asynchronously through InformationApi.
 * setDetailId dereferences the field, so it relies on initRequest having already run.
 */
package information.net.api;

import information.net.req.InformationDetailsReq;
import information.net.res.InformationIntroRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationDetailsRequest extends ApiRequest {

    public InformationDetailsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    InformationDetailsReq request;

    @Override
    protected void initRequest() {
        if (request == null)
            request = new InformationDetailsReq();
        setRequest(request);
    }

    public void setDetailId(String id) {

        request.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        InformationApi api = retrofit.create(InformationApi.class);

        Call<MBaseResultObject<InformationIntroRes>> call = api.getInformationDetails(getHeaders(), request);
        // The callback gets both this request and its body; getResult returns the response's obj
        // field, the single article rather than a list.
        Callback httpCallback = new ObjectCallback<MBaseResultObject<InformationIntroRes>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<InformationIntroRes>> response) {
                MBaseResultObject r = response.body();
                return r.obj;
            }
        };
        call.enqueue(httpCallback);
    }

}

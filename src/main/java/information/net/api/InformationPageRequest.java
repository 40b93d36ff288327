/*
 * Loads one page of articles for a module, extending StringApiRequest for its paging support.
 * initRequest creates and registers the body once, setModuleId selects the module, and doRequest
 * posts it asynchronously. Before returning the list, the callback stores the response's page data
 * on this request.
 */
package information.net.api;

import information.net.req.InformationReq;
import information.net.res.InformationIntroRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationPageRequest extends StringApiRequest {

    public InformationPageRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    InformationReq request;

    @Override
    protected void initRequest() {
        if (request == null)
            request = new InformationReq();
        setRequest(request);
    }

    public void setModuleId(String moduleId) {

        request.moduleId = moduleId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        InformationApi api = retrofit.create(InformationApi.class);

        Call<MBaseResultObject<InformationIntroRes>> call = api.getInformationPage(getHeaders(), request);
        Callback httpCallback = new ObjectCallback<MBaseResultObject<InformationIntroRes>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<InformationIntroRes>> response) {
                MBaseResultObject r = response.body();
                // Records this response's paging data on the request, which InformationPlatePage
                // reads through isFirstPage and hasNextPage when the list arrives.
                InformationPageRequest.this.setPage(r.page);
                return r.list;
            }
        };
        call.enqueue(httpCallback);
    }

}

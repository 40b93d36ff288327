/*
 * Loads the list of article modules with a plain MBaseReq whose service name is set in
 * initRequest. doRequest posts it asynchronously and returns the response's list field. The
 * callback rewrites result codes, so callers see 1 on success and 2 on failure.
 */
package information.net.api;

import information.net.res.InformationPlateRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationPlateRequest extends ApiRequest {

    public InformationPlateRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    MBaseReq request;

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new MBaseReq();
        }
        // Assigned on every initRequest call, even when the body already exists, so the service
        // name always stays set.
        request.service = "smarthos.information.news.module.list";
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        InformationApi api = retrofit.create(InformationApi.class);
        Call<MBaseResultObject<InformationPlateRes>> call = api.getPlateList(getHeaders(), request);
        Callback httpCallback = new ObjectCallback<MBaseResultObject<InformationPlateRes>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<InformationPlateRes>> response) {
                MBaseResultObject r = response.body();
                return r.list;
            }

            //该请求的结果码: 成功为1, 失败为2
            @Override
            public int getSuccessCode(int code) {
                // Ignores the incoming code and always passes 1, the value
                // InformationsActivity.onBack tests for as success.
                return super.getSuccessCode(1);
            }

            @Override
            public int onFailure(int code, String message) {
                // Passes 2 to the base failure handling whatever code arrived, keeping the server
                // message.
                return super.onFailure(2, message);
            }
        };
        call.enqueue(httpCallback);
    }
}

/*
 * Fetches the details of one nurse service. initRequest creates a fresh ServeDetailsReq and
 * registers it with setRequest, setId fills in its id, and doRequest sends it asynchronously
 * through the NurseApi Retrofit interface. The callback unwraps the response envelope and reports
 * fixed success and failure codes.
 */
package dranodor.net.manager.nurse.serve;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.manager.nurse.NurseApi;
import dranodor.net.req.nurse.service.ServeDetailsReq;
import dranodor.net.res.nurse.NurseServiceRes;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc   :服务详情
 */
public class ServeDetailsFetcher extends ApiRequest {
    private ServeDetailsReq request;

    public ServeDetailsFetcher(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ServeDetailsReq();
        setRequest(request);
    }

    /**
     * Writes into the request without a null check, so initRequest must already have run.
     */
    public void setId(String id) {
        request.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        NurseApi api = retrofit.create(NurseApi.class);
        api.queryServeDetails(getHeaders(),request).enqueue(new ObjectCallback<MBaseResultObject<NurseServiceRes>>(this,request) {
            @Override
            public Object getResult(Response<MBaseResultObject<NurseServiceRes>> response) {
                // Returns only the obj payload of the MBaseResultObject envelope, not the envelope
                // itself.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int requestType) {
                return 500;
            }

            @Override
            public int onFailure(int requestType, String errMsg) {
                return 501;
            }
        });
    }
}

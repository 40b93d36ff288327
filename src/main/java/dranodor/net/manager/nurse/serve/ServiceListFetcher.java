/*
 * Fetches the service items offered by one nurse. initRequest builds a ServiceReq only when none
 * exists and registers it, setDocId sets the nurse id, and doRequest enqueues the NurseApi call.
 * Unlike ServeDetailsFetcher, it returns the whole response body as the result and reports codes
 * 1035 and 1036.
 */
package dranodor.net.manager.nurse.serve;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;

import dranodor.net.manager.nurse.NurseApi;
import dranodor.net.req.nurse.service.ServiceReq;
import dranodor.net.res.nurse.ServiceRes;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc   :获取服务项目
 */
public class ServiceListFetcher extends StringApiRequest {
    private ServiceReq request;

    public ServiceListFetcher(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Reuses an existing request, so a docId set earlier survives a repeated initRequest.
        if(request==null)
            request = new ServiceReq();
        setRequest(request);
    }
    public void setDocId(String docId){
        request.docId=docId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        NurseApi api = retrofit.create(NurseApi.class);
        api.queryService(getHeaders(),request).enqueue(new ObjectCallback<ServiceRes>(this,request) {
            @Override
            public Object getResult(Response<ServiceRes> response) {
               return response.body();
            }

            @Override
            public int getSuccessCode(int requestType) {
                return 1035;
            }

            @Override
            public int onFailure(int requestType, String errMsg) {
                return 1036;
            }
        });
    }
}

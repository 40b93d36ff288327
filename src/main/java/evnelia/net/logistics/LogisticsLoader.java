/*
 * Fetches the logistics list without any caller parameters: initRequest builds a base MBaseReq
 * that carries only the service name and registers it, and doRequest posts it through
 * LogisticsApi.
 */
package evnelia.net.logistics;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.res.logistics.LogisticsInfoRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class LogisticsLoader extends ApiRequest {
    private MBaseReq request;


    public LogisticsLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        // The service name is set here because the loader has no setters and the request is sent
        // exactly as built.
        request.service = "smarthos.system.logistics.list" ;
        setRequest(request);
    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(LogisticsApi.class).fetchLogistics(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<LogisticsInfoRes>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<LogisticsInfoRes>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int errCode) {
                // Success always reports 100 and failure always reports 101, whatever code
                // arrives, which is the same pair ApplyPayLoader uses.
                return super.getSuccessCode(100);
            }

            @Override
            public int onFailure(int stateCode, String msg) {
                return super.onFailure(101, msg);
            }
        });
    }
}

/*
 * Fetches the unpaid hospital prescriptions through ContinuationApi.fetchUnPaieds, sending the
 * request just as initRequest built it, since no setter changes it.
 */
package evnelia.net.manager.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.continuation.ContinuationUnPaiedsReq;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists the unpaid prescriptions of the hospital: 230 with the list, 231 on failure.
 */
public class ContinuationUnPaiedsManager extends ApiRequest {
    private ContinuationUnPaiedsReq request;

    public ContinuationUnPaiedsManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ContinuationUnPaiedsReq();
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContinuationApi.class).fetchUnPaieds(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<PrescriptionsHosRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<PrescriptionsHosRes>> response) {
                // Unlike the other renewal calls, the result is the response's list rather than
                // obj, so callers cast it to a list.
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int code) {
                // Passes 230 to the base class whatever code arrives, so every success reports
                // 230.
                return super.getSuccessCode(230);
            }

            @Override
            public int onFailure(int what, String code) {
                // Replaces the incoming what with 231 and keeps the server code.
                return super.onFailure(231, code);
            }
        });
    }
}

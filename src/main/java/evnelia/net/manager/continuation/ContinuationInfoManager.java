/*
 * Fetches one renewal through ContinuationApi.fetchContinuationInfo; setData fills the request
 * before it is sent, and the response's obj becomes the result.
 */
package evnelia.net.manager.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.continuation.ContinuationInfoReq;
import evnelia.net.res.continuation.ContinuationDetailsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads one renewal with its prescriptions: 300 with the renewal, 301 on failure.
 */
public class ContinuationInfoManager extends ApiRequest {
    private ContinuationInfoReq request;

    public ContinuationInfoManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ContinuationInfoReq();
        setRequest(request);
    }

    public void setData(String id, String hosId) {
        // Both values go into the request built by initRequest, and hosId is sent as orgid;
        // calling setData again overwrites both.
        request.id = id;
        request.orgid = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContinuationApi.class).fetchContinuationInfo(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<ContinuationDetailsRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<ContinuationDetailsRes>> response) {
                // The detail comes back in obj as a single ContinuationDetailsRes, and the base
                // callback keeps its default codes.
                return response.body().obj;
            }

        });
    }
}

/*
 * Posts a receipt confirmation through ContinuationApi.completeContinuation for the renewal whose
 * id was set, and returns the response's obj.
 */
package evnelia.net.manager.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.continuation.ContinuationCompleteReq;
import evnelia.net.res.continuation.ContinuationsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Confirms that the drugs of a renewal arrived: 240, or 241 with the server's message.
 */
public class CompleteManager extends ApiRequest {
    private ContinuationCompleteReq request;

    public CompleteManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ContinuationCompleteReq();
        setRequest(request);
    }

    public void setContinuationId(String id) {
        // Writes into the request built by initRequest, and throws NullPointerException if that
        // has not run yet.
        request.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContinuationApi.class).completeContinuation(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<ContinuationsRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<ContinuationsRes>> response) {
                // Returns the single renewal, not a list.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Ignores the code it is handed and passes 240 to the base class, so every success
                // reports 240.
                return super.getSuccessCode(240);
            }

            @Override
            public int onFailure(int what, String code) {
                // In the same way, swaps the incoming what for 241 while keeping the server code.
                return super.onFailure(241, code);
            }
        });
    }
}

/*
 * Posts a renewal application through ContinuationApi.addContinuation and hands back the renewal
 * object from the response's obj field. setData swaps in the caller's request, so it must run
 * after initRequest and before the request is sent. The result codes come from the base callback,
 * since none are overridden here.
 */
package evnelia.net.manager.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.continuation.AddContinuationReq;
import evnelia.net.res.continuation.ContinuationsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Applies for a renewal: 300 with the new renewal, 301 on failure.
 */
public class AddContinuationManager extends ApiRequest {
    private AddContinuationReq request;

    public AddContinuationManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new AddContinuationReq();
        setRequest(request);
    }

    /**
     * @param req  the patient and the prescription to renew
     * @param type INSIDE for a prescription of this hospital, EXTERNAL for one from elsewhere
     */
    public void setData(AddContinuationReq req, String type) {
        // Changes the caller's object; the type is sent along with the rest of its fields.
        req.replyType = type;
        request = req;
        // Both the field and the base request now point at req, so doRequest posts this same
        // object.
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContinuationApi.class).addContinuation(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<ContinuationsRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<ContinuationsRes>> response) {
                return response.body().obj;
            }

        });
    }
}

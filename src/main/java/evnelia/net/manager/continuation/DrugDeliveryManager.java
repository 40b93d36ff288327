/*
 * Posts a delivery request through ContinuationApi.deliverContinuation once setDeliveryAddress has
 * filled in the renewal id and the consignee fields. The response's obj is the result, and both
 * result codes are fixed by the callback overrides.
 */
package evnelia.net.manager.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.continuation.DrugDeliveryReq;
import evnelia.net.res.continuation.ContinuationsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks for a renewal's drugs to be delivered: 210, or 211 with the server's message.
 */
public class DrugDeliveryManager extends ApiRequest {
    private DrugDeliveryReq request;

    public DrugDeliveryManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new DrugDeliveryReq();
        setRequest(request);
    }

    /** Sends the renewal's drugs to the chosen address. */
    public void setDeliveryAddress(String id, String mobile, String name, String areaCode, String address) {
        // Relies on initRequest having built request. Each call overwrites all five fields, so an
        // empty or null argument is sent just as given.
        request.id = id;
        request.consigneeMobile = mobile;
        request.consigneeName = name;
        request.consigneeAreaCode = areaCode;
        request.consigneeAddress = address;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContinuationApi.class).deliverContinuation(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<ContinuationsRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<ContinuationsRes>> response) {
                // A single renewal object, taken from obj.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Passes 210 to the base class instead of the incoming code.
                return super.getSuccessCode(210);
            }

            @Override
            public int onFailure(int what, String code) {
                // Passes 211 as what while keeping the server code from the failure.
                return super.onFailure(211, code);
            }
        });
    }
}

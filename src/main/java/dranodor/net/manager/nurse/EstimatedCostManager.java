/*
 * Requests a cost estimate for a nurse service through the estimateCost endpoint. initRequest
 * creates the one request object and registers it with the base class, setCostParams fills it in
 * place, and doRequest sends that same object with the base headers. The ObjectCallback then turns
 * the response into the result handed back to the caller.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.EstimatedCostReq;
import dranodor.net.res.nurse.ChargesBean;

import retrofit2.Response;
import retrofit2.Retrofit;

public class EstimatedCostManager extends ApiRequest {

    /**
     * Created once by initRequest and changed in place by setCostParams; doRequest sends whatever
     * it holds at that moment.
     */
    private EstimatedCostReq estimatedCostReq;

    public EstimatedCostManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        estimatedCostReq = new EstimatedCostReq();
        setRequest(estimatedCostReq);
    }

    /**
     * Writes into the object built by initRequest, so initRequest must already have run or
     * estimatedCostReq is null here; null arguments are stored as they are.
     */
    public void setCostParams(String docId, String serveId, String addressId) {
        estimatedCostReq.docId = docId;
        estimatedCostReq.serveId = serveId;
        estimatedCostReq.addressId = addressId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).estimateCost(getHeaders(), estimatedCostReq)
                .enqueue(new ObjectCallback<MBaseResultObject<ChargesBean>>(this, estimatedCostReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ChargesBean>> state) {
                        // The body's list field is the result here, not obj.
                        return state.body().list;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        // Whatever code arrives, 1019 is what the superclass failure handling
                        // receives; the message passes through unchanged.
                        return super.onFailure(1019, reqMsg);
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 1018;
                    }
                });
    }
}

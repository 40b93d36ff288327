/*
 * Confirms completed payments. initRequest creates the ProjectPayCompleteReq body.
 * setCompleteParams fills the organisation, identity card, card type and patient code. doRequest
 * posts the body through ProjectPayApi.getPayConfirm and returns the response's list.
 */
package mhos.net.pay;

import mhos.net.req.pay.ProjectPayCompleteReq;
import mhos.net.res.pay.ConfirmPayInfo;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayCompleteRequest extends ApiRequest {
    private ProjectPayCompleteReq completeRequest;

    public ProjectPayCompleteRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        completeRequest = new ProjectPayCompleteReq();
        setRequest(completeRequest);
    }

    /**
     * Must follow initRequest, because it writes into completeRequest.
     */
    public void setCompleteParams(String orgid, String idcard, String idcardtype, String patientcode) {
        completeRequest.orgid = orgid;
        completeRequest.idcard = idcard;
        completeRequest.idcardtype = idcardtype;
        completeRequest.patientcode = patientcode;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        retrofit.create(ProjectPayApi.class)
                .getPayConfirm(getHeaders(), completeRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<ConfirmPayInfo>>(this, completeRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ConfirmPayInfo>> response) {
                        // Returns list, so the caller receives a collection of ConfirmPayInfo
                        // entries rather than one object.
                        return response.body().list;
                    }
                });
    }
}

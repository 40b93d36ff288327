/*
 * Requests a clinic pre-settlement. initRequest creates the ProjectPayAccountReq body, and
 * setAccountParams fills the organisation, identification number and hospital patient id.
 * doRequest posts the body through ProjectPayApi.getPreSettlement and returns the single
 * ClinicPayPreSettlement obj. Outcomes are reported under fixed codes.
 */
package mhos.net.pay;

import mhos.net.req.pay.ProjectPayAccountReq;
import mhos.net.res.paydata.ClinicPayPreSettlement;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayAccountRequest extends ApiRequest {
    private ProjectPayAccountReq accountRequest;

    public ProjectPayAccountRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        accountRequest = new ProjectPayAccountReq();
        setRequest(accountRequest);
    }

    /**
     * The single identificationNumber argument is stored in the body field identificationNumbers,
     * and hosPatId is stored in hosPatid; the field names differ from the parameter names.
     */
    public void setAccountParams(String orgid, String identificationNumber, String hosPatId) {
        accountRequest.orgid = orgid;
        accountRequest.identificationNumbers = identificationNumber;
        accountRequest.hosPatid = hosPatId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        // No encrypt argument is given to this callback, although doRequest receives one.
        retrofit.create(ProjectPayApi.class)
                .getPreSettlement(getHeaders(), accountRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<ClinicPayPreSettlement>>(this, accountRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ClinicPayPreSettlement>> response) {
                        // Takes obj, not list, because pre-settlement yields one settlement
                        // object.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int errType) {
                        // Success always reports 900 and failure 901, replacing the incoming
                        // errType.
                        return super.getSuccessCode(900);
                    }

                    @Override
                    public int onFailure(int errType, String message) {
                        return super.onFailure(901, message);
                    }
                });
    }
}

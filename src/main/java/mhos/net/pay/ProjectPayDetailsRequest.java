/*
 * Fetches the payment details for one prescription. initRequest creates the ProjectPayDetailsReq
 * body. setDetailsParams fills the organisation, identification number and prescription, and
 * clears state. doRequest posts the body through ProjectPayApi.getPayInfo and returns the single
 * PayInfo obj.
 */
package mhos.net.pay;

import mhos.net.req.pay.ProjectPayDetailsReq;
import mhos.net.res.paydata.PayInfo;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayDetailsRequest extends ApiRequest {
    private ProjectPayDetailsReq detailsRequest;

    public ProjectPayDetailsRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        detailsRequest = new ProjectPayDetailsReq();
        setRequest(detailsRequest);
    }

    public void setDetailsParams(String orgid, String identification, String medicalprescription) {
        detailsRequest.orgid = orgid;
        detailsRequest.identificationnumber = identification;
        detailsRequest.medicalprescription = medicalprescription;
        // state is set to null on every call, so a value left on the reused body from earlier is
        // not sent again.
        detailsRequest.state = null;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        retrofit.create(ProjectPayApi.class)
                .getPayInfo(getHeaders(), detailsRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<PayInfo>>(this, detailsRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<PayInfo>> response) {
                        // Returns the wrapper's single obj.
                        return response.body().obj;
                    }
                });
    }
}

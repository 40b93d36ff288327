/*
 * Lists the unpaid items for a patient visit. initRequest creates the ProjectPayUnpaidReq body.
 * setUnpaidParams fills the organisation, patient, visit and card ids, and fixes the type.
 * doRequest posts the body through ProjectPayApi.getUnpaidList and returns the response's list.
 */
package mhos.net.pay;

import mhos.net.req.pay.ProjectPayUnpaidReq;
import mhos.net.res.paydata.ProjectPayRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayUnpaidRequest extends ApiRequest {
    private ProjectPayUnpaidReq unpaidRequest;

    public ProjectPayUnpaidRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        unpaidRequest = new ProjectPayUnpaidReq();
        setRequest(unpaidRequest);
    }

    public void setUnpaidParams(String orgid, String patid, String patvisitid, String jzkh) {
        unpaidRequest.orgid = orgid;
        unpaidRequest.patid = patid;
        unpaidRequest.patvisitid = patvisitid;
        unpaidRequest.jzkh = jzkh;

        // type is fixed to "0" on every call; callers cannot choose it.
        unpaidRequest.type = "0";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        retrofit.create(ProjectPayApi.class)
                .getUnpaidList(getHeaders(), unpaidRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<ProjectPayRes>>(this, unpaidRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ProjectPayRes>> response) {
                        // Returns list, because several unpaid items can come back.
                        return response.body().list;
                    }
                });
    }
}

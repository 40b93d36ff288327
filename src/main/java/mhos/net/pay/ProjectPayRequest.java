/*
 * Submits an item payment for checking. initRequest creates the ProjectPayReq body. setPayParams
 * fills the order, patient and visit ids and lets the body set its pay type. doRequest posts the
 * body through ProjectPayApi.getPayExamine with the encrypt string. Because that response is
 * unwrapped, the whole body is handed back, under fixed success and failure codes.
 */
package mhos.net.pay;

import mhos.net.req.pay.ProjectPayReq;
import mhos.net.res.pay.PayEaxmineRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayRequest extends ApiRequest {
    private ProjectPayReq payRequest;

    public ProjectPayRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        payRequest = new ProjectPayReq();
        setRequest(payRequest);
    }

    // the second argument is not sent
    public void setPayParams(String ddid, String reserved, String patname, String patid, String patvisitid, boolean canYlbz) {
        payRequest.ddid = ddid;
        payRequest.patName = patname;
        payRequest.patid = patid;
        payRequest.patvisitid = patvisitid;
        // The boolean goes through the body's own setPayType, so the pay type value is derived
        // there rather than assigned here.
        payRequest.setPayType(canYlbz);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        // Passes encrypt to the callback, as the order take and cancel requests do.
        retrofit.create(ProjectPayApi.class)
                .getPayExamine(getHeaders(), payRequest)
                .enqueue(new ObjectCallback<PayEaxmineRes>(this, payRequest, encrypt) {
                    @Override
                    public Object getResult(Response<PayEaxmineRes> response) {
                        // The whole body is returned because PayEaxmineRes is not an
                        // MBaseResultObject wrapper.
                        return response.body();
                    }

                    @Override
                    public int getSuccessCode(int errType) {
                        // Success always reports 903 and failure 904.
                        return super.getSuccessCode(903);
                    }

                    @Override
                    public int onFailure(int errType, String message) {
                        return super.onFailure(904, message);
                    }

                });
    }
}

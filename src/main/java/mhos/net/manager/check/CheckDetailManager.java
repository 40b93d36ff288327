/*
 * Fetches one lab report's detail. initRequest creates the body and registers it with the base
 * request, setData fills in the report number and the hospital, and doRequest posts the body
 * through CheckApi.getVerifyDetails. The callback passes the whole answer to the listener, not a
 * list taken out of it.
 */
package mhos.net.manager.check;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.check.CheckDetailReq;
import mhos.net.res.check.CheckAllResult;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 检验明细: the result rows of one lab report and its patient. Answers 2328 with the
 * CheckAllResult, 2327 on failure.
 */
public class CheckDetailManager extends ApiRequest {
    private CheckDetailReq req;

    public CheckDetailManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // setData writes into this object, so it only works after initRequest has created it.
        req = new CheckDetailReq();
        setRequest(req);
    }

    public void setData(String assayno, String hosId) {
        req.assayno = assayno;
        // The same hospital id fills both orgid and hosid.
        req.orgid = hosId;
        req.hosid = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(CheckApi.class)
                .getVerifyDetails(getHeaders(), req)
                .enqueue(new ObjectCallback<CheckAllResult>(this, req) {
                    @Override
                    public Object getResult(Response<CheckAllResult> response) {
                        // The whole CheckAllResult is handed on, because the patient and the rows
                        // sit directly on it.
                        return response.body();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // The incoming code is ignored and 2328 is always passed on, so listeners
                        // must match on that value.
                        return super.getSuccessCode(2328);
                    }

                    @Override
                    public int onFailure(int what, String code) {
                        // Every failure is reported as 2327; only the server's code string is
                        // passed through.
                        return super.onFailure(2327, code);
                    }
                });
    }
}

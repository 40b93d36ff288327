/*
 * Fetches payment records through PayRecordApi and returns them as a list, extending
 * StringApiRequest instead of ApiRequest. initRequest builds and registers an empty PayRecordReq.
 * Before handing the list on, getResult copies the reply's page information onto the task with
 * setPage, so paging state is updated with each result.
 */
package mmine.net.illness.pay;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.req.pay.PayRecordReq;
import mmine.net.res.pay.PayRecordRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PayRecordTask extends StringApiRequest {

    private PayRecordReq req;


    public PayRecordTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new PayRecordReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(PayRecordApi.class)
                .payRecord(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<PayRecordRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<PayRecordRes>> response) {
                        // Dereferenced without a null check, so a reply without a body fails on
                        // the next line.
                        MBaseResultObject<PayRecordRes> result = response.body();
                        // Runs before the list is returned, so the task's page data matches the
                        // list being delivered.
                        PayRecordTask.this.setPage(result.page);
                        return result.list;
                    }
                });
    }
}

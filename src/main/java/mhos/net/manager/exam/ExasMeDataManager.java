/*
 * Loads the user's appointment sheets a page at a time. initRequest creates the body, one of the
 * two type setters picks check or lab sheets, and doRequest posts it through ExamApi.getSheets. On
 * an answer the callback stores the returned page on this manager before handing the list to the
 * listener.
 */
package mhos.net.manager.exam;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.exa.ExaMeDataReq;
import mhos.net.res.exa.ExamDataRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The user's check ("CHECK") or lab ("INSPECT") appointment sheets, page by page. Answers 500 with
 * the page's list, 501 on failure.
 */
public class ExasMeDataManager extends StringApiRequest {
    private ExaMeDataReq req;

    public ExasMeDataManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new ExaMeDataReq();
        setRequest(req);
    }

    /**
     * Call one of the two type setters before request; the body carries whichever type was set
     * last.
     */
    public void setCheckType() {
        req.type = "CHECK";
    }

    public void setInspectType() {
        req.type = "INSPECT";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExamApi.class)
                .getSheets(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<ExamDataRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ExamDataRes>> response) {
                        MBaseResultObject<ExamDataRes> body = response.body();
                        // The page is stored before the list is returned, so the listener already
                        // sees the new page state when it gets the list.
                        ExasMeDataManager.this.setPage(body.page);
                        return body.list;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Success is always reported as 500, whatever code came in.
                        return super.getSuccessCode(500);
                    }

                    @Override
                    public int onFailure(int what, String code) {
                        // Failure is always reported as 501, with the server's code string.
                        return super.onFailure(501, code);
                    }
                });
    }
}

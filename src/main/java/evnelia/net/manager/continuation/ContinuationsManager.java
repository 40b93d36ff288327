/*
 * Fetches renewals through ContinuationApi.fetchContinuations, filtered by the tab chosen with
 * setStatus. Each response stores its page on the manager before the list is returned, so the
 * StringApiRequest base holds the paging state between calls.
 */
package evnelia.net.manager.continuation;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.continuation.ContinuationsReq;
import evnelia.net.res.continuation.ContinuationsRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the renewal list page by page: 126 with the list, 125 on failure.
 */
public class ContinuationsManager extends StringApiRequest {
    /** replyStatus by tab: 全部, 申请中, 已续方, 已拒绝. */
    private static final String[] STATUS = {null, "APPLYING", "CONTINUATION", "CANCEL"};
    private ContinuationsReq request;

    public ContinuationsManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ContinuationsReq();
        setRequest(request);
    }

    /** 0 lists every renewal; 1..3 only those applying, renewed or refused. */
    public void setStatus(int status) {
        // status must be 0 to 3, and anything else throws ArrayIndexOutOfBoundsException; for
        // example 2 sends CONTINUATION, while 0 leaves replyStatus null.
        request.replyStatus = STATUS[status];
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContinuationApi.class).fetchContinuations(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<ContinuationsRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<ContinuationsRes>> response) {
                MBaseResultObject<ContinuationsRes> body = response.body();
                // This runs inside the anonymous callback, so the outer manager is named
                // explicitly; the page is stored before the list is delivered.
                ContinuationsManager.this.setPage(body.page);
                return body.list;
            }

            @Override
            public int getSuccessCode(int code) {
                // Always passes 126 to the base class, just as failures below always pass 125.
                return super.getSuccessCode(126);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(125, code);
            }
        });
    }
}

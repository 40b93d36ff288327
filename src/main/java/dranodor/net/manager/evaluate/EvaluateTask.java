/*
 * Loads evaluations for one commentee. initRequest builds a new EvaluateReq, setCommenteeId fills
 * it in, and doRequest posts it through EvaluateApi. Unlike the list tasks, it extends
 * StringApiRequest and returns the whole response body, after first storing the body's page on the
 * task.
 */
package dranodor.net.manager.evaluate;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;

import dranodor.net.req.evaluate.EvaluateReq;
import dranodor.net.res.evaluate.EvaluateRes;
import dranodor.net.res.evaluate.EvaluateResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述:查询评价
 */
public class EvaluateTask extends StringApiRequest {

    private EvaluateReq evaluateReq;

    public EvaluateTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        evaluateReq = new EvaluateReq();
        setRequest(evaluateReq);
    }

    /**
     * Must follow initRequest, which replaces evaluateReq each time and so clears any earlier id.
     */
    public void setCommenteeId(String commenteeId) {
        evaluateReq.commenteeId = commenteeId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(EvaluateApi.class)
                .submitEvaluation(getHeaders(), evaluateReq)
                .enqueue(new ObjectCallback<EvaluateResultObject<EvaluateRes>>(this, evaluateReq) {
                    @Override
                    public Object getResult(Response<EvaluateResultObject<EvaluateRes>> response) {
                        EvaluateResultObject evaluateRes = response.body();
                        // EvaluateTask.this reaches the outer task from inside the anonymous
                        // callback, so the page is stored on the task before the body is returned.
                        EvaluateTask.this.setPage(evaluateRes.page);
                        return evaluateRes;
                    }
                });
    }
}

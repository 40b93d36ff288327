/*
 * Submits an order evaluation through EvaluateApi. initRequest creates the request object and
 * registers it with the base class, fillEvaluate writes the caller's values into that same object,
 * and doRequest posts it. Success and failure are reported through ObjectCallback under the fixed
 * codes 2345 and 2346.
 */
package brirolin.net.consult.evaluation;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.evaluate.MEvaluateReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @功能: 提交订单评价
 */
public class EvaluateTask extends ApiRequest {

    /**
     * Created in initRequest, so fillEvaluate and doRequest both need initRequest to have run
     * first.
     */
    private MEvaluateReq evaluateReq;

    public EvaluateTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        evaluateReq = new MEvaluateReq();
        // Registers the same instance that fillEvaluate later mutates, so the base class sees the
        // filled values.
        setRequest(evaluateReq);
    }

    public void fillEvaluate(String hosId, String orderId, String count, String info) {
        evaluateReq.hosId = hosId;
        evaluateReq.orderId = orderId;
        // Evaluation state is fixed at "2" whatever the caller passes; only the other four fields
        // come from the arguments.
        evaluateReq.orderState = "2";
        evaluateReq.info = info;
        evaluateReq.count = count;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(EvaluateApi.class).postEvaluate(getHeaders(), evaluateReq).enqueue(new ObjectCallback<MBaseResultObject<MBaseResult>>(this, evaluateReq, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<MBaseResult>> response) {
                return super.getResult(response);
            }

            @Override
            public int getSuccessCode(int type) {
                // Ignores the incoming type and always reports success under code 2345.
                return super.getSuccessCode(2345);
            }

            @Override
            public int onFailure(int type, String error) {
                // Failures are always reported under code 2346, keeping the caller's error text.
                return super.onFailure(2346, error);
            }
        });
    }

}

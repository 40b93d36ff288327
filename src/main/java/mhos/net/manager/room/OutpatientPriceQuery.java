package mhos.net.manager.room;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.room.OutpatientPriceReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * describe：门诊费用查询
 */

public class OutpatientPriceQuery extends ApiRequest {
    /**
     * Created in initRequest, so it is null until initRequest has run.
     */
    private OutpatientPriceReq priceReq;

    public OutpatientPriceQuery(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // The same instance is registered with setRequest and sent as the body, so setters change
        // what is sent.
        priceReq = new OutpatientPriceReq();
        setRequest(priceReq);
    }

    /**
     * Writes into priceReq, so it must not be called before initRequest has created it.
     */
    public void setBookHosId(String bookHosId){
        priceReq.bookHosId = bookHosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // Sends the shared headers and priceReq; the callback receives both the request and the
        // tag.
        retrofit.create(OutpatientPriceApi.class)
                .queryPrice(getHeaders(), priceReq)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this, priceReq, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        // Only the obj string of the result is handed on; a null body would throw
                        // here.
                        return response.body().obj;
                    }

                    // 回调结果码固定为 2367 / 2368
                    @Override
                    public int getSuccessCode(int code) {
                        // The incoming code is ignored, so every success reaches listeners as
                        // 2367.
                        return super.getSuccessCode(2367);
                    }

                    @Override
                    public int onFailure(int code, String msg) {
                        // Every failure reaches listeners as 2368, keeping the server message.
                        return super.onFailure(2368, msg);
                    }
                });
    }

}

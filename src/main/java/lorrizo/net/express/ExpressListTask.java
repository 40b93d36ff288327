/*
 * Lists shipments filtered by delivery state. markShipping or markComplete sets shippingStatus on
 * the ExpressReq from initRequest, and doRequest posts it through ExpressApi.queryExpress and
 * returns the wrapper's list.
 */
package lorrizo.net.express;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.ExpressReq;
import lorrizo.net.res.express.ExpressRes;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

/**
 * 配送、配送完成 列表
 */
public class ExpressListTask extends ApiRequest {

    public ExpressListTask(ResultCallback callback) {
        super(callback);
    }

    private ExpressReq request;


    @Override
    protected void initRequest() {
        request = new ExpressReq();
        setRequest(request);

    }

    // 配送中
    public void markShipping() {
        // This only sets the filter and sends nothing, so the request still has to be started
        // separately. Whichever mark method ran last decides the status that is sent.
        request.shippingStatus = "SHIPPING";

    }

    // 配送完成
    public void markComplete() {
        request.shippingStatus = "COMPLATE";

    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).queryExpress(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<ExpressRes>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ExpressRes>> response) {
                        // There is no getSuccessCode override here, so the base callback's own
                        // success code applies.
                        return response.body().list;
                    }
                });

    }
}

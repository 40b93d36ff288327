/*
 * Marks one shipment as complete. setId stores the shipment id on the ExpressCompleteReq built by
 * initRequest, and doRequest posts it through ExpressApi.completeExpress. The tag given to
 * doRequest is passed on to the callback, the full MBaseResult body is returned, and success is
 * reported as 800.
 */
package lorrizo.net.express;

import modulebase.net.res.MBaseResult;

import lorrizo.net.req.express.ExpressCompleteReq;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

/**
 * 快递完成操作
 */
public class ExpressCompleteTask extends ApiRequest {

    public ExpressCompleteTask(ResultCallback callback) {
        super(callback);
    }

    private ExpressCompleteReq request;


    @Override
    protected void initRequest() {
        request = new ExpressCompleteReq();
        setRequest(request);

    }

    public void setId(String id) {
        request.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).completeExpress(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResult>(this, request, tag) {
                    @Override
                    public Object getResult(Response<MBaseResult> response) {
                        return response.body();

                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        // The incoming cmd is ignored, and 800 is always handed to the base
                        // implementation.
                        return super.getSuccessCode(800);
                    }

                });

    }
}

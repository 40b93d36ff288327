/*
 * Loads the waiting list. initRequest builds a WaitingsReq and registers it through setRequest,
 * and setIds fills in ksid and ysid. doRequest then sends the request asynchronously through
 * ApiWaiting, and getResult picks the list out of the response body for the callback.
 */
package mroom.net.waiting;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.waiting.ApiWaiting;
import mroom.net.req.waiting.WaitingsReq;
import mroom.net.res.waiting.WaitingsRes;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <p>
 *     查询排队列表接口
 * </p>
 */
public class WaitingsLoader extends ApiRequest {

    private WaitingsReq req;

    public WaitingsLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new WaitingsReq();
        setRequest(req);
    }

    /**
     * Writes into the req built by initRequest, so it only takes effect once that has run.
     */
    public void setIds(String ksid,String ysid){
        req.ksid=ksid;
        req.ysid=ysid;

    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        ApiWaiting service = retrofit.create(ApiWaiting.class);
        service.waiting(getHeaders(),req).enqueue(new ObjectCallback<MBaseResultObject<WaitingsRes>>(this,req) {

            @Override
            public Object getResult(Response<MBaseResultObject<WaitingsRes>> response) {
                // Only the list inside the result wrapper is passed on, not the wrapper itself.
                return response.body().list;
            }
        });
    }

}

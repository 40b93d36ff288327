/*
 * Requests the departments for the queue service by posting a QueuesDeptsReq through
 * QueuesService.getDepts and passing the list field of the reply to the callback. There is no
 * setter, so the request is sent as initRequest created it. The reply reuses DeptsMinorRes from
 * the registration package.
 */
package mhos.net.queues;

import mhos.net.req.queues.QueuesDeptsReq;
import mhos.net.res.registered.DeptsMinorRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class QueuesDeptsRequest  extends ApiRequest {


    private QueuesDeptsReq req;


    public QueuesDeptsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req=new QueuesDeptsReq();
        setRequest(req);
    }


    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(QueuesService.class).getDepts(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<DeptsMinorRes>>(this,req) {

                    @Override
                    public Object getResult(Response<MBaseResultObject<DeptsMinorRes>> response) {
                        return response.body().list;
                    }


                    // 2015 is passed up on success and 2016 on failure, in place of the incoming
                    // code.
                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(2015);
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(2016,message);
                    }
                });


    }
}

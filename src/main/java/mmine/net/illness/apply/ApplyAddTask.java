/*
 * Submits a new application, built by the caller, through ApplyApi.applyAdd. Unlike the sibling
 * tasks, initRequest creates nothing. The request object comes from submit, which stores and
 * registers it, so submit must be called before doRequest or req is still null. The reply's obj
 * field, a MyapplyListRes, becomes the result.
 */
package mmine.net.illness.apply;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.req.mailing.ApplyAddReq;
import mmine.net.res.mailing.MyapplyListRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyAddTask extends ApiRequest {

    ApplyAddReq req;

    public ApplyAddTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
    }

    /**
     * Overwrites any earlier request and registers the new one, so a second call replaces the
     * first submission's data.
     */
    public void submit(ApplyAddReq req){
        this.req=req;
        setRequest(this.req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(ApplyApi.class)
                .applyAdd(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<MyapplyListRes>>(this,req,baseUrl) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MyapplyListRes>> response) {
                        // A single record comes back in obj, not in list.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int count) {
                        // Fixed success code 105, paired with failure code 106 below. The other
                        // Apply tasks use 100 to 103 and 107 to 108, so each operation reports
                        // with its own pair.
                        return super.getSuccessCode(105);
                    }

                    @Override
                    public int onFailure(int errorCode, String errorString) {
                        return super.onFailure(106, errorString);
                    }
                });
    }



}

/*
 * Loads one application's details by id through ApplyApi.applyDetails. It follows the same
 * two-step order as the cancel task. initRequest creates an empty ApplyDetailsReq without
 * registering it, then loadDetails sets the id and calls setRequest. The reply's obj, a
 * MyapplyListRes, becomes the result, and outcomes are reported with the fixed codes 107 and 108.
 */
package mmine.net.illness.apply;

import mmine.net.req.mailing.ApplyDetailsReq;
import mmine.net.res.mailing.MyapplyListRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyDetailsTask extends ApiRequest {
    ApplyDetailsReq req;
    public ApplyDetailsTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req=new ApplyDetailsReq();
    }
    public void loadDetails(String id){
        // req must already exist from initRequest. Calling loadDetails again overwrites the id on
        // the same object.
        req.id=id;
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(ApplyApi.class)
                .applyDetails(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<MyapplyListRes>>(this,req,baseUrl) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MyapplyListRes>> response) {
                        // obj, not list: details come back as a single record.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int count) {
                        return super.getSuccessCode(107);
                    }

                    @Override
                    public int onFailure(int errorCode, String errorString) {
                        return super.onFailure(108, errorString);
                    }
                });
    }



}

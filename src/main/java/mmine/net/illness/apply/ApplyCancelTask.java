/*
 * Cancels one application by id through ApplyApi.applyCancel. initRequest only creates the
 * ApplyCancelReq. cancelApply fills in the id and registers the request, so it must come after
 * initRequest and before the send. The whole MBaseResultObject wrapper is returned rather than
 * just its payload.
 */
package mmine.net.illness.apply;

import mmine.net.req.mailing.ApplyCancelReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyCancelTask extends ApiRequest {

    ApplyCancelReq req;
    public ApplyCancelTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // setRequest is not called yet; registration waits until cancelApply has an id.
        req=new ApplyCancelReq();

    }
    public void cancelApply(String id){
        // Throws NullPointerException if initRequest has not yet created req.
        req.id=id;
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(ApplyApi.class)
                .applyCancel(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this,req,baseUrl) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        // Returns the whole wrapper, not obj, so the caller sees the full reply.
                        return response.body();
                    }

                    @Override
                    public int getSuccessCode(int count) {
                        // Fixed 102 on success and 103 on failure, discarding the incoming count
                        // and error code.
                        return super.getSuccessCode(102);
                    }

                    @Override
                    public int onFailure(int errorCode, String errorString) {
                        return super.onFailure(103, errorString);
                    }
                });
    }

}

/*
 * Fetches the application list through ApplyApi.myApplyList and returns the list field of the
 * reply. initRequest builds and registers an empty MyapplyListReq at once, so nothing has to be
 * set before a send. No success or failure code is overridden, so the ObjectCallback defaults
 * apply.
 */
package mmine.net.illness.apply;

import mmine.net.req.mailing.MyapplyListReq;
import mmine.net.res.mailing.MyapplyListRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MyApplyListTask extends ApiRequest {

MyapplyListReq req;
    public MyApplyListTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req=new MyapplyListReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(ApplyApi.class)
                .myApplyList(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<MyapplyListRes>>(this, req, baseUrl) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MyapplyListRes>> response) {
                        // list, not obj: several records are expected here.
                        return response.body().list;
                    }
                });
    }
}

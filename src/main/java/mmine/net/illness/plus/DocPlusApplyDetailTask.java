/*
 * Loads one DocPlus application by id through DocPlusApi.applyDetail and returns the reply's obj.
 * initRequest creates the request only if none exists, then registers it. setId writes into that
 * same object, so it must be called after initRequest.
 */
package mmine.net.illness.plus;

import mmine.net.req.plus.DocPlusApplyDetailReq;
import mmine.net.res.plus.DocPlusRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocPlusApplyDetailTask extends ApiRequest{

    private DocPlusApplyDetailReq req;
    public DocPlusApplyDetailTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // If initRequest runs more than once, the existing request is kept, including any id
        // already set.
        if (req==null){
            req = new DocPlusApplyDetailReq();
        }
        setRequest(req);
    }

    public void setId(String id){
        // Throws NullPointerException if initRequest has not run yet.
        req.id=id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(DocPlusApi.class)
                .applyDetail(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<DocPlusRes>>(this,req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DocPlusRes>> response) {
                        return response.body().obj;
                    }
                });
    }
}

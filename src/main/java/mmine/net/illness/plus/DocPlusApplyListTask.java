/*
 * Fetches the DocPlus application list through DocPlusApi.applyList. initRequest builds and
 * registers an empty DocPlusApplyListReq, and doRequest sends it with the base headers. The
 * reply's list field is returned, with no success or failure code override.
 */
package mmine.net.illness.plus;

import mmine.net.req.plus.DocPlusApplyListReq;
import mmine.net.res.plus.DocPlusRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocPlusApplyListTask extends ApiRequest {

    private DocPlusApplyListReq req;
    public DocPlusApplyListTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new DocPlusApplyListReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(DocPlusApi.class)
                .applyList(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<DocPlusRes>>(this,req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DocPlusRes>> response) {
                        // list rather than obj, unlike the detail and submit tasks that share
                        // DocPlusRes.
                        return response.body().list;
                    }
                });
    }
}

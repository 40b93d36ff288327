/*
 * Searches doctors by name. initRequest creates the request body once and registers it with
 * setRequest. searchByName sets the name and calls request, which leads to doRequest posting
 * through DocSearchApi. The callback copies the page info onto this request, returns the list, and
 * replaces the callback codes with fixed values.
 */
package mroom.net.docsearch;

import com.jalvalio.net.listener.ResultCallback;

import java.util.List;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.doc.DocSearchReq;
import mroom.net.res.registered.YyghYyysVo;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocSearchRequest extends StringApiRequest {
    private DocSearchReq req;

    public DocSearchRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // Reusing an existing req keeps the same object, and any name already set, across repeated
        // initRequest calls.
        if(req==null){
            req =new DocSearchReq();
        }
        setRequest(req);
    }

    public void searchByName(String name) {
        // initRequest must have run before this, since req is null until then.
        req.name = name;
        request();
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocSearchApi.class).
                postDocSearch(getHeaders(),req).
                enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>
                        (this,req,tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                // Dereferences the body directly, so a response without a body fails here.
                MBaseResultObject<YyghYyysVo> result =response.body();
                List<YyghYyysVo> list =result.list;
                // Paging metadata is stored on the outer request before the list is returned.
                DocSearchRequest.this.setPage(result.page);
                return list;
            }

            @Override
            public int onFailure(int code, String msg) {
                // Whatever code arrives, failures are forwarded to the base handler as 54648.
                return super.onFailure(54648, msg);
            }

            @Override
            public int getSuccessCode(int code) {
                // Success is always reported as 54647, ignoring the incoming code.
                return 54647;
            }
        });
    }
}

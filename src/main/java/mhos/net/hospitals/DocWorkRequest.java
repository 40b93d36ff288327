/*
 * Sends a request for one doctor's schedule. The request is filled through setHos, setDocHos or
 * setDocHosType and posted by doRequest through RegisteredService.getDocWork, and the callback
 * receives the obj field of the reply.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.DocWorkReq;
import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocWorkRequest extends ApiRequest {


    private DocWorkReq req;

    public DocWorkRequest(ResultCallback resultCallback) {
        super(resultCallback);

    }


    @Override
    protected void initRequest() {
        req = new DocWorkReq();
        setRequest(req);

    }

    /**
     * Creates the request object itself when req is still null, so it can run before initRequest;
     * setDocHos does the same. If initRequest runs afterwards, it replaces req with a new object
     * and the values stored here are no longer sent.
     */
    public void setHos(String hosId) {
        if (req == null)
            req = new DocWorkReq();
        req.hosId = hosId;
    }

    public void setDocHos(String docId, String hosId) {
        if (req == null)
            req = new DocWorkReq();
        req.docId = docId;
        req.hosId = hosId;
    }

    /**
     * Also sets ysType to "1". It has no null check like the two setters above, so req must
     * already exist.
     */
    public void setDocHosType(String docId, String hosId) {
        req.docId = docId;
        req.hosId = hosId;
        req.ysType = "1";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(RegisteredService.class).getDocWork(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                        return response.body().obj;
                    }
                });
    }
}

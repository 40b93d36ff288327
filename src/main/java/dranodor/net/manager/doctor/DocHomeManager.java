/*
 * Loads the patient home page. initRequest builds a request naming the service
 * smarthos.user.pat.index and registers it with the base class. doRequest then posts it through
 * DocApi and hands the single obj field of the response to the callback.
 */
package dranodor.net.manager.doctor;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.home.DocHomeRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocHomeManager extends StringApiRequest {

    private MBaseReq homeReq;

    public DocHomeManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // A new request is built each time initRequest runs, so doRequest depends on initRequest
        // having run first.
        homeReq = new MBaseReq();
        homeReq.service = "smarthos.user.pat.index";
        setRequest(homeReq);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).loadDocHome(getHeaders(), homeReq).enqueue(new ObjectCallback<MBaseResultObject<DocHomeRes>>(this, homeReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocHomeRes>> response) {
                return response.body().obj;
            }
        });
    }
}

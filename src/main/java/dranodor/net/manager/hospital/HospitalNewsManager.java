/*
 * Loads news headlines. The request is a plain MBaseReq kept across initRequest calls, and
 * setHeadlineService names the headline service on it. doRequest then posts the request and hands
 * the response's list to the callback.
 */
package dranodor.net.manager.hospital;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.home.DocNews;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalNewsManager extends ApiRequest {

    /**
     * This field is public and reused, so callers may set fields on it directly, and those values
     * survive later initRequest calls.
     */
    public MBaseReq newsReq;

    public HospitalNewsManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        if (newsReq == null) {
            newsReq = new MBaseReq();
        }
        setRequest(newsReq);
    }

    public void setHeadlineService() {
        newsReq.service = "smarthos.information.news.headline.list";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String post) {
        // No tag methods are overridden here, so ObjectCallback's own success and failure handling
        // applies.
        retrofit.create(HospitalApi.class).loadNews(getHeaders(), newsReq).enqueue(new ObjectCallback<MBaseResultObject<DocNews>>(this, newsReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocNews>> response) {
                return response.body().list;
            }
        });
    }
}

/*
 * Builds and sends one help-article request through Retrofit. It reuses a single HelpDetailsReq
 * body whose service string decides which server call runs. initRequest creates the body and
 * registers it with the base class. One of the setters then picks the call: fetch an article by
 * id, or fetch a system article list by title. doRequest posts the body and hands back the
 * response's obj. Every setter writes into the field that initRequest assigns, so none of them can
 * run before it.
 */
package maccount.net.help;

import com.jalvalio.net.listener.ResultCallback;

import maccount.net.req.help.HelpDetailsReq;
import maccount.net.res.help.HelpDetailsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HelpDetailsRequest extends ApiRequest {

    private HelpDetailsReq detailsRequest;

    public HelpDetailsRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        detailsRequest = new HelpDetailsReq();
        setRequest(detailsRequest);
    }

    /**
     * Selects the single-article call; each setter overwrites service, so whichever setter ran
     * last decides the call.
     */
    public void setArticleId(String id){
        detailsRequest.id=id;
        detailsRequest.service="smarthos.information.news.info";
    }

    //获取服务协议
    public void loadServiceAgreement(){
        // Same service and body as loadNewsByTitle, with the title fixed.
        detailsRequest.newsTitle="服务协议";
        detailsRequest.service="smarthos.information.news.system.list";
    }

    public void loadNewsByTitle(String newsTitle){
        detailsRequest.newsTitle=newsTitle;
        detailsRequest.service="smarthos.information.news.system.list";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HelpService.class)
                .fetchDetails(getHeaders(),detailsRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<HelpDetailsRes>>(this,detailsRequest,tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<HelpDetailsRes>> response) {
                        // Hands the caller only the single obj payload, not a list.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Ignores the incoming code and asks the base class with 800 instead.
                        return super.getSuccessCode(800);
                    }
                });
    }
}

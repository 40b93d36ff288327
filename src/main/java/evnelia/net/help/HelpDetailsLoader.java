/*
 * Fetches help details in three steps: initRequest creates the request and registers it with the
 * base class, setNewsQuery fills it in, and doRequest posts it through HelpDetailsApi and hands
 * the response's obj to the base callback.
 */
package evnelia.net.help;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.help.HelpDetailsReq;
import evnelia.net.res.help.HelpDetailsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HelpDetailsLoader extends ApiRequest {
    /**
     * Null until initRequest assigns it, so calling setNewsQuery before then throws.
     */
    private HelpDetailsReq request;


    public HelpDetailsLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new HelpDetailsReq();
        setRequest(request);
    }


    /**
     * The news title and service name are fixed here, and only the hospital id changes from call
     * to call.
     */
    public void setNewsQuery( String hosId ){
        request.newsTitle = "取药须知";
        request.hosId = hosId ;
        request.service = "smarthos.information.news.system.list" ;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HelpDetailsApi.class).fetchHelpDetails(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<HelpDetailsRes>>(this, request,tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<HelpDetailsRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int errCode) {
                // Ignores errCode and always reports 800 on success, and onFailure below likewise
                // replaces any stateCode with 801.
                return super.getSuccessCode(800);
            }

            @Override
            public int onFailure(int stateCode, String msg) {
                return super.onFailure(801, msg);
            }

        });
    }
}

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
    private HelpDetailsReq request;


    public HelpDetailsLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initReq() {
        request = new HelpDetailsReq();
        setReq(request);
    }


    public void setNewsQuery( String hosId ){
        // The title, hosId and service are all set here, so this must be called after initReq has
        // created the request and before the request is sent.
        request.newsTitle = "取药须知";
        request.hosId = hosId ;
        request.service = "smarthos.information.news.system.list" ;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // This callback also passes the tag, unlike the banner and hospital loaders, so the
        // response can be matched to the call that made it.
        retrofit.create(HelpDetailsApi.class).fetchHelpDetails(getHeadMap(), request).enqueue(new ObjectCallback<MBaseResultObject<HelpDetailsRes>>(this, request,tag) {
            @Override
            public Object getObject(Response<MBaseResultObject<HelpDetailsRes>> response) {
                return response.body().obj;
            }

            @Override
            public int onSuccess(int errCode) {
                // Whatever code the server returns, listeners receive 800 on success and 801 on
                // failure.
                return super.onSuccess(800);
            }

            @Override
            public int onFailed(int stateCode, String msg) {
                return super.onFailed(801, msg);
            }

        });
    }
}

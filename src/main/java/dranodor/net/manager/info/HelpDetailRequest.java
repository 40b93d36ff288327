/*
 * Fetches one information item's details, or a system-message list, through InfoApi.getHelpDetails
 * and returns the response's obj field as the result. initRequest builds the single HelpDetailsReq
 * and registers it with setRequest. setId or setNewsTitle then fills it and picks the service
 * name, so one of them must run after initRequest and before the call is sent. doRequest posts the
 * request with the base headers and reports outcomes as codes 800 and 801.
 */
package dranodor.net.manager.info;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.other.HelpDetailsReq;
import dranodor.net.res.other.HelpDetailsRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 资讯详情
 */
public class HelpDetailRequest extends ApiRequest {

    /**
     * Created in initRequest and shared by both setters and doRequest; calling a setter before it
     * exists throws a NullPointerException.
     */
    private HelpDetailsReq request;

    public HelpDetailRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new HelpDetailsReq();
        setRequest(request);
    }

    //资讯详情
    public void setId(String id) {
        // Both setters write the same service field, so whichever runs last decides which endpoint
        // answers; the other field stays set in the body.
        request.id = id;
        request.service = "smarthos.information.news.info";
    }

    //系统消息
    public void setNewsTitle(String title) {
        request.newsTitle = title;
        request.service = "smarthos.information.news.system.list";
    }


    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<HelpDetailsRes>> call = retrofit.create(InfoApi.class).getHelpDetails(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<HelpDetailsRes>>(this, request, method) {

            @Override
            public Object getResult(Response<MBaseResultObject<HelpDetailsRes>> response) {
                // The details object travels in obj; the body's list and page fields are not read
                // here.
                MBaseResultObject familyObject = response.body();
                return familyObject.obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // The incoming code is discarded and 800 is passed up instead, so both the details
                // and the system-list services report success under the same code.
                code = 800;
                return super.getSuccessCode(code);
            }

            //报错内容code和msg，
            @Override
            public int onFailure(int code, String msg) {
                // Likewise 801 replaces whatever failure code arrived, while msg passes through
                // unchanged.
                code = 801;
                return super.onFailure(code, msg);
            }
        });
    }

}

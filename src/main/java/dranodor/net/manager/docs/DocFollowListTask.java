/*
 * Loads the doctors the user follows. initRequest fills the inherited baseReq with an MBaseReq
 * that names the follow-list service, and doRequest posts it through DocFollowApi and hands the
 * response's list to the callback with success code 97414.
 */
package dranodor.net.manager.docs;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.req.MBaseReq;
import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.docs.SysDocVo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述:我的关注
 */
public class DocFollowListTask extends ApiRequest {

    public DocFollowListTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * There are no setters, so the request carries only its service name, and each initRequest
     * call builds a new one.
     */
    @Override
    protected void initRequest() {
        // Stored directly in the inherited request field
        baseReq = new MBaseReq();
        ((MBaseReq) baseReq).service = "smarthos.follow.docpat.list";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(DocFollowApi.class)
                .queryFollowList(getHeaders(), baseReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<SysDocVo>>(this, baseReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<SysDocVo>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int tag) {
                return 97414;
            }
        });
    }
}

/*
 * Follows or unfollows a doctor. followDoctor and unfollowDoctor set the doctor id, choose the add
 * or delete service and record the choice in following. doRequest then posts the request through
 * DocFollowApi.submitAttention and reports 800 on success or 801 on failure.
 */
package dranodor.net.manager.docs;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.docs.DocAttentionReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述:关注、取消关注
 */
public class DocAttentionTask extends ApiRequest {

    private DocAttentionReq attentionReq;
    /**
     * true after followDoctor and false after unfollowDoctor; its string form travels with the
     * callback.
     */
    private boolean following;

    public DocAttentionTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // Unlike the setters, this always builds a fresh request, which replaces any docId and
        // service already set.
        attentionReq = new DocAttentionReq();
        setRequest(attentionReq);
    }

    public void followDoctor(String docId) {
        if (null == attentionReq) attentionReq = new DocAttentionReq();
        attentionReq.docId = docId;
        attentionReq.service = "smarthos.follow.docpat.add";
        following = true;
    }

    public void unfollowDoctor(String docId) {
        if (null == attentionReq) attentionReq = new DocAttentionReq();
        attentionReq.docId = docId;
        attentionReq.service = "smarthos.follow.docpat.delete";
        following = false;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(DocFollowApi.class)
                .submitAttention(getHeaders(), attentionReq);
        // following + "" turns the flag into "true" or "false" for ObjectCallback's third
        // argument; getResult below simply defers to ObjectCallback's own result.
        call.enqueue(new ObjectCallback<MBaseResultObject<String>>(this, attentionReq, following + "") {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                return super.getResult(response);
            }

            @Override
            public int getSuccessCode(int tag) {
                return 800;
            }

            @Override
            public int onFailure(int tag, String msg) {
                return 801;
            }
        });
    }
}

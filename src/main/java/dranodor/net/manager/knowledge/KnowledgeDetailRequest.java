/*
 * Fetches a single knowledge article by id through KnowledgeApi.getKnowDetails and returns the
 * body's obj as the result. setId must be called after initRequest has created the KnowDetailsReq.
 * Success is reported as 908 and failure as 909.
 */
package dranodor.net.manager.knowledge;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.knowledge.KnowDetailsReq;
import dranodor.net.res.know.DocKnowRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 知识详情接口
 */
public class KnowledgeDetailRequest extends StringApiRequest {

    private KnowDetailsReq request;

    public KnowledgeDetailRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // The service name is the request bean's own (KnowDetailsReq).
        request = new KnowDetailsReq();
        setRequest(request);
    }

    //设置知识id
    public void setId(String id) {
        request.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<DocKnowRes>> call = retrofit.create(KnowledgeApi.class).getKnowDetails(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocKnowRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<DocKnowRes>> response) {
                MBaseResultObject familyObject = response.body();
                return familyObject.obj;
            }

            @Override
            public int onFailure(int code, String msg) {
                // Failures are relabeled 909 but still go through super.onFailure with the
                // server's msg.
                return super.onFailure(909, msg);
            }

            @Override
            public int getSuccessCode(int code) {
                // Success returns 908 directly without calling super.getSuccessCode, unlike the
                // failure path above.
                return 908;
            }
        });
    }

}

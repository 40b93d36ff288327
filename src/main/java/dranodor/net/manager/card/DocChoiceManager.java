/*
 * Sends a doctor-choice request. initRequest builds a DocCardReq with the choice service name, and
 * setDocId sets the doctor. doRequest posts it via CardApi.chooseDoc and returns the envelope's
 * obj. It matches DocCardManager except for the service string, the Api method and the result
 * codes.
 */
package dranodor.net.manager.card;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.card.DocCardReq;
import dranodor.net.res.card.DocCardRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 选定专家
 */

public class DocChoiceManager extends ApiRequest {
    /**
     * Private, so the doctor id can only be set through setDocId.
     */
    private DocCardReq choiceReq;

    public DocChoiceManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        choiceReq=new DocCardReq();
        // Differs from DocCardManager's service string, while both use the same DocCardReq fields.
        choiceReq.service="smarthos.user.doc.choice";
        setRequest(choiceReq);
    }

    public void setDocId(String docId){
        choiceReq.docId=docId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        CardApi api=retrofit.create(CardApi.class);

        Call<MBaseResultObject<DocCardRes>> call=api.chooseDoc(getHeaders(),choiceReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocCardRes>>(this,choiceReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocCardRes>> response) {
                // The reply is returned as a single DocCardRes, the same type the card lookup
                // returns.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int state) {
                // The success and failure states are remapped to 10 and 11.
                return super.getSuccessCode(10);
            }

            @Override
            public int onFailure(int state, String message) {
                return super.onFailure(11,message);
            }
        });
    }

}

/*
 * Fetches a doctor's card. initRequest builds a DocCardReq with its service name fixed, and
 * setDocId chooses the doctor. doRequest posts it through CardApi.getDocCard and returns the
 * envelope's obj.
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
 * 功能:获取医生卡片信息
 */

public class DocCardManager extends ApiRequest {
    DocCardReq cardReq;

    public DocCardManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        cardReq=new DocCardReq();
        // The service string is set once here and never changed by this class. DocChoiceManager
        // uses the same request type with a different service.
        cardReq.service="smarthos.user.doc.card.get";

        setRequest(cardReq);
    }

    /**
     * Must follow initRequest, since it writes into cardReq. The id stays for later requests until
     * set again.
     */
    public void setDocId(String docId){
        cardReq.docId=docId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        CardApi api=retrofit.create(CardApi.class);

        Call<MBaseResultObject<DocCardRes>> call=api.getDocCard(getHeaders(),cardReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocCardRes>>(this,cardReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocCardRes>> response) {
                // Returns only obj: an envelope holding one DocCardRes yields that DocCardRes, and
                // the callback code comes from getSuccessCode below.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int state) {
                // Card lookup reports success as 1 and failure as 2, replacing the framework state.
                return super.getSuccessCode(1);
            }

            @Override
            public int onFailure(int state, String message) {
                return super.onFailure(2,message);
            }
        });
    }
}

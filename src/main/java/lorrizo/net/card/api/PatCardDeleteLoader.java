/*
 * Deletes one patient's card by commpatId: set the id, then send, and the result object goes to
 * the callback with whatever codes ObjectCallback uses by default, since none are overridden here.
 */
package lorrizo.net.card.api;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.cards.DeletePatCardReq;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述: 删除就诊人就诊卡
 */
public class PatCardDeleteLoader extends ApiRequest {

    private DeletePatCardReq deleteRequest;

    public PatCardDeleteLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Created only once, so a later initRequest registers the same object again and keeps its
        // commpatId.
        if (deleteRequest == null) {
            deleteRequest = new DeletePatCardReq();

        }
        setRequest(deleteRequest);
    }

    public void setCommpatId(String commpatId) {
        // Needs deleteRequest from initRequest; it only stores the id, and sending happens in
        // doRequest.
        deleteRequest.commpatId = commpatId;

    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        CardApi service = retrofit.create(CardApi.class);
        service.deletePatCard(getHeaders(), deleteRequest).
                enqueue(new ObjectCallback<MBaseResultObject<IllPatRes>>(this, deleteRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<IllPatRes>> response) {
                        return response.body().obj;
                    }
                });

    }
}

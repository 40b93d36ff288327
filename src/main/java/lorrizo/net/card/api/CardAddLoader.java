/*
 * Sends one add-card request and reports the new card object to the callback with success code
 * 100, or 101 on failure. submitAdd must supply the filled CardAddReq first; initRequest only
 * makes an empty one and does not register it with setRequest.
 */
package lorrizo.net.card.api;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.cards.CardAddReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述: 增加病种卡
 */
public class CardAddLoader extends ApiRequest {

    CardAddReq addRequest;

    public CardAddLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        addRequest = new CardAddReq();
    }

    /**
     * Replaces the request and registers it, so doRequest sends exactly this object.
     */
    public void submitAdd(CardAddReq req) {
        this.addRequest = req;
        setRequest(addRequest);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        CardApi service = retrofit.create(CardApi.class);
        Call<MBaseResultObject<IllPatRes>> call;
        call = service.addCard(getHeaders(), addRequest);
        call.enqueue(new ObjectCallback<MBaseResultObject<IllPatRes>>(CardAddLoader.this, addRequest) {
            @Override
            public Object getResult(Response<MBaseResultObject<IllPatRes>> response) {
                // The single new card (obj) is the result, not a list.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int what) {
                return super.getSuccessCode(100);
            }

            @Override
            public int onFailure(int what, String errMsg) {
                return super.onFailure(101, errMsg);
            }
        });
    }
}

/*
 * Queries card types for one hospital. initRequest builds a CardTypesReq, setHosId fills its
 * hospital id, and doRequest posts it through CardApi.queryCardTypes with the base request
 * headers. The callback returns only the list from CardTypeRes, and it passes success code 100 and
 * failure code 101 to the base callback.
 */
package lorrizo.net.cardtype;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import lorrizo.net.card.api.CardApi;
import lorrizo.net.req.cards.CardTypesReq;
import lorrizo.net.res.his.CardTypeRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CardTypeTask extends ApiRequest {
    public CardTypeTask(ResultCallback callback) {
        super(callback);
    }

    public CardTypesReq request;

    @Override
    protected void initRequest() {
        request = new CardTypesReq();
        setRequest(request);
    }

    /**
     * This writes into the request object that initRequest creates, so it must run after that
     * method; if request is still null, the assignment throws NullPointerException.
     */
    public void setHosId(String hosid){
        request.hosId=hosid;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String key) {
        retrofit.create(CardApi.class)
                .queryCardTypes(getHeaders(),request)
                .enqueue(new ObjectCallback<CardTypeRes>(this,request) {
                    @Override
                    public Object getResult(Response<CardTypeRes> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        return super.getSuccessCode(100);
                    }

                    @Override
                    public int onFailure(int cmd, String tips) {
                        return super.onFailure(101,tips);
                    }
                });
    }
}

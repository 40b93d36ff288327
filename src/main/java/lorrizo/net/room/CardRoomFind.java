/*
 * Sends a card lookup request and reports the string result through the constructor's callback.
 * initRequest creates and registers the body, fillFindParams fills it, and doRequest posts it
 * asynchronously through RoomApi and passes obj from the response to the base callback.
 */
package lorrizo.net.room;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.room.CardRoomFindReq;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CardRoomFind extends ApiRequest {

    public CardRoomFind(ResultCallback callback){
        super(callback);
    }

    private CardRoomFindReq findReq;

    @Override
    protected void initRequest() {
        findReq=new CardRoomFindReq();
        setRequest(findReq);
    }

    /**
     * This needs initRequest to have run first. The argument order is card type, card number, then
     * patient id, unlike fillBindParams, which takes the patient first.
     */
    public void fillFindParams(String cardType, String cardId,String patId){
        findReq.bookHosId="087202";
        findReq.commpatId=patId;
        findReq.cardType=cardType;
        findReq.cardNo =cardId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RoomApi.class)
                .findCard(getHeaders(),findReq)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this,findReq){
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int r) {
                        // The code passed in is ignored: success is always reported as 9223 and
                        // failure as 9224.
                        return super.getSuccessCode(9223);
                    }

                    @Override
                    public int onFailure(int r, String msg) {
                        return super.onFailure(9224, msg);
                    }
                });
    }
}

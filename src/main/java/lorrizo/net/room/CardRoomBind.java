/*
 * Sends a card bind request and reports the outcome through the callback given to the constructor.
 * initRequest creates the body and registers it with the base class, fillBindParams fills it from
 * a patient and a card, and doRequest posts it through RoomApi. The returned patient record goes
 * to the base callback, and success and failure each have their own fixed code.
 */
package lorrizo.net.room;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;

import lorrizo.net.req.room.CardRoomBindReq;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CardRoomBind extends ApiRequest {

    public CardRoomBind(ResultCallback callback){
        super(callback);
    }

    private CardRoomBindReq bindReq;
    @Override
    protected void initRequest() {
        bindReq=new CardRoomBindReq();
        setRequest(bindReq);
    }

    /**
     * This must run after initRequest, because bindReq is only created there. patRes must not be
     * null; its id becomes commpatId, and the hospital id is always the fixed value.
     */
    public void fillBindParams(IllPatRes patRes,String cardType,String cardId){
        bindReq.bookHosId="087202";
        bindReq.commpatId=patRes.id;
        bindReq.cardType=cardType;
        bindReq.cardNo =cardId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RoomApi.class)
                .bindCard(getHeaders(),bindReq)
                .enqueue(new ObjectCallback<MBaseResultObject<UserCommonPatRecord>>(this,bindReq){

                    @Override
                    public Object getResult(Response<MBaseResultObject<UserCommonPatRecord>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int r) {
                        // The incoming code is ignored, so success is always reported as 9225 and
                        // failure as 9226.
                        return super.getSuccessCode(9225);
                    }

                    @Override
                    public int onFailure(int r, String msg) {
                        return super.onFailure(9226, msg);
                    }
                });
    }
}

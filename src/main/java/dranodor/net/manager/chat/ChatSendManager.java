/*
 * Sends chat messages for one follow. setFollowId fixes the follow on the ChatSendReq built in
 * initRequest. Each setMessage or setMessageWithClientStr call fills the message fields and
 * immediately calls request, after which doRequest posts through ChatApi.sendChat. The reply's
 * FollowMessage is returned with the envelope's clientStr attached, and the same request object is
 * reused for every send.
 */
package dranodor.net.manager.chat;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.chat.ChatSendReq;
import dranodor.net.res.chat.FollowMessage;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能:发送消息
 */

public class ChatSendManager extends StringApiRequest {
    /**
     * Fields that a given call does not set keep their previous values. For example, followId is
     * set once and sent with every message.
     */
    private ChatSendReq sendReq;

    public ChatSendManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        sendReq=new ChatSendReq();
        setRequest(sendReq);
    }

    /**
     * Does not send. Call it before any setMessage call so the message carries the intended
     * followId.
     */
    public void setFollowId(String followId){
        sendReq.followId=followId;
    }

    /**
     * This sends right away. Any clientStr left from an earlier setMessageWithClientStr call is
     * cleared, so it is not sent again.
     */
    public void setMessage(String msgType,String msgContent,String requestTag,String duration){
        sendReq.clientStr=null;
        sendReq.msgContent=msgContent;
        sendReq.msgType=msgType;
        sendReq.duration=duration;
        request(requestTag);
    }

    /**
     * Sends at once with the given clientStr. The value stays in sendReq until the next setMessage
     * clears it or this method replaces it. For example, a text sent with clientStr "a1" comes
     * back with obj.clientStr taken from the reply envelope.
     */
    public void setMessageWithClientStr(String msgType, String msgContent, String clientStr,String requestTag,String duration){
        sendReq.msgContent=msgContent;
        sendReq.msgType=msgType;
        sendReq.duration=duration;
        sendReq.clientStr=clientStr;
        request(requestTag);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ChatApi api=retrofit.create(ChatApi.class);

        Call<MBaseResultObject<FollowMessage>> call=api.sendChat(getHeaders(),sendReq);
        // Unlike the other managers, the requestTag is passed on to ObjectCallback here, so the
        // tag given to setMessage reaches the callback as well.
        call.enqueue(new ObjectCallback<MBaseResultObject<FollowMessage>>(this,baseReq,requestTag) {
            @Override
            public Object getResult(Response<MBaseResultObject<FollowMessage>> response) {
                FollowMessage obj = response.body().obj;
                // clientStr sits on the envelope, not on obj, so it is copied across before the
                // message is returned.
                obj.clientStr = response.body().clientStr;
                return obj;
            }

            @Override
            public int getSuccessCode(int state) {
                // Success is reported as 103 and failure as 104, regardless of the state given.
                return super.getSuccessCode(103);
            }

            @Override
            public int onFailure(int state, String message) {
                return super.onFailure(104,message);
            }
        });
    }
}

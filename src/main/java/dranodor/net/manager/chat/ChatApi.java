/*
 * Declares the Retrofit calls for chat: listing a follow's messages page by page, sending a
 * message, and fetching the latest follow messages. Each posts its request body to "./" with
 * caller headers.
 */
package dranodor.net.manager.chat;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.chat.ChatListReq;
import dranodor.net.req.chat.ChatSendReq;
import dranodor.net.req.chat.LastChatReq;
import dranodor.net.res.chat.ChatRes;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 功能: 聊天的相关接口
 */
public interface ChatApi {
    /**
     * Returns ChatRes directly rather than an MBaseResultObject. ChatListManager reads its page.
     */
    @POST("./")
    Call<ChatRes> listChats(@HeaderMap Map<String, String> params, @Body ChatListReq req);

    /**
     * The envelope also carries a clientStr, which ChatSendManager copies onto the returned
     * FollowMessage.
     */
    @POST("./")
    Call<MBaseResultObject<FollowMessage>> sendChat(@HeaderMap Map<String, String> params,
                                                    @Body ChatSendReq req);

    //获取最后的跟随消息
    @POST("./")
    Call<MBaseResultObject<FollowMessageVo>> lastChats(@HeaderMap Map<String, String> params,
                                                       @Body LastChatReq req);
}

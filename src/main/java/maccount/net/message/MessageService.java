/*
 * Retrofit interface for the message-box calls. All three POST to the base URL ("./"), so the
 * service string in each body selects the server action. The page call's result is typed with
 * MessageBean, while both read calls return a String payload.
 */
package maccount.net.message;

import java.util.Map;

import maccount.net.req.message.MessageReadReq;
import maccount.net.res.message.MessageBean;

import modulebase.net.req.MBasePageReq;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MessageService {
    @POST("./")
    Call<MBaseResultObject<MessageBean>> fetchPage(@HeaderMap Map<String, String> headers, @Body MBasePageReq page);

    /**
     * 将消息标为已读传递messageId
     */
    @POST("./")
    Call<MBaseResultObject<String>> markRead(@HeaderMap Map<String, String> headers, @Body MessageReadReq page);

    /*** 将消息全部标为已读 ***/
    @POST("./")
    Call<MBaseResultObject<String>> readAll(@HeaderMap Map<String, String> headers, @Body MBaseReq page);
}

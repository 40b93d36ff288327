/*
 * Fetches the latest follow messages. initRequest builds a LastChatReq and registers it, and there
 * are no setters. doRequest posts it via ChatApi.lastChats and returns the list from the envelope,
 * without touching paging.
 */
package dranodor.net.manager.chat;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.chat.LastChatReq;
import dranodor.net.res.chat.FollowMessageVo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 获取最后的跟随消息
 */

public class LastChatManager extends StringApiRequest {
    /**
     * No field of this request is set by this class.
     */
    LastChatReq lastChatReq;

    public LastChatManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        lastChatReq=new LastChatReq();
        setRequest(lastChatReq);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ChatApi api=retrofit.create(ChatApi.class);

        Call<MBaseResultObject<FollowMessageVo>> call=api.lastChats(getHeaders(),lastChatReq);

        call.enqueue(new ObjectCallback<MBaseResultObject<FollowMessageVo>>(this,baseReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<FollowMessageVo>> response) {
                // Returns the list, not obj, so the result is a collection of FollowMessageVo. No
                // page is saved.
                return response.body().list;
            }

            @Override
            public int onFailure(int state, String message) {
                // Failure goes through super with 85792, while success returns 85791 directly
                // without calling super.getSuccessCode.
                return super.onFailure(85792,message);
            }

            @Override
            public int getSuccessCode(int state) {
                return 85791;
            }
        });
    }
}

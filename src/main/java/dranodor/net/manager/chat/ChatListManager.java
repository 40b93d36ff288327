/*
 * Loads chat history for one follow a page at a time. setFollowId resets paging and sets the
 * followId on the ChatListReq built in initRequest. doRequest posts it via ChatApi.listChats, and
 * each response's page is stored with setPage before the whole ChatRes is returned.
 */
package dranodor.net.manager.chat;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;

import dranodor.net.req.chat.ChatListReq;
import dranodor.net.res.chat.ChatRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 聊天记录需一页一页的加载
 */

public class ChatListManager extends StringApiRequest {
    private ChatListReq chatListReq;

    public ChatListManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        chatListReq=new ChatListReq();
        setRequest(chatListReq);
    }

    /**
     * resetPage runs on every call, even with the same followId, before the id is stored.
     */
    public void setFollowId(String followId){
        resetPage();
        chatListReq.followId=followId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ChatApi api=retrofit.create(ChatApi.class);

        Call<ChatRes> call=api.listChats(getHeaders(),chatListReq);
        // The callback is given the inherited baseReq rather than chatListReq.
        call.enqueue(new ObjectCallback<ChatRes>(this,baseReq) {
            @Override
            public Object getResult(Response<ChatRes> response) {
                ChatRes res=response.body();
                ChatListManager.this.setPage(res.page);
                return res;
            }

            @Override
            public int getSuccessCode(int state) {
                // Success is always reported as 100 and failure as 101, whatever state comes in.
                return super.getSuccessCode(100);
            }

            @Override
            public int onFailure(int state, String message) {
                return super.onFailure(101,message);
            }
        });
    }
}

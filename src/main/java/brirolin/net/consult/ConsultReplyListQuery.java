/*
 * Loads one page of chat messages for a consult. Unlike the other consult requests, it extends
 * StringApiRequest. setReplyListParams fills a ConsultReplyReq with the list service and clears
 * the reply fields, because ConsultReplySender uses the same body type to send messages. When the
 * response arrives, getResult records the page data on this request through setPage and then hands
 * back the message list.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.ConsultReplyReq;
import brirolin.net.res.details.ConsultReplyRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 查询问诊聊天内容列表
 */
public class ConsultReplyListQuery extends StringApiRequest {

    /**
     * Recreated on each initRequest, so setReplyListParams must be called again after any
     * re-initialisation.
     */
    private ConsultReplyReq replyListRequest;

    public ConsultReplyListQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        replyListRequest = new ConsultReplyReq();
        setRequest(replyListRequest);
    }

    public void setReplyListParams(String consultId, boolean isChoice) {
        replyListRequest.consultId = consultId;
        replyListRequest.service = "smarthos.consult.message.list.page";
        // Content and content type are nulled so that a list request never carries message fields.
        replyListRequest.replyContent = null;
        replyListRequest.isChoice = isChoice;
        replyListRequest.replyContentType = null;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<ConsultReplyRes>> call =
                retrofit.create(ConsultApi.class).queryConsultReply(getHeaders(), replyListRequest);
        call.enqueue(new ObjectCallback<MBaseResultObject<ConsultReplyRes>>(this, replyListRequest) {

            @Override
            public Object getResult(Response<MBaseResultObject<ConsultReplyRes>> response) {
                MBaseResultObject<ConsultReplyRes> result = response.body();
                // The page data is stored on the outer request before the list is returned, so
                // paging state is already updated when the result is delivered.
                ConsultReplyListQuery.this.setPage(result.page);
                return result.list;
            }

            @Override
            public int getSuccessCode(int code) {
                // Returns 705 directly without calling the base mapping, whereas onFailure routes
                // 706 through super.
                return 705;
            }

            @Override
            public int onFailure(int code, String error) {
                return super.onFailure(706, error);
            }

        });
    }

}

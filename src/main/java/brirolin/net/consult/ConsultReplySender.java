/*
 * Sends one chat message for a consult and returns the ConsultMessage the server gives back.
 * setReplyService picks the service and sets consultId. setReplyContent sets the text, clientStr
 * and content type. Both write into the body made in initRequest and must run before doRequest.
 * The clientStr echoed in the response envelope is copied onto the returned message, so the result
 * carries the same client string that was sent.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.ConsultReplyReq;
import brirolin.net.res.details.ConsultMessage;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 发送消息，收到的结果
 */
public class ConsultReplySender extends ApiRequest {

    private ConsultReplyReq replyRequest;

    public ConsultReplySender(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        replyRequest = new ConsultReplyReq();
        setRequest(replyRequest);
    }

    public void setReplyService(String consultId, String pictureType) {
        // "PLATFORMPIC" selects the platform reply service, and any other value, e.g. "ONE2ONE",
        // falls to the one-to-one service. A null pictureType throws a NullPointerException in the
        // string switch.
        switch (pictureType) {
            case "PLATFORMPIC":
                replyRequest.service = "smarthos.consult.platform.pic.reply";
                break;
            default:
                replyRequest.service = "smarthos.consult.one2one.pic.reply";
        }
        replyRequest.consultId = consultId;
    }

    public void setReplyContent(String content, String clientStr, String contentType) {
        replyRequest.replyContent = content;
        replyRequest.clientStr = clientStr;
        replyRequest.replyContentType = contentType;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<ConsultMessage>> call =
                retrofit.create(ConsultApi.class).queryConsultMessage(getHeaders(), replyRequest);
        // The method string is handed to ObjectCallback along with the request body.
        call.enqueue(new ObjectCallback<MBaseResultObject<ConsultMessage>>(this, replyRequest, method) {

            @Override
            public Object getResult(Response<MBaseResultObject<ConsultMessage>> response) {
                // clientStr comes from the envelope rather than from the message itself. It is
                // copied only when obj is non-null; a null obj is returned as is.
                ConsultMessage mess = response.body().obj;
                if (mess != null){
                    mess.clientStr = response.body().clientStr;
                }
                return mess;
            }

            @Override
            public int getSuccessCode(int code) {
                // Success is fixed at 703 with no base mapping; failure goes through super as 704.
                return 703;
            }

            @Override
            public int onFailure(int code, String error) {
                return super.onFailure(704, error);
            }

        });
    }
}

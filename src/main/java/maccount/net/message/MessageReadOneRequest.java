/*
 * Marks one message as read. initRequest builds a MessageReadReq with the read service,
 * setMessageId supplies which message, and doRequest posts it through MessageService.markRead and
 * returns the obj string. Success maps to code 806 and failure to 807, regardless of the codes
 * passed in.
 */
package maccount.net.message;

import maccount.net.req.message.MessageReadReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MessageReadOneRequest extends ApiRequest {
    private MessageReadReq readOneRequest;

    public MessageReadOneRequest(com.jalvalio.net.listener.ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        readOneRequest = new MessageReadReq();
        readOneRequest.service = "smarthos.system.messagebox.read";
        setRequest(readOneRequest);
    }

    /**
     * Writes into the body created by initRequest, so it must come after that call. If it is never
     * called, the body is sent with no messageId set.
     */
    public void setMessageId(String id) {
        readOneRequest.messageId = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(MessageService.class)
                .markRead(getHeaders(), readOneRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this, readOneRequest, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        // The reply's obj is a String, per the callback's type argument.
                        return response.body().obj;
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(807, message);
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(806);
                    }
                });
    }
}

/*
 * Pages through the message box. initRequest creates an MBasePageReq with the page service fixed.
 * doRequest posts it, records the returned paging info on this request and hands back the message
 * list. It extends StringApiRequest rather than ApiRequest, and it reports success and failure
 * under the fixed codes 800 and 801 whatever code arrives.
 */
package maccount.net.message;

import maccount.net.res.message.MessageBean;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.req.MBasePageReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MessagePageRequest extends StringApiRequest {

    private MBasePageReq pageRequest;

    public MessagePageRequest(com.jalvalio.net.listener.ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        pageRequest = new MBasePageReq();
        // setRequest runs before service is set, but the same object is registered, so the later
        // assignment still lands in the registered body.
        setRequest(pageRequest);
        pageRequest.service = "smarthos.system.messagebox.page";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(MessageService.class)
                .fetchPage(getHeaders(), pageRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<MessageBean>>(this, pageRequest, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MessageBean>> response) {
                        // The body is read once, so page and list come from the same response.
                        MBaseResultObject resultObject = response.body();
                        // Stores the server's paging state on the outer request, alongside the
                        // list returned on the next line.
                        MessagePageRequest.this.setPage(resultObject.page);
                        return resultObject.list;
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        // Replaces whatever failure code arrives with 801 before the base class
                        // handles it.
                        return super.onFailure(801, message);
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(800);
                    }
                });
    }
}

/*
 * Marks every message as read in one call. The body is a bare MBaseReq whose only set field is the
 * readall service, so no message ids are sent. doRequest posts it through MessageService.readAll
 * and returns the obj string from the reply. Success and failure are reported under the fixed
 * codes 818 and 819, which differ from the codes the page and single-read requests use.
 */
package maccount.net.message;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MessageReadAllRequest extends ApiRequest {

    private MBaseReq readAllRequest;

    public MessageReadAllRequest(com.jalvalio.net.listener.ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        readAllRequest = new MBaseReq();
        // The service is set before registration and nothing else needs filling, so this request
        // is complete once initRequest has run.
        readAllRequest.service = "smarthos.system.messagebox.readall";
        setRequest(readAllRequest);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(MessageService.class)
                .readAll(getHeaders(), readAllRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this, readAllRequest, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        // Swaps any incoming failure code for 819.
                        return super.onFailure(819, message);
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(818);
                    }
                });
    }
}

/*
 * Submits a DocPlus application through DocPlusApi.apply. initRequest creates and registers a
 * DocPlusApplyReq. fillApply and setAttachments then write the form fields and the attachment list
 * into that same object, and doRequest sends it. The reply's obj is returned, with success fixed
 * at 900 and failure at 901.
 */
package mmine.net.illness.plus;

import java.util.List;

import mmine.net.req.plus.DocPlusApplyReq;
import mmine.net.res.plus.DocPlusRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocPlusApplyTask extends ApiRequest {

    private DocPlusApplyReq req;
    public DocPlusApplyTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new DocPlusApplyReq();
        setRequest(req);
    }

    /**
     * 填写附件，空列表按null提交
     */
    public void setAttachments(List<String> attachments){
        // Example: an empty list becomes null, so the request carries no attachment list at all. A
        // null argument stays null, and a list of two paths is stored as given.
        if (attachments != null && attachments.size() == 0)
            attachments = null;
        // The caller's list object itself is stored, so changing that list before the send changes
        // what is sent.
        req.attaList=attachments;
    }

    /**
     * 填写表单
     */
    public void fillApply(String docId,String patId,String compatId,String description){
        // Parameters come in the order docId, patId, compatId, description. The assignments use a
        // different order, but each value goes to the field of the same name.
        req.compatId=compatId;
        req.docId=docId;
        req.description=description;
        req.patId=patId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(DocPlusApi.class)
                .apply(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<DocPlusRes>>(this,req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DocPlusRes>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int count) {
                        // The count argument is ignored; 900 is always passed up.
                        return super.getSuccessCode(900);
                    }

                    @Override
                    public int onFailure(int errorCode, String errorString) {
                        // The incoming errorCode is discarded in favour of 901, and only the
                        // message is kept.
                        return super.onFailure(901, errorString);
                    }
                });
    }
}

/*
 * Reads a configuration entry through ApplyApi.purpose, chosen by configKey and moduleType.
 * initRequest creates and registers one PurposeReq. loadCopyInfo or loadAttentions then fill it in
 * place without calling setRequest again. The reply's obj, a PurposeConfigRes, is the result,
 * reported with the default callback codes.
 */
package mmine.net.illness.apply;

import mmine.net.req.mailing.PurposeReq;
import mmine.net.res.mailing.PurposeConfigRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PurposeTask extends ApiRequest {
    PurposeReq req;
    public PurposeTask(ResultCallback resultCallback) {
        super(resultCallback);
    }
    /**
     * Needs req from initRequest, since it writes straight into that object. hosId is set only
     * here.
     */
    public void loadCopyInfo(String hosId){
        req.configKey="MEDICAL_COPY_INFO";
        req.moduleType="MEDICAL_RECORD";
        req.hosId=hosId;
    }
    /**
     * hosId is left as it was, so if loadCopyInfo ran earlier on this task, its hospital id stays
     * in the request.
     */
    public void loadAttentions(){
        req.configKey="MEDICAL_ATTENTIONS";
        req.moduleType="MEDICAL_RECORD";
    }

    @Override
    protected void initRequest() {
        req=new PurposeReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(ApplyApi.class)
                .purpose(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<PurposeConfigRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<PurposeConfigRes>> response) {
                        return response.body().obj;
                    }
                });
    }
}

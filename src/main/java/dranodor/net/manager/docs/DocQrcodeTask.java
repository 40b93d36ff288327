/*
 * Submits a scanned doctor QR code value through DocFollowApi.scanDoctorQrcode. It passes the
 * response's obj, a string, to the callback rather than a list.
 */
package dranodor.net.manager.docs;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.docs.DocIDReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述:扫描医生二维码
 */
public class DocQrcodeTask extends ApiRequest {

    /**
     * Package-private, unlike the other tasks' request fields, and recreated on every initRequest
     * call.
     */
    DocIDReq qrcodeReq;

    public DocQrcodeTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        qrcodeReq = new DocIDReq();
        setRequest(qrcodeReq);
    }

    /**
     * Call this after initRequest, because a fresh request from a later initRequest drops the
     * value.
     */
    public void setQrcode(String qrcodeval) {
        qrcodeReq.qrcodeval = qrcodeval;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(DocFollowApi.class)
                .scanDoctorQrcode(getHeaders(), qrcodeReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<String>>(this, qrcodeReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                return response.body().obj;
            }
        });
    }
}

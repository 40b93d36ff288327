/*
 * Sends an ID document image for recognition. recognizeIdCard fills the shared request object with
 * a service name chosen by document type, adds the Base64 image, and calls the base request().
 * doRequest posts that same object through CertificationApi.verifyIdCard. The response's obj
 * payload goes to the base callback, with fixed codes in place of the incoming success and failure
 * codes.
 */
package com.brabetix.net.certification;

import com.brabetix.net.req.certification.IdCardReq;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;
import modulebase.util.ToastUtils;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 证件识别
 */
public class IdCardCertifier extends ApiRequest {
    /**
     * Created in initRequest and reused for every call, so each recognition overwrites the
     * previous service and image.
     */
    private IdCardReq request;

    public IdCardCertifier(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new IdCardReq();
        setRequest(request);
    }

    /**
     * Precondition: initRequest has already set request, otherwise the field is null here. An
     * unknown type such as "US" shows a toast and returns without sending anything.
     */
    public void recognizeIdCard(String type,String imageBase64){
        switch (type) {
            case "CN":
                request.service = "smarthos.system.baidu.idcardorc";
                break;
            case "TW":
                request.service = "smarthos.system.baidu.taiwanorc";
                break;
            case "PASSPORT":
                request.service = "smarthos.system.baidu.passportorc";
                break;
            case "HK":
                request.service = "smarthos.system.baidu.hkorc";
                break;
            default:
                ToastUtils.showToast("不能识别的证件类型");
                return;
        }

        request.imageBase64 = imageBase64;
        request();
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        retrofit.create(CertificationApi.class).verifyIdCard(getHeaders(),request).enqueue(new ObjectCallback<MBaseResultObject<IllPatRes>>(this,request) {
            @Override
            public Object getResult(Response<MBaseResultObject<IllPatRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(132);
            }

            @Override
            public int onFailure(int code, String msg) {
                return super.onFailure(133,msg);
            }
        });
    }
}

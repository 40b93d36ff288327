/*
 * Submits payment for an application through ApplyApi.applyPay. initRequest creates the
 * ApplyPayReq and fixes its service name. submitPay then sets the id, registers the request and
 * sets the pay type. The String in the reply's obj is the result, with success reported as 100 and
 * failure as 101.
 */
package mmine.net.illness.apply;

import mmine.net.req.mailing.ApplyPayReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyPayTask extends ApiRequest {

    private ApplyPayReq req;

    public ApplyPayTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req=new ApplyPayReq();
        // Set once here and never touched by submitPay, so repeated submits from one task keep
        // this value.
        req.service="smarthos.medical.record.send.apply.pay";
    }
    public void submitPay(String id,boolean payType){
        req.id=id;
        // doRequest sends the req field itself, so the pay type set on the next line is included
        // even though it comes after setRequest.
        setRequest(req);
        req.setPayType(payType);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(ApplyApi.class)
                .applyPay(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this,req,baseUrl) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int count) {
                        return super.getSuccessCode(100);
                    }

                    @Override
                    public int onFailure(int errorCode, String errorString) {
                        return super.onFailure(101, errorString);
                    }
                });
    }
}

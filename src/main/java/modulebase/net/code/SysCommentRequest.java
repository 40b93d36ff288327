/*
 * Fetches one system text chosen by key. initRequest builds an empty SysCommentReq, and one of the
 * setter methods then puts a fixed key into it. doRequest posts the request through CaptchaApi and
 * passes on the body's obj string. Success is reported with code 6200 and failure with code 6301.
 */
package modulebase.net.code;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.code.SysCommentReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 系统说明
 */

public class SysCommentRequest extends ApiRequest {

    private SysCommentReq request;

    public SysCommentRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
         // A fresh request is built each time, so a key set before initRequest runs is lost;
         // set the key afterwards.
         request=new SysCommentReq();
        setRequest(request);
    }

    /**
     * modulebase.net.req.code.SysCommentReq
     * 客服会话服务协议:CONSULT_SERVICE_AGREEMENT
     * 4)	医院客服电话：HOS_TEL_NUM
     * 5)	煎药费用：DECOCTING_PRICE
     * 6)	系统所用证件类型：SYS_CARD_TYPE
     * 8)	取药说明：TAKE_MEDICINE
     * 10)	外配状态说明：EXTERNAL_HOS_CONPRE_STATUS
     * */
    public void setConsultAgreementKey(){
        // Each setter writes into request, so initRequest must have built it first, or this
        // throws.
        request.key ="CONSULT_SERVICE_AGREEMENT";
    }
    public void setHosTelNumKey(){
        request.key ="HOS_TEL_NUM";
    }
    public void setDecoctingPriceKey(){
        request.key ="DECOCTING_PRICE";
    }
    public void setSysCardTypeKey(){
        request.key ="SYS_CARD_TYPE";
    }
    public void setTakeMedicineKey(){
        request.key ="TAKE_MEDICINE";
    }
    public void setExternalHosStatusKey(){
        request.key ="EXTERNAL_HOS_CONPRE_STATUS";
    }
    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(CaptchaApi.class).fetchSysComment(getHeaders(),request).
                enqueue(new ObjectCallback<MBaseResultObject<String>>(this,request,baseUrl) {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
               // The body's obj string is the result passed on.
               return response.body().obj;
            }

            @Override
            public int getSuccessCode(int resultCode) {
                // The incoming code is ignored and 6200 is always reported on success.
                return super.getSuccessCode(6200);
            }

            @Override
            public int onFailure(int resultCode, String errorMsg) {
                // Failure always reports 6301, with the error message kept.
                return super.onFailure(6301,errorMsg);
            }
             });
    }
}

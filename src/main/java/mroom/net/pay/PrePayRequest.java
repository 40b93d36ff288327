/*
 * Prepares a payment: one of two setters fills a fresh PrePayReq with patient, org and visit data
 * plus a service name, and doRequest posts it through PayApi.prePay. The reply's obj, an
 * MRoomPayData, goes to the caller with flags 2367 and 2368.
 */
package mroom.net.pay;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.pay.PrePayReq;
import mroom.ui.bean.MRoomPayData;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PrePayRequest extends ApiRequest {
    private PrePayReq req;

    public PrePayRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req=new PrePayReq();
        setRequest(req);
    }

    /**
     * Ordinary order path: sends the register id as numid, the order id, and isWlmz "0".
     */
    public void setPrePayParams(String certNumber, String orgCode, String appointDoctorRegisterId, String patId, String orderId, String socialCard){
        req.patid = certNumber;
        req.orgid = orgCode;
        req.numid = appointDoctorRegisterId;
        req.patid = certNumber;
        req.patvisitid = patId;
        req.orderid = orderId;
        req.jzkh = socialCard;
        req.isWlmz ="0";
        req.service = "smarthos.yygh.apiOrderService.prePayment";
    }

    /**
     * The other path puts the register id in patnumid, sets no order id or isWlmz, and uses
     * wlmzPayRegister. Because initRequest builds a fresh req, fields from the other setter do not
     * carry over.
     */
    public void setWlmzPayParams(String certNumber, String orgCode, String appointDoctorRegisterId, String patId, String socialCard) {
        req.patid = certNumber;
        req.orgid = orgCode;
        req.patnumid = appointDoctorRegisterId;
        req.patvisitid = patId;
        req.jzkh = socialCard;
        req.service = "smarthos.yygh.apiOrderService.wlmzPayRegister";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(PayApi.class)
                .prePay(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<MRoomPayData>>(this,req,s){
                    @Override
                    public int getSuccessCode(int flag) {
                        return super.getSuccessCode(2367);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(2368, errorMessage);

                    }

                    @Override
                    public Object getResult(Response<MBaseResultObject<MRoomPayData>> response) {
                        // Returns the single obj from the wrapper rather than a list.
                        return response.body().obj;
                    }
                });

    }

}

/*
 * Places an ordinary registration order. setRegister fills the OrderReq from initRequest with
 * patient, visit and schedule ids and a fixed service name, and doRequest posts it through
 * RegisteredService.getOrder. The callback gets the single obj field of the reply, a BookOrderVo,
 * and success and failure are passed up as fixed codes.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.OrderReq;
import mhos.net.res.registered.BookOrderVo;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.util.Logger;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderRequest extends ApiRequest {


    private OrderReq req;

    public OrderRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new OrderReq();
        setRequest(req);
    }

    /**
     * Each call overwrites the seven string fields given plus service, and writes a line at error
     * level through Logger with a fixed tag.
     */
    public void setRegister(int type, String patnumid, String orgid, String patid, String patvisitid, String jzkh, String patschid, String visittime) {
        req.orgid = orgid;
        req.patid = patid;
        req.patvisitid = patvisitid;
        req.jzkh = jzkh;
        req.patschid = patschid;
        req.visittime = visittime;
        req.service = "smarthos.yygh.apiOrderService.register";
        req.patnumid = patnumid;
        Logger.logError("普通挂号", "==============");
    }


    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(RegisteredService.class).getOrder(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<BookOrderVo>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<BookOrderVo>> response) {
                        return response.body().obj;
                    }

                    // Failure is passed up as 101 and success as 100, whatever code arrives.
                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(101, message);
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(100);
                    }
                });

    }
}

/*
 * Places a registration order: initRequest creates an OrderReq and passes it to setRequest, and
 * setOrderParams fills the patient and organisation fields, then picks the service and the number
 * field from typeGh. doRequest posts the request through RegistrationService.bookOrder and returns
 * the body's obj.
 */
package mroom.net.registration2;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.util.Logger;

import mroom.net.req.registered.OrderReq;
import mroom.net.res.registered.BookOrderVo;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderTask extends ApiRequest {

    public OrderTask(ResultCallback callback) {
        super(callback);
    }

    private OrderReq req;

    @Override
    protected void initRequest() {
        req = new OrderReq();
        setRequest(req);
    }

    public void setOrderParams(int typeGh, String number, String orgId, String patientId, String patientVisitId, String jzkh) {
        req.orgid = orgId;
        req.patid = patientId;
        req.patvisitid = patientVisitId;
        req.jzkh = jzkh;
        // typeGh 1 selects the same-day service and puts number in numid, and 2 selects the
        // ordinary registration service and puts it in patnumid. Any other value sets neither the
        // service nor the number, so the request keeps whatever it already held.
        if (typeGh == 1) {
            req.service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";//当天挂号
            req.numid = number;
            Logger.logError("当天挂号", "==============");
        }
        if (typeGh == 2) {
            req.service = "smarthos.yygh.apiOrderService.register";//普通挂号
            req.patnumid = number;
            Logger.logError("普通挂号", "==============");
        }


    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).bookOrder(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<BookOrderVo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<BookOrderVo>> response) {
                return response.body().obj;
            }
        });
    }
}

/*
 * Lists appointment bookings in one of three modes: today's orders, bookings by schedule type, or
 * the booking for a specific order. Each setter fills a shared OrderNumberReq and sets its service
 * string. The same "./" endpoint is used for every mode, so the service string is what
 * distinguishes them. doRequest posts the body, stores the response's page on this request and
 * returns the list.
 */
package mhos.net.order;

import mhos.net.req.order.OrderNumberReq;
import mhos.net.res.registered.GhBespeakList;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBasePage;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderListRequest extends StringApiRequest {
    private OrderNumberReq numberRequest;

    public OrderListRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        numberRequest = new OrderNumberReq();
        setRequest(numberRequest);
    }

    /**
     * Sets only hosId, patid and service. Fields written by an earlier setter on this instance,
     * such as idcard or schtype, stay in the body and are sent too.
     */
    public void setTodayOrderParams(String hosId, String patid) {
        numberRequest.hosId = hosId;
        numberRequest.patid = patid;
        numberRequest.service = "smarthos.yygh.apiOrderService.todayOrderList";
    }

    /**
     * Differs from setBespeakTypeTwo only in sending schtype "1" instead of "2". Both use the
     * ghBespeakList service.
     */
    public void setBespeakTypeOne(String hzid, String idcard) {
        numberRequest.idcard = idcard;
        numberRequest.hzid = hzid;
        numberRequest.schtype = "1";
        numberRequest.service = "smarthos.yygh.apiOrderService.ghBespeakList";
    }

    public void setBespeakTypeTwo(String hzid, String idcard) {
        numberRequest.idcard = idcard;
        numberRequest.hzid = hzid;
        numberRequest.schtype = "2";
        numberRequest.service = "smarthos.yygh.apiOrderService.ghBespeakList";
    }

    /**
     * Selects a single booking by order id and id, under the same ghBespeakList service as the
     * schedule-type queries.
     */
    public void setBespeakByOrder(String orgid, String hzid, String orderid, String id) {
        numberRequest.orderid = orderid;
        numberRequest.orgid = orgid;
        numberRequest.hzid = hzid;
        numberRequest.id = id;
        numberRequest.service = "smarthos.yygh.apiOrderService.ghBespeakList";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        // Built without the encrypt argument, unlike the cancel and take requests.
        retrofit.create(OrderApi.class)
                .getBespeakList(getHeaders(), numberRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<GhBespeakList>>(this, numberRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<GhBespeakList>> response) {
                        MBaseResultObject resultObject = response.body();
                        MBasePage page = resultObject.page;
                        // The page is recorded on the outer request before the list is returned,
                        // so paging state is updated as part of extracting the result.
                        OrderListRequest.this.setPage(page);
                        return resultObject.list;
                    }

                    @Override
                    public int getSuccessCode(int errType) {
                        // Success always maps to code 2228 and failure to 2227, overriding the
                        // incoming errType.
                        return super.getSuccessCode(2228);
                    }

                    @Override
                    public int onFailure(int errType, String message) {
                        return super.onFailure(2227, message);
                    }
                });
    }

}

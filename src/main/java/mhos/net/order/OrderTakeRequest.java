/*
 * Takes a booked appointment number and fetches its pre-payment information. initRequest creates
 * the OrderTakeReq body. setTakeParams copies the needed identifiers from a GhBespeakList booking
 * into that body. doRequest posts it through OrderApi.getPrePayment with the encrypt string and
 * returns the single PrePayMentXx obj, under fixed success and failure codes.
 */
package mhos.net.order;

import mhos.net.req.order.OrderTakeReq;
import mhos.net.res.order.PrePayMentXx;
import mhos.net.res.registered.GhBespeakList;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderTakeRequest extends StringApiRequest {
    private OrderTakeReq takeRequest;

    public OrderTakeRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        takeRequest = new OrderTakeReq();
        setRequest(takeRequest);
    }

    /**
     * The booking's fields are renamed as they are copied: hzid goes into patid, jzrid into
     * patvisitid, and the booking's patid into jzkh. bespeak must be non-null.
     */
    public void setTakeParams(GhBespeakList bespeak) {
        takeRequest.orgid = bespeak.orgid;
        takeRequest.numid = bespeak.numid;
        takeRequest.patid = bespeak.hzid;
        takeRequest.patvisitid = bespeak.jzrid;
        takeRequest.orderid = bespeak.orderid;
        takeRequest.jzkh = bespeak.patid;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        // Passes encrypt to the callback, as OrderCancelRequest does.
        retrofit.create(OrderApi.class)
                .getPrePayment(getHeaders(), takeRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<PrePayMentXx>>(this, takeRequest, encrypt) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<PrePayMentXx>> response) {
                        // Returns the wrapper's obj, which is a single pre-payment record.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int errType) {
                        // Success always reports code 189 and failure 190.
                        return super.getSuccessCode(189);
                    }

                    @Override
                    public int onFailure(int errType, String message) {
                        return super.onFailure(190, message);
                    }
                });
    }
}

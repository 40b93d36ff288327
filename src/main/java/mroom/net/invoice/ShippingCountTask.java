/*
 * Asks the server for a shipping count: initRequest builds a plain MBaseReq with the shipping
 * count service name already set, so no setter call is needed, and doRequest posts it through
 * InvoiceService.countInvoices and returns the Integer in the body's obj field.
 */
package mroom.net.invoice;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ShippingCountTask extends ApiRequest {
    /**
     * Package-private, and only the service name is written into it.
     */
    MBaseReq req;

    public ShippingCountTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new MBaseReq();
        req.service = "smarthos.online.shipping.shipping.count";
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(InvoiceService.class).countInvoices(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<Integer>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<Integer>> response) {
                return response.body().obj;
            }
        });
    }
}

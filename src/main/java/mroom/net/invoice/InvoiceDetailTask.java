/*
 * Fetches the detail of one prescription invoice: initRequest creates the request body and hands
 * it to setRequest, setInvoiceId fills it, and doRequest posts it through
 * InvoiceService.getInvoiceDetail with Retrofit's asynchronous enqueue and takes the list field
 * from the response body.
 */
package mroom.net.invoice;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.prescription.PrescriptionsDetailsReq;
import mroom.net.res.prescription.InvoiceDetailInfo;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

//获取处方发票详细信息
public class InvoiceDetailTask extends ApiRequest {
    /**
     * Created in initRequest, so setInvoiceId must run only after the base class has called
     * initRequest, or req is null.
     */
    private PrescriptionsDetailsReq req;

    public InvoiceDetailTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new PrescriptionsDetailsReq();
        setRequest(req);
    }

    public void setInvoiceId(String invID) {
        // The organisation id is a fixed string, so every detail request carries the same one
        // whichever invoice is asked for.
        req.orgid = "087202";
        req.invID = invID;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(InvoiceService.class).getInvoiceDetail(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<InvoiceDetailInfo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<InvoiceDetailInfo>> response) {
                // The detail call reads the body's list field, not obj.
                return response.body().list;
            }
        });
    }
}

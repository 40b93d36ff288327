/*
 * Requests the invoice list for one patient visit: initRequest makes a PrescriptionsReq and passes
 * it to setRequest, setInvoiceQuery writes the service name and the patient identifiers into it,
 * and doRequest sends it asynchronously through InvoiceService.getInvoices and takes the list from
 * the response body.
 */
package mroom.net.invoice;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.InvoiceInfo;

import mroom.net.req.prescription.PrescriptionsReq;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

//获取处方发票列表
public class InvoiceListTask extends ApiRequest {
    /**
     * Set in initRequest; setInvoiceQuery writes into it, so it must be called after initRequest.
     */
    private PrescriptionsReq req;

    public InvoiceListTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new PrescriptionsReq();
        setRequest(req);
    }

    /**
     * [patid]            就诊ID
     * [patvisitid]	      就诊流次
     * [hosid]            机构ID
     * [hosPatid]         患者Ucid
     */
    public void setInvoiceQuery(String patid, String patvisitid, String hosPatid, String hosid) {
        // The service name is set here, not in initRequest, so it is written only when the query
        // is filled in.
        req.service = "smarthos.online.invoice.list";
        // hosid is the fourth argument and hosPatid the third, the reverse of their order in the
        // list above, so callers must go by the signature.
        req.hosid = hosid;
        req.patid = patid;
        req.patvisitid = patvisitid;
        req.hosPatid = hosPatid;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(InvoiceService.class).getInvoices(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<InvoiceInfo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<InvoiceInfo>> response) {
                return response.body().list;
            }
        });
    }
}

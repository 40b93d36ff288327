/*
 * Fetches a patient's unpaid invoices: initRequest creates a PrescriptionsReq and passes it to
 * setRequest, setPatientIdentity fills in the service name, the hospital and the identity card
 * details, and doRequest posts it through InvoiceService.getUnpaidInvoices and takes the list out
 * of the response body.
 */
package mroom.net.invoice;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.prescription.PrescriptionsReq;
import mroom.net.res.prescription.InvoiceUnpaidInfo;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class UnpaidInvoiceTask extends ApiRequest {
    private PrescriptionsReq req;

    public UnpaidInvoiceTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new PrescriptionsReq();
        setRequest(req);
    }

    public void setPatientIdentity(String hosId, String idcard, String idcardtype, String hosPatid) {
        req.service = "smarthos.yygh.ApiInvoiceService.getUnpaid";
        // Writes hosId, a different field of PrescriptionsReq from the hosid that InvoiceListTask
        // sets, together with the identity card number and its type in place of visit ids.
        req.hosId = hosId;
        req.idcard = idcard;
        req.idcardtype = idcardtype;
        req.hosPatid = hosPatid;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(InvoiceService.class).getUnpaidInvoices(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<InvoiceUnpaidInfo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<InvoiceUnpaidInfo>> response) {
                return response.body().list;
            }
        });
    }
}

/*
 * Submits a new express shipment for an invoice. setExpressInfo copies patient, invoice and
 * address fields into the ExpressAddReq created by initRequest, and doRequest posts it through
 * ExpressApi.addExpress. The whole MBaseResult body is returned, and success is reported with code
 * 900.
 */
package lorrizo.net.express;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.express.ExpressAddReq;
import lorrizo.net.req.express.InvoiceInfo;
import lorrizo.net.res.express.ExpressAddrRes;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 快递添加
 */
public class ExpressAddTask extends ApiRequest {

    public ExpressAddTask(ResultCallback callback) {
        super(callback);
    }

    private ExpressAddReq request;


    @Override
    protected void initRequest() {
        request = new ExpressAddReq();
        setRequest(request);

    }

    /**
     * Each call overwrites all nine fields and sets shippingStatus to SHIPPING. All three
     * arguments are dereferenced, so a null argument throws NullPointerException.
     */
    public void setExpressInfo(IllPatRes patRes, InvoiceInfo invoiceInfo, ExpressAddrRes addrRes) {
        request.compatName = patRes.commpatName;
        request.patId = patRes.patId;
        request.medicalRecordNo = patRes.getCompatRecordNumber();
        request.invoiceNo = invoiceInfo.invNo;
        request.invoiceType = invoiceInfo.invoiceTypeI;
        request.shippingStatus = "SHIPPING";
        request.shippingName = addrRes.name;
        request.shippingMobile = addrRes.mobile;
        request.addressId = addrRes.id;


    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).addExpress(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResult>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResult> response) {
                        return response.body();

                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        // The incoming cmd is ignored, and the fixed 900 is always handed to the
                        // base implementation.
                        return super.getSuccessCode(900);
                    }

                });

    }
}

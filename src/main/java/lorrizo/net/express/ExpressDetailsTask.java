/*
 * Fetches the shipment details for one invoice. setInvoiceNo fills the ExpressDetailsReq created
 * in initRequest, and doRequest posts it through ExpressApi.queryExpressDetails. Only the
 * wrapper's single obj is returned, never its list, and success is reported as 1000.
 */
package lorrizo.net.express;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.ExpressDetailsReq;
import lorrizo.net.res.express.ExpressRes;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

/**
 * 快递详情
 */
public class ExpressDetailsTask extends ApiRequest {

    public ExpressDetailsTask(ResultCallback callback) {
        super(callback);
    }

    private ExpressDetailsReq request;


    @Override
    protected void initRequest() {
        request = new ExpressDetailsReq();
        setRequest(request);

    }
    /**
     * This must run after initRequest, because it writes into the request object that method
     * creates.
     */
    public void setInvoiceNo(String invoiceNo){
        request.invoiceNo = invoiceNo;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).queryExpressDetails(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<ExpressRes>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ExpressRes>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        return super.getSuccessCode(1000);
                    }
                });

    }
}

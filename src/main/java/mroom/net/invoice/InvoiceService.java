/*
 * Declares the Retrofit calls that the invoice and shipping tasks use; each method takes a
 * caller-supplied header map and a request object as the body. Every method posts to the same
 * relative path, so the methods differ only in body type and expected result type.
 */
package mroom.net.invoice;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.InvoiceInfo;

import mroom.net.req.prescription.PrescriptionsDetailsReq;
import mroom.net.req.prescription.PrescriptionsReq;
import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.net.res.prescription.InvoiceUnpaidInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The tasks tell the operations apart by the service name they put into each body, since the path
 * never changes.
 */
public interface InvoiceService {
    //获取发票列表
    @POST("./")
    Call<MBaseResultObject<InvoiceInfo>> getInvoices(@HeaderMap Map<String, String> headerMap, @Body PrescriptionsReq req);

    //获取门急诊发票列表
    @POST("./")
    Call<MBaseResultObject<InvoiceUnpaidInfo>> getUnpaidInvoices(@HeaderMap Map<String, String> headerMap, @Body PrescriptionsReq req);

    /**
     * Returns a single Integer in the result wrapper, which ShippingCountTask reads from obj.
     */
    @POST("./")
    Call<MBaseResultObject<Integer>> countInvoices(@HeaderMap Map<String, String> headerMap, @Body MBaseReq req);

    //获取处方发票详细信息
    @POST("./")
    Call<MBaseResultObject<InvoiceDetailInfo>> getInvoiceDetail(@HeaderMap Map<String, String> headerMap, @Body PrescriptionsDetailsReq req);
}

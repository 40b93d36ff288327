/*
 * Declares the Retrofit calls for item payment: pre-settlement, payment details, the payment
 * check, the unpaid-items list and payment confirmation. Every call posts its request object, with
 * a header map, to the base URL.
 */
package mhos.net.pay;

import java.util.Map;

import mhos.net.req.pay.ProjectPayAccountReq;
import mhos.net.req.pay.ProjectPayCompleteReq;
import mhos.net.req.pay.ProjectPayDetailsReq;
import mhos.net.req.pay.ProjectPayReq;
import mhos.net.req.pay.ProjectPayUnpaidReq;
import mhos.net.res.pay.ConfirmPayInfo;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.net.res.paydata.ClinicPayPreSettlement;
import mhos.net.res.paydata.PayInfo;
import mhos.net.res.paydata.ProjectPayRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ProjectPayApi {
    @POST("./")
    Call<MBaseResultObject<ClinicPayPreSettlement>> getPreSettlement(
            @HeaderMap Map<String, String> headerMap,
            @Body ProjectPayAccountReq payAccountReq
    );

    @POST("./")
    Call<MBaseResultObject<PayInfo>> getPayInfo(
            @HeaderMap Map<String, String> headerMap,
            @Body ProjectPayDetailsReq detailsReq
    );

    /**
     * This is the only call here that is not wrapped in MBaseResultObject. It parses the whole
     * response into PayEaxmineRes.
     */
    @POST("./")
    Call<PayEaxmineRes> getPayExamine(
            @HeaderMap Map<String, String> headerMap,
            @Body ProjectPayReq payReq
    );

    @POST("./")
    Call<MBaseResultObject<ProjectPayRes>> getUnpaidList(
            @HeaderMap Map<String, String> headerMap,
            @Body ProjectPayUnpaidReq unpaidReq
    );

    /**
     * Confirmation still uses the MBaseResultObject wrapper, and its caller reads the list field
     * from it.
     */
    @POST("./")
    Call<MBaseResultObject<ConfirmPayInfo>> getPayConfirm(
            @HeaderMap Map<String, String> headerMap,
            @Body ProjectPayCompleteReq completeReq
    );
}

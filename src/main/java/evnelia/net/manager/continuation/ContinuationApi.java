package evnelia.net.manager.continuation;

import java.util.Map;

import evnelia.net.req.continuation.AddContinuationReq;
import evnelia.net.req.continuation.ContinuationCompleteReq;
import evnelia.net.req.continuation.ContinuationInfoReq;
import evnelia.net.req.continuation.ContinuationUnPaiedsReq;
import evnelia.net.req.continuation.ContinuationsReq;
import evnelia.net.req.continuation.DrugDeliveryReq;
import evnelia.net.res.continuation.ContinuationDetailsRes;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The renewal (续方) calls. All post to the base URL; the body's service field picks the operation.
 */
public interface ContinuationApi {

    //续方列表
    @POST("./")
    Call<MBaseResultObject<ContinuationsRes>> fetchContinuations(@HeaderMap Map<String, String> headers, @Body ContinuationsReq body);

    //续方详情
    @POST("./")
    Call<MBaseResultObject<ContinuationDetailsRes>> fetchContinuationInfo(@HeaderMap Map<String, String> headers, @Body ContinuationInfoReq body);

    //申请续方
    @POST("./")
    Call<MBaseResultObject<ContinuationsRes>> addContinuation(@HeaderMap Map<String, String> headers, @Body AddContinuationReq body);

    //续方邮寄
    @POST("./")
    Call<MBaseResultObject<ContinuationsRes>> deliverContinuation(@HeaderMap Map<String, String> headers, @Body DrugDeliveryReq body);

    //确认收货
    @POST("./")
    Call<MBaseResultObject<ContinuationsRes>> completeContinuation(@HeaderMap Map<String, String> headers, @Body ContinuationCompleteReq body);

    //未支付处方
    @POST("./")
    Call<MBaseResultObject<PrescriptionsHosRes>> fetchUnPaieds(@HeaderMap Map<String, String> headers, @Body ContinuationUnPaiedsReq body);
}

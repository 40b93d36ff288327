/*
 * Retrofit declarations for the application operations: add, pay, cancel, configuration lookup,
 * list and details. Each method sends its request object as the body, with headers supplied by the
 * caller. Every method posts to the same relative path "./", so the URL is the Retrofit base URL
 * itself. Only the body and the return type tell the calls apart.
 */
package mmine.net.illness.apply;

import java.util.Map;

import mmine.net.req.mailing.ApplyAddReq;
import mmine.net.req.mailing.ApplyCancelReq;
import mmine.net.req.mailing.ApplyDetailsReq;
import mmine.net.req.mailing.ApplyPayReq;
import mmine.net.req.mailing.MyapplyListReq;
import mmine.net.req.mailing.PurposeReq;
import mmine.net.res.mailing.MyapplyListRes;
import mmine.net.res.mailing.PurposeConfigRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApplyApi {
    //提交申请
    @POST("./")
    Call<MBaseResultObject<MyapplyListRes>> applyAdd(@HeaderMap Map<String, String> headers, @Body ApplyAddReq req);

    //提交支付
    @POST("./")
    Call<MBaseResultObject<String>> applyPay(@HeaderMap Map<String, String> headers, @Body ApplyPayReq req);
    //取消申请
    @POST("./")
    Call<MBaseResultObject<String>> applyCancel(@HeaderMap Map<String, String> headers, @Body ApplyCancelReq req);
    //申请配置信息
    @POST("./")
    Call<MBaseResultObject<PurposeConfigRes>> purpose(@HeaderMap Map<String, String> headers, @Body PurposeReq req);
    //我的申请列表

    @POST("./")
    Call<MBaseResultObject<MyapplyListRes>> myApplyList(@HeaderMap Map<String, String> headers, @Body MyapplyListReq req);
    //申请详情

    @POST("./")
    Call<MBaseResultObject<MyapplyListRes>> applyDetails(@HeaderMap Map<String, String> headers, @Body ApplyDetailsReq req);
}

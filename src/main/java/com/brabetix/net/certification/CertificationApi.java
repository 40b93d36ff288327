/*
 * Declares two Retrofit POST calls that both target the base URL itself ("./") and differ only in
 * body and response types; the caller supplies the headers as a map.
 */
package com.brabetix.net.certification;

import com.brabetix.net.req.certification.IdCardReq;
import com.brabetix.net.req.certification.RealNameAuthReq;
import com.brabetix.net.res.RealNameAuthRes;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CertificationApi {
    // 实名认证
    @POST("./")
    Call<RealNameAuthRes> verifyRealName(@HeaderMap Map<String, String> map, @Body RealNameAuthReq authReq);

    // 证件识别
    @POST("./")
    Call<MBaseResultObject<IllPatRes>> verifyIdCard(@HeaderMap Map<String, String> map, @Body IdCardReq idCardReq);
}

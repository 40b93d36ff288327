/*
 * Declares two Retrofit calls, fetching a doctor card and choosing a doctor, which take the same
 * DocCardReq body and return a DocCardRes envelope. Both post to "./", and the managers set a
 * different service string on each request.
 */
package dranodor.net.manager.card;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.card.DocCardReq;
import dranodor.net.res.card.DocCardRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 功能:获取卡片信息
 */
public interface CardApi {
    @POST("./")
    Call<MBaseResultObject<DocCardRes>> getDocCard(@HeaderMap Map<String, String> params,
                                                   @Body DocCardReq req);

    //选定专家
    @POST("./")
    Call<MBaseResultObject<DocCardRes>> chooseDoc(@HeaderMap Map<String, String> params,
                                                  @Body DocCardReq req);
}

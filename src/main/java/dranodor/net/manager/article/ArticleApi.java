/*
 * Declares the Retrofit calls for article boards, article search, article detail and a doctor's
 * article list. Every method posts its request object as the body to the relative path "./" with
 * caller-supplied headers, so the endpoints differ only by request type and declared response
 * type. The article managers build these calls through retrofit.create.
 */
package dranodor.net.manager.article;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.article.ArtPlateReq;
import dranodor.net.req.article.ArtSearchReq;
import dranodor.net.req.article.ArticleDetaiReq;
import dranodor.net.req.article.MDocArtsReq;
import dranodor.net.res.article.DocArticlePlate;
import dranodor.net.res.article.DocArticleRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Only articlePlate returns its own response type. The other three wrap DocArticleRes in
 * MBaseResultObject.
 */
public interface ArticleApi {
    //文章板块
    @POST("./")
    Call<DocArticlePlate> articlePlate(@HeaderMap Map<String, String> params,
                                       @Body ArtPlateReq req);

    //文章搜索
    @POST("./")
    Call<MBaseResultObject<DocArticleRes>> searchArticles(@HeaderMap Map<String, String> params,
                                                           @Body ArtSearchReq req);

    //查看文章明细
    @POST("./")
    Call<MBaseResultObject<DocArticleRes>> articleDetail(@HeaderMap Map<String, String> params,
                                                          @Body ArticleDetaiReq req);

    //获取医生的文章列表
    @POST("./")
    Call<MBaseResultObject<DocArticleRes>> docArticles(@HeaderMap Map<String, String> params,
                                                       @Body MDocArtsReq req);
}

/*
 * Retrofit interface for the department-article query: it posts the request body to the relative
 * path "./" with caller-supplied headers and gets articles wrapped in MBaseResultObject.
 */
package dranodor.net.manager.article2;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleDept;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ArticleApi {

    /**
     * 查询科室文章
     */
    @POST("./")
    Call<MBaseResultObject<DocArticleDept>> queryArticles(@HeaderMap Map<String, String> map, @Body MBaseReq aReq);
}

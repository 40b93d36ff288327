/*
 * Fetches one article's detail. initRequest creates an ArticleDetaiReq and registers it with
 * setRequest, and setArticle fills in its id and isRead flag. doRequest posts it through
 * ArticleApi.articleDetail and hands back the obj of the response envelope.
 */
package dranodor.net.manager.article;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.article.ArticleDetaiReq;
import dranodor.net.res.article.DocArticleRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 文章详情查询
 */

public class ArticleDetailManager extends ApiRequest {
    /**
     * Created in initRequest and reused by every later setArticle and doRequest, so its values
     * stay until overwritten.
     */
    ArticleDetaiReq detailReq;

    public ArticleDetailManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        detailReq=new ArticleDetaiReq();

        setRequest(detailReq);
    }

    public void setArticle(String articleId,boolean isRead){
        detailReq.id=articleId;
        detailReq.isRead=isRead;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ArticleApi api=retrofit.create(ArticleApi.class);

        Call<MBaseResultObject<DocArticleRes>> call=api.articleDetail(getHeaders(),detailReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocArticleRes>>(this,detailReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocArticleRes>> response) {
                // No page is recorded here. Only the single obj is returned, and the success and
                // failure codes are left to ObjectCallback's own methods.
                return response.body().obj;
            }
        });
    }
}

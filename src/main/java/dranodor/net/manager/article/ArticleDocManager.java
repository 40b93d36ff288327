/*
 * Loads a doctor's article list page by page. setDocId puts the doctor id into the MDocArtsReq
 * built by initRequest, and doRequest posts it via ArticleApi.docArticles. The callback stores the
 * returned page with setPage before returning the list.
 */
package dranodor.net.manager.article;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.article.MDocArtsReq;
import dranodor.net.res.article.DocArticleRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 获取医生的文章列表
 */

public class ArticleDocManager extends StringApiRequest {
    /**
     * Public, so callers can set other request fields directly. It exists only after initRequest
     * has run.
     */
    public MDocArtsReq docArtsReq;

    public ArticleDocManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        docArtsReq=new MDocArtsReq();

        setRequest(docArtsReq);
    }

    public void setDocId(String docId){
        docArtsReq.docId=docId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ArticleApi api=retrofit.create(ArticleApi.class);

        Call<MBaseResultObject<DocArticleRes>> call=api.docArticles(getHeaders(),docArtsReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocArticleRes>>(this,docArtsReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocArticleRes>> response) {
                MBaseResultObject<DocArticleRes> res=response.body();
                // Stores the page through the outer instance, so paging reflects the last page
                // actually received.
                ArticleDocManager.this.setPage(res.page);
                return res.list;
            }

            @Override
            public int getSuccessCode(int state) {
                // Returns 2010 directly without calling super.getSuccessCode, so whatever the base
                // method does with the code is not applied.
                return 2010;
            }

            @Override
            public int onFailure(int state, String message) {
                // Likewise returns 2011 without calling super.onFailure, so this override does not
                // pass the message on.
                return 2011;
            }
        });
    }
}

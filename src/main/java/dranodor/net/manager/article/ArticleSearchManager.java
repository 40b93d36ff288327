/*
 * Searches articles by keyword, with an optional department and ordering. The setters fill the
 * ArtSearchReq built by initRequest, and doRequest posts it via ArticleApi.searchArticles. Each
 * response's page is stored with setPage before its list is returned. Changing the keyword calls
 * resetPage, while the department and order setters do not touch paging.
 */
package dranodor.net.manager.article;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.article.ArtSearchReq;
import dranodor.net.res.article.DocArticleRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 查找文章
 */

public class ArticleSearchManager extends StringApiRequest {
    ArtSearchReq searchReq;

    public ArticleSearchManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        searchReq=new ArtSearchReq();

        setRequest(searchReq);
    }

    /**
     * resetPage is called on every keyword change, even when the keyword is the same as before.
     */
    public void setKeyWord(String keyWord){
        searchReq.keyWord=keyWord;
        resetPage();
    }

    /**
     * Does not call resetPage, so a filter change alone keeps the current paging state.
     */
    public void setDeptFilter(String deptId){
        searchReq.deptId=deptId;
    }

    public void setOrderByType(String orderByType){
        searchReq.orderByType=orderByType;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ArticleApi api=retrofit.create(ArticleApi.class);

        Call<MBaseResultObject<DocArticleRes>> call=api.searchArticles(getHeaders(),searchReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocArticleRes>>(this,searchReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocArticleRes>> response) {
                MBaseResultObject<DocArticleRes> res=response.body();
                // Stores the page through the outer instance so later requests see it. Only the
                // list is handed back.
                ArticleSearchManager.this.setPage(res.page);
                return res.list;
            }

            @Override
            public int getSuccessCode(int state) {
                // Success and failure are reported as 705 and 706 whatever state the framework
                // gives.
                return super.getSuccessCode(705);
            }

            @Override
            public int onFailure(int state, String message) {
                return super.onFailure(706,message);
            }
        });
    }
}

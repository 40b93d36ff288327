/*
 * Fetches department articles through ArticleApi. initRequest builds an MBaseReq that names the
 * article-list service, and doRequest sends it asynchronously and passes the response's list to
 * the callback.
 */
package dranodor.net.manager.article2;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.req.MBaseReq;
import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleDept;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述:查询文章
 */
public class ArticleListTask extends ApiRequest {

    private MBaseReq articleReq;

    public ArticleListTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // Reuses the existing request object if initRequest runs again, so only the service name
        // is reset.
        if (null == articleReq) articleReq = new MBaseReq();
        articleReq.service="smarthos.stddept.article.list";
        setRequest(articleReq);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(ArticleApi.class)
                .queryArticles(getHeaders(), articleReq);
        // CaptchaCallback is given the call and the request as well as this task; success reports
        // code 1300 and failure 1301, the same pair IllnessNameTask uses.
        call.enqueue(new CaptchaCallback<MBaseResultObject<DocArticleDept>>(this, call, articleReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DocArticleDept>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int tag) {
                return 1300;
            }

            @Override
            public int onFailure(int tag, String msg) {
                return 1301;
            }
        });
    }
}

/*
 * Requests article boards, either the newest list or one department's list. The setters write
 * listType and deptId into the ArtPlateReq created in initRequest. doRequest posts it via
 * ArticleApi.articlePlate and returns the whole DocArticlePlate after recording its page.
 */
package dranodor.net.manager.article;

import android.text.TextUtils;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;

import dranodor.net.req.article.ArtPlateReq;
import dranodor.net.res.article.DocArticlePlate;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能 文章获取板块
 */

public class ArticlePlateManager extends StringApiRequest {
    ArtPlateReq plateReq;

    public ArticlePlateManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        plateReq=new ArtPlateReq();

        setRequest(plateReq);
    }

    /**
     * A null or empty listType falls back to "DEPT". For example, setPlateFilter(null, "12") sends
     * listType "DEPT" with deptId "12", while setPlateFilter("NEW", null) clears the department.
     */
    public void setPlateFilter(String listType,String deptId){
        if (TextUtils.isEmpty(listType))
            listType="DEPT";
        plateReq.listType=listType;
        plateReq.deptId=deptId;
    }

    /**
     * Only listType changes, so any deptId set earlier is still sent.
     */
    public void setNewList(){
        plateReq.listType="NEW";
    }

    public void setDeptList(String deptId){
        plateReq.listType="DEPT";
        plateReq.deptId=deptId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String requestTag) {
        ArticleApi api=retrofit.create(ArticleApi.class);

        Call<DocArticlePlate> call=api.articlePlate(getHeaders(),plateReq);
        call.enqueue(new ObjectCallback<DocArticlePlate>(this,plateReq) {
            @Override
            public Object getResult(Response<DocArticlePlate> response) {
                DocArticlePlate res=response.body();
                // The whole response object is returned, not just a list, and its page is kept via
                // setPage.
                ArticlePlateManager.this.setPage(res.page);
                return res;
            }

            @Override
            public int getSuccessCode(int state) {
                // The incoming state is ignored: success is always reported as 702 and failure as
                // 703.
                return super.getSuccessCode(702);
            }

            @Override
            public int onFailure(int state, String message) {
                return super.onFailure(703,message);
            }
        });
    }
}

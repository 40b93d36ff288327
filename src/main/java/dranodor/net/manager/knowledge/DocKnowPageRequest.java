/*
 * Loads one page of knowledge articles, either a doctor's own list or a module or recommended
 * list, through KnowledgeApi.getDocKnowPage. initRequest creates the DocKnowPlteDetailsReq, and
 * setDocId or setModuleId then chooses the service and the filter. On each response the page info
 * is copied onto this request with setPage before the article list is returned. The latest paging
 * data therefore stays on the request between loads.
 */
package dranodor.net.manager.knowledge;

import android.text.TextUtils;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.knowledge.DocKnowPlteDetailsReq;
import dranodor.net.res.know.DocKnowRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 知识列表
 * 可完成分页加载
 */
public class DocKnowPageRequest extends StringApiRequest {

    private DocKnowPlteDetailsReq request;

    public DocKnowPageRequest(ResultCallback callback) {
        super(callback);
    }

    //必须写的申明req对象
    @Override
    protected void initRequest() {
        request = new DocKnowPlteDetailsReq();
        setRequest(request);
    }

    //设置服务名和内容
    public void setDocId(String docId) {
        // Calling setModuleId after this overwrites the service, while docId stays set in the
        // body.
        request.service = "smarthos.sns.knowledge.page";
        request.docId = docId;
    }

    public void setModuleId(String moduleId) {
        // TextUtils.isEmpty is true for both null and "", so either gives the recommend page. A
        // value such as "12" selects the module page and sends moduleId 12.
        if (TextUtils.isEmpty(moduleId)) {
            request.service = "smarthos.sns.knowledge.recommend.page";
        } else {
            request.service = "smarthos.sns.knowledge.moduleknowledge.page";
        }
        request.moduleId = moduleId;
    }

    //必须写的方法
    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<DocKnowRes>> call = retrofit.create(KnowledgeApi.class).getDocKnowPage(getHeaders(), request);
        // There are no success or failure code overrides here, so the base ObjectCallback codes
        // apply.
        call.enqueue(new ObjectCallback<MBaseResultObject<DocKnowRes>>(this, request) {

            //分页判断
            @Override
            public Object getResult(Response<MBaseResultObject<DocKnowRes>> response) {
                MBaseResultObject familyObject = response.body();
                // The page info is stored before the list is returned; the body's obj field is not
                // used.
                DocKnowPageRequest.this.setPage(familyObject.page);
                return familyObject.list;
            }

        });
    }

}

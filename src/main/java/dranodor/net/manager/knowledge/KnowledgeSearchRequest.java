/*
 * Searches knowledge articles by keyword through KnowledgeApi.searchKnow, one page per call.
 * initRequest creates the KnowSearchReq, setKeyWord fills in the keyword, and this class sets no
 * service name. Each response's page info is stored with setPage before the list is returned.
 * Results are reported as success code 3 or failure code 4.
 */
package dranodor.net.manager.knowledge;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.knowledge.KnowSearchReq;
import dranodor.net.res.know.DocKnowRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 知识搜索
 * 可完成分页加载
 */
public class KnowledgeSearchRequest extends StringApiRequest {

    private KnowSearchReq request;

    public KnowledgeSearchRequest(ResultCallback callback) {
        super(callback);
    }

    //必须写的申明req对象
    @Override
    protected void initRequest() {
        request = new KnowSearchReq();
        setRequest(request);
    }

    //设置搜索关键字
    public void setKeyWord(String keyWord) {
        // The keyword is stored as given; null or empty strings are not checked here.
        request.keyWord = keyWord;
    }

    //必须写的方法
    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<DocKnowRes>> call = retrofit.create(KnowledgeApi.class).searchKnow(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocKnowRes>>(this, request, method) {

            //分页判断
            @Override
            public Object getResult(Response<MBaseResultObject<DocKnowRes>> response) {
                MBaseResultObject familyObject = response.body();
                // Stored before the list is returned so the latest page data is on the request;
                // the obj field is unused.
                KnowledgeSearchRequest.this.setPage(familyObject.page);
                return familyObject.list;
            }

            //业务成功失败状态码，更详细需结合方法名称来看，自定义1-x，返回code
            @Override
            public int getSuccessCode(int code) {
                code = 3;
                // Uses the same codes as KnowledgeModuleListRequest: 3 for success and 4 for
                // failure, with msg passed through.
                return super.getSuccessCode(code);
            }

            //报错内容code和msg，自定义1-x
            @Override
            public int onFailure(int code, String msg) {
                code = 4;
                return super.onFailure(code, msg);
            }
        });
    }

}

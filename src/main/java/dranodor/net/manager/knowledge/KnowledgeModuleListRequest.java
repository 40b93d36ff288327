/*
 * Lists the knowledge modules through KnowledgeApi.listKnowModules and returns the body's list
 * field. Unlike the other knowledge requests, initRequest already sets the service name by calling
 * setListService. The request is therefore complete once initRequest has run, with no setter
 * needed. Success and failure are passed to the base callback as codes 3 and 4.
 */
package dranodor.net.manager.knowledge;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.knowledge.KnowledgeMarkReq;
import dranodor.net.res.know.DocKnowPlateRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 知识模块列表
 */
public class KnowledgeModuleListRequest extends StringApiRequest {

    public KnowledgeModuleListRequest(ResultCallback callback) {
        super(callback);
    }

    private KnowledgeMarkReq request;

    //必须写的申明req对象
    @Override
    protected void initRequest() {
        request = new KnowledgeMarkReq();
        setRequest(request);
        // setListService is public, so it can be called again later, but it only rewrites the same
        // fixed service.
        setListService();
    }

    //设置服务名
    public void setListService() {
        request.service = "smarthos.sns.knowledge.module.list";
    }

    //必须写的方法
    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<DocKnowPlateRes>> call = retrofit.create(KnowledgeApi.class).listKnowModules(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<DocKnowPlateRes>>(this, request, method) {

            @Override
            public Object getResult(Response<MBaseResultObject<DocKnowPlateRes>> response) {
                MBaseResultObject familyObject = response.body();
                // Returns list rather than obj, and no page info is stored, so this request does
                // not page.
                return familyObject.list;
            }

            //业务成功失败状态码，更详细需结合方法名称来看，自定义1-x，返回code
            @Override
            public int getSuccessCode(int code) {
                // KnowledgeSearchRequest reports the same pair of codes, 3 and 4, so a callback
                // shared by both cannot tell them apart by code alone.
                code = 3;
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

/*
 * Reads one system configuration value, delivered as a String, by key through
 * InfoApi.getSysComment. initRequest creates the SysCommentReq. The caller then picks the key with
 * setMaterialFeeKey or setNurseAgreementKey before sending. Both write the same field, so the last
 * one called wins. Success is reported as 6200 and failure as 6301 through the base callback
 * methods.
 */
package dranodor.net.manager.info;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.other.SysCommentReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取系统配置
 */
public class SysCommentRequest extends ApiRequest {


    public SysCommentRequest(ResultCallback callback) {
        super(callback);
    }

    private SysCommentReq request;

    @Override
    protected void initRequest() {
        request = new SysCommentReq();
        setRequest(request);
    }

    /**
     * The key alone selects the entry; no service name is set anywhere in this class.
     */
    public void setMaterialFeeKey() {
        request.key = "MATERIAL_FEE";
    }

    public void setNurseAgreementKey() {
        request.key = "NURSE_AGREEMENT";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<String>> call = retrofit.create(InfoApi.class).getSysComment(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<String>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                MBaseResultObject familyObject = response.body();
                // obj holds the configuration text itself.
                return familyObject.obj;
            }

            //业务成功失败状态码，更详细需结合方法名称来看，自定义1-x，返回code
            @Override
            public int getSuccessCode(int code) {
                // The server's code is ignored, and 6200 is always handed to super; failures go up
                // as 6301 with the server's msg.
                return super.getSuccessCode(6200);
            }

            //报错内容code和msg，自定义1-x
            @Override
            public int onFailure(int code, String msg) {
                return super.onFailure(6301, msg);
            }
        });
    }

}

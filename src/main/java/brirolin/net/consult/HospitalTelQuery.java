/*
 * Looks up a single configuration string, the hospital telephone number stored under the key
 * HOS_TEL_NUM, and reports the obj string. setHospitalTelKey must run after initRequest has
 * created the body and before doRequest sends it.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.SysCommentReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 查询医院服务电话号码
 */
public class HospitalTelQuery extends ApiRequest {

    private SysCommentReq sysCommentRequest;

    public HospitalTelQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // A new body on each initRequest means the key has to be set again after any
        // re-initialisation.
        sysCommentRequest = new SysCommentReq();
        setRequest(sysCommentRequest);
    }

    public void setHospitalTelKey() {
        sysCommentRequest.key = "HOS_TEL_NUM";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<String>> call = retrofit.create(ConsultApi.class).querySysComment(getHeaders(), sysCommentRequest);

        call.enqueue(new ObjectCallback<MBaseResultObject<String>>(this, sysCommentRequest) {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                // obj is the plain string value stored under the key.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Success goes through the base mapping as 6200 and failure as 6301, whatever code
                // arrives.
                return super.getSuccessCode(6200);
            }

            @Override
            public int onFailure(int code, String error) {
                return super.onFailure(6301, error);
            }

        });
    }
}

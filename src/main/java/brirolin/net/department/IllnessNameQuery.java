/*
 * Fetches the illness names for one standard department id and returns the envelope's list. The
 * body is created once and reused. setStdDeptId must follow initRequest and precede doRequest.
 * Unlike DepartmentQuery, this class pins its own result codes instead of using CaptchaCallback's
 * defaults.
 */
package brirolin.net.department;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.department.GetIllnessReq;
import brirolin.net.req.department.IllnessName;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc   :获取疾病列表
 */
public class IllnessNameQuery extends ApiRequest {

    private GetIllnessReq illnessRequest;

    public IllnessNameQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // Reused body: a stdDeptId set earlier stays until setStdDeptId is called again.
        if (illnessRequest == null) {
            illnessRequest = new GetIllnessReq();
        }
        setRequest(illnessRequest);
    }

    public void setStdDeptId(String stdDeptId) {
        // A null id is stored as is; nothing here validates it.
        illnessRequest.stdDeptId = stdDeptId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<IllnessName>> call = retrofit.create(DepartmentApi.class).queryIllnessNames(getHeaders(), illnessRequest);
        // As in DepartmentQuery, the Call is handed to CaptchaCallback along with the body.
        call.enqueue(new CaptchaCallback<MBaseResultObject<IllnessName>>(this, call, illnessRequest) {

            @Override
            public Object getResult(Response<MBaseResultObject<IllnessName>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int code) {
                // Success maps to 1300 and every failure to 1301, whatever code arrives.
                return 1300;
            }

            @Override
            public int onFailure(int code, String error) {
                // The constant is returned without calling super.onFailure, so the error text is
                // not passed to the base failure handling here.
                return 1301;
            }

        });
    }
}

package brirolin.net.department;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.department.GetIllnessReq;
import brirolin.net.req.department.IllnessName;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc   :获取疾病列表
 */
public class IllnessNameQuery extends ApiRequest {

    /**
     * Created lazily in buildRequest and kept across rebuilds, so fields set earlier survive a
     * second build.
     */
    private GetIllnessReq illnessRequest;

    public IllnessNameQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void buildRequest() {
        // Reuses an existing request so a stdDeptId already set is not lost when buildRequest runs
        // again.
        if (illnessRequest == null) {
            illnessRequest = new GetIllnessReq();
        }
        setRequest(illnessRequest);
    }

    /**
     * Writes straight into the request object, so buildRequest must have run first or this throws
     * NullPointerException.
     */
    public void setStdDeptId(String stdDeptId) {
        illnessRequest.stdDeptId = stdDeptId;
    }

    @Override
    protected void execute(Retrofit retrofit, String method) {
        Call<MBaseResultObject<IllnessName>> call = retrofit.create(DepartmentApi.class).queryIllnessNames(headers(), illnessRequest);
        call.enqueue(new CaptchaCallback<MBaseResultObject<IllnessName>>(this, call, illnessRequest) {

            @Override
            public Object parseBody(Response<MBaseResultObject<IllnessName>> response) {
                // Assumes a non-null body; only the list part of the result is handed on.
                return response.body().list;
            }

            @Override
            public int errorCode(int code) {
                // Every transport failure maps to 1300 and every server error to 1301, whatever
                // code arrives.
                return 1300;
            }

            @Override
            public int errorCode(int code, String error) {
                return 1301;
            }

        });
    }
}

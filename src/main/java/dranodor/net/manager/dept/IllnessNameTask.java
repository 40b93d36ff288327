/*
 * Looks up typical illness names for a standard department. initRequest creates or reuses a
 * GetIllnessReq, setStdDeptId fills in the department, and doRequest posts it through
 * DepartmentApi and returns the response's list.
 */
package dranodor.net.manager.dept;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.department.GetIllnessReq;
import dranodor.net.req.department.IllnessName;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述:疾病名称
 */
public class IllnessNameTask extends ApiRequest {

    private GetIllnessReq illnessReq;

    public IllnessNameTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // Keeps the existing request across repeated initRequest calls, so a department id set
        // earlier survives.
        if (null == illnessReq) illnessReq = new GetIllnessReq();
        setRequest(illnessReq);
    }

    /**
     * Must follow initRequest, since illnessReq is null until then.
     */
    public void setStdDeptId(String stdDeptId) {
        illnessReq.stdDeptId = stdDeptId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(DepartmentApi.class)
                .queryIllnessNames(getHeaders(), illnessReq);
        call.enqueue(new CaptchaCallback<MBaseResultObject<IllnessName>>(this, call, illnessReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<IllnessName>> response) {
                return response.body().list;
            }

            // Reports 1300 on success and 1301 on failure, the same codes ArticleListTask uses.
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

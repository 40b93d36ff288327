/*
 * Queries a department's schedule at a hospital: initRequest creates a DeptWorkReq and passes it
 * to setRequest, setDeptWorkParams copies the hospital and department ids unchanged, and doRequest
 * posts it through RegistrationService.getDeptWorkSchedule and returns the single obj of the
 * response body rather than a list.
 */
package mroom.net.registration2;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.DeptWorkReq;
import mroom.net.res.registered.YyghYyysVo;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptWorkTask extends ApiRequest {

    public DeptWorkTask(ResultCallback callback) {
        super(callback);
    }

    /**
     * Declared after the constructor but still filled by initRequest before any setter may use it.
     */
    private DeptWorkReq req;

    @Override
    protected void initRequest() {
        req = new DeptWorkReq();
        setRequest(req);
    }

    public void setDeptWorkParams(String hosId, String deptId) {
        // No service name is written here or in initRequest, so whatever DeptWorkReq itself holds
        // is what is sent.
        req.hosId = hosId;
        req.deptId = deptId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).getDeptWorkSchedule(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                return response.body().obj;
            }
        });
    }

}

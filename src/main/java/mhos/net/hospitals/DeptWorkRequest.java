/*
 * Sends a request for the schedule of one hospital department. initRequest creates the
 * DeptWorkReq, setHosDept fills its hospital and department ids, and doRequest posts it through
 * RegisteredService.getDeptWork. Unlike DeptDocRequest, the callback is given the single obj field
 * of the reply, not a list.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.DeptWorkReq;
import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptWorkRequest extends ApiRequest {

    private DeptWorkReq req;

    public DeptWorkRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new DeptWorkReq();
        setRequest(req);

    }


    /**
     * req must already have been created by initRequest, or this throws NullPointerException.
     */
    public void setHosDept(String hosId, String deptId) {
        req.hosId = hosId;
        req.deptId = deptId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(RegisteredService.class).getDeptWork(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                        return response.body().obj;
                    }
                });
    }
}

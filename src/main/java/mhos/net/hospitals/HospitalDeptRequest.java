/*
 * Requests the department tree of one hospital. setHos fills the HospitalDeptReq from initRequest
 * with the hospital id and fixed query options. doRequest posts it through
 * RegisteredService.getHospitalDept and passes the list field of the reply to the callback.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.HospitalDeptReq;
import mhos.net.res.registered.DeptRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptRequest extends ApiRequest {

    private HospitalDeptReq req;

    public HospitalDeptRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new HospitalDeptReq();
        setRequest(req);

    }

    /**
     * Only hosId comes from the caller; requests built here always have deptLevel 2 and hasDept
     * and hasDoc set to true.
     */
    public void setHos(String hosId) {
        req.deptLevel = 2;
        req.hasDept = true;
        req.hasDoc = true;
        req.hosId = hosId;
    }


    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(RegisteredService.class).getHospitalDept(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<DeptRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DeptRes>> response) {
                        return response.body().list;
                    }
                });


    }
}

/*
 * Fetches a hospital's department list: initRequest creates a HospitalOrderDeptsReq and passes it
 * to setRequest, setHospitalId fills in the hospital id, and doRequest posts it through
 * RegistrationService.getHospitalDepts and takes the body's list.
 */
package mroom.net.registration2;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.HospitalOrderDeptsReq;
import mroom.net.res.registered.DeptRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取科室门诊信息列表
 */

public class HospitalDeptTask extends ApiRequest {

    /**
     * Filled by initRequest; setHospitalId needs it to exist first.
     */
    private HospitalOrderDeptsReq req;

    public HospitalDeptTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new HospitalOrderDeptsReq();
        setRequest(req);
    }

    public void setHospitalId(String hosId) {
        // No service name is set here or in initRequest.
        req.hosId = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).getHospitalDepts(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<DeptRes>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<DeptRes>> response) {
                return response.body().list;
            }

            // Both overrides discard the function value passed in and give the base fixed codes
            // instead: 303 on success and 309 on failure.
            @Override
            public int getSuccessCode(int function) {
                return super.getSuccessCode(303);
            }

            @Override
            public int onFailure(int function, String resultCode) {
                return super.onFailure(309, resultCode);
            }
        });
    }
}

/*
 * Requests the scheduling departments of one hospital. setHosDeptcode fills the
 * HospitalDeptsMinorReq from initRequest, and doRequest posts it through
 * RegisteredService.getHospitalDeptsMinor. The callback gets the list field of the reply.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.HospitalDeptsMinorReq;
import mhos.net.res.registered.DeptsMinorRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptsMinorRequest extends ApiRequest {

    //挂号的科室接口

    private HospitalDeptsMinorReq req;

    public HospitalDeptsMinorRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new HospitalDeptsMinorReq();
        setRequest(req);

    }


    public void setHosDeptcode(String hosId, String deptcode) {
        req.deptcode = deptcode;
        req.hosId = hosId;
    }

    /**
     * Returns the hosId last stored in the pending request by setHosDeptcode. It throws
     * NullPointerException if initRequest has not created req.
     */
    public String getHosId() {
        return req.hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(RegisteredService.class).getHospitalDeptsMinor(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<DeptsMinorRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DeptsMinorRes>> response) {
                        return response.body().list;
                    }
                });


    }
}

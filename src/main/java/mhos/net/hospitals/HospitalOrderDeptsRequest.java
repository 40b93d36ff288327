/*
 * Requests the registration departments of one hospital. setHos stores the hospital id in the
 * HospitalOrderDeptsReq from initRequest, and doRequest posts it through
 * RegisteredService.getHospitalOrderDepts, giving the list field of the reply to the callback.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.HospitalOrderDeptsReq;
import mhos.net.res.registered.DeptRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalOrderDeptsRequest extends ApiRequest {


    private HospitalOrderDeptsReq req;

    public HospitalOrderDeptsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new HospitalOrderDeptsReq();
        setRequest(req);
    }

    public void setHos(String hosId) {
        req.hosId = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(RegisteredService.class).getHospitalOrderDepts(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<DeptRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DeptRes>> response) {
                        return response.body().list;
                    }

                    // The incoming failure code is discarded and 309 is passed to the superclass
                    // instead; the message is passed through unchanged.
                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(309, message);
                    }

                    // Likewise, the success code passed up is always 303, never the incoming code.
                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(303);
                    }
                });

    }
}

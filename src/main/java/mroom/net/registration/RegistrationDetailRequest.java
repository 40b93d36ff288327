/*
 * Fetches registration detail data. initRequest builds a new MBaseReq on each call with a fixed
 * service name and hospital id, then registers it. doRequest posts it through RegistrationApi and
 * hands the body's obj to the callback.
 */
package mroom.net.registration;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.RegistrationDataRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RegistrationDetailRequest extends ApiRequest {
    private MBaseReq req;

    public RegistrationDetailRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req =new MBaseReq();
        req.service = "smarthos.medical.info.detail";
        req.hosId = "087202";

        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).
                postRegistration(getHeaders(),req). enqueue(new ObjectCallback<MBaseResultObject<RegistrationDataRes>>(this,req,tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<RegistrationDataRes>> response) {
                // Only the single obj field is returned, not a list, and the body is used without
                // a null check.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // The incoming code is ignored, and 702 is passed to the base implementation
                // instead.
                return super.getSuccessCode(702);
            }
            @Override
            public int onFailure(int code, String msg) {
                // Failures always reach the base handler with code 703, together with the original
                // message.
                return super.onFailure(703 ,msg);
            }
        });
    }
}

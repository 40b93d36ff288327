package mroom.net.registration2;

import modulebase.net.api.ApiRequest;
import modulebase.net.api.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.RegistrationDetailsReq;
import mroom.net.res.registered.RegistrationDataRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads one registration's details by id.
 */
public class RegistrationDetailTask extends ApiRequest {

    public RegistrationDetailTask(ResultCallback callback) {
        super(callback);
    }
    private  RegistrationDetailsReq req;
    @Override
    protected void initReq() {
         req =new RegistrationDetailsReq();
        setReq(req);
    }

    /**
     * Must run after initReq, since it writes into req.
     */
    public void setRegistrationId(String id){
        req.id =id;
    }

    @Override
    protected void request(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).getRegistrationDetails(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<RegistrationDataRes>>(this, req) {
            @Override
            public Object parseResult(Response<MBaseResultObject<RegistrationDataRes>> response) {
                return response.body().obj;
            }
            // Success is always reported as 1 and failure as 2, overriding the passed code; the
            // server resultCode still goes through on failure.
            @Override
            public int onSuccessCode(int function) {
                return super.onSuccessCode(1);
            }

            @Override
            public int onFailureCode(int function, String resultCode) {
                return super.onFailureCode(2,resultCode);
            }
        });
    }
}

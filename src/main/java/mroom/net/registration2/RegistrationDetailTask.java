/*
 * Fetches the details of one registration by id: initRequest creates a RegistrationDetailsReq and
 * passes it to setRequest, setRegistrationId writes the id, and doRequest posts it through
 * RegistrationService.getRegistrationDetails and reads a RegistrationDataRes from the body's obj.
 */
package mroom.net.registration2;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.RegistrationDetailsReq;
import mroom.net.res.registered.RegistrationDataRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RegistrationDetailTask extends ApiRequest {

    public RegistrationDetailTask(ResultCallback callback) {
        super(callback);
    }
    private  RegistrationDetailsReq req;
    @Override
    protected void initRequest() {
         // No service name is set for this request here.
         req =new RegistrationDetailsReq();
        setRequest(req);
    }

    /**
     * Must run after initRequest, since it writes into req.
     */
    public void setRegistrationId(String id){
        req.id =id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).getRegistrationDetails(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<RegistrationDataRes>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<RegistrationDataRes>> response) {
                return response.body().obj;
            }
            // Both overrides drop the incoming function value and give the base fixed codes
            // instead, 1 on success and 2 on failure, so these are the values this task reports
            // with.
            @Override
            public int getSuccessCode(int function) {
                return super.getSuccessCode(1);
            }

            @Override
            public int onFailure(int function, String resultCode) {
                return super.onFailure(2,resultCode);
            }
        });
    }
}

/*
 * Requests hospital information filtered by a type. setType stores the type in the HospitalReq
 * from initRequest, and doRequest posts it through RegisteredService.getHospital, passing the list
 * field of the reply to the callback.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.HospitalReq;
import mhos.net.res.registered.YyghYyxx;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalRequest extends ApiRequest {
    private HospitalReq req;


    public HospitalRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new HospitalReq();
        setRequest(req);

    }

    /**
     * Only the type is set here; every other field keeps the value the request object had after
     * initRequest created it.
     */
    public void setType(String type) {
        req.type = type;
    }


    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(RegisteredService.class).getHospital(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<YyghYyxx>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<YyghYyxx>> response) {
                        return response.body().list;
                    }

                    // The incoming code is ignored. On success 2223 is passed to the superclass,
                    // and on failure 2224 is passed with the message kept as it came.
                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(2223);
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(2224, message);
                    }
                });


    }
}

/*
 * Loads the hospitals for a city: initRequest creates and registers the request, setCityId fills
 * it in, and doRequest posts it through HospitalApi and passes the response's list to the base
 * callback.
 */
package evnelia.net.hospital;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.hospitals.HospitalReq;
import evnelia.net.res.hospitals.YyghYyxx;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalLoader extends ApiRequest {
    private HospitalReq request;


    public HospitalLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new HospitalReq();
        setRequest(request);
    }

    /**
     * Writes into the request that initRequest builds, so it must not run before that, and it sets
     * no service name.
     */
    public void setCityId( String cityid ){
        request.cityid = cityid ;
    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).fetchHospitals(getHeaders(), request).enqueue(new ObjectCallback<MBaseResultObject<YyghYyxx>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<YyghYyxx>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int errCode) {
                // The incoming code is ignored: success always reports 2223, and onFailure below
                // replaces any stateCode with 2224.
                return super.getSuccessCode(2223);
            }

            @Override
            public int onFailure(int stateCode, String msg) {
                return super.onFailure(2224, msg);
            }
        });
    }
}

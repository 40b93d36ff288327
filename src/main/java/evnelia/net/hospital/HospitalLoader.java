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
    protected void initReq() {
        request = new HospitalReq();
        setReq(request);
    }

    /**
     * Call this only after initReq, since it writes to the request that initReq creates.
     */
    public void setCityId( String cityid ){
        request.cityid = cityid ;
    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).fetchHospitals(getHeadMap(), request).enqueue(new ObjectCallback<MBaseResultObject<YyghYyxx>>(this, request) {
            @Override
            public Object getObject(Response<MBaseResultObject<YyghYyxx>> response) {
                // Hospitals come back in the list field, and listeners are told 2223 on success
                // and 2224 on failure.
                return response.body().list;
            }

            @Override
            public int onSuccess(int errCode) {
                return super.onSuccess(2223);
            }

            @Override
            public int onFailed(int stateCode, String msg) {
                return super.onFailed(2224, msg);
            }
        });
    }
}

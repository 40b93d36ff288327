/*
 * Fetches one hospital's details. initRequest creates a fresh HospitalDetailsReq and setHospitalId
 * stores the id in its bookHosId field. doRequest then posts the request through HospitalApi and
 * passes the response's single obj to the callback.
 */
package dranodor.net.manager.hospital;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.hos.HospitalDetailsReq;
import dranodor.net.res.hos.HosDetailsRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDetailsManager extends ApiRequest {

    private HospitalDetailsReq detailsReq;

    public HospitalDetailsManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Because initRequest replaces the request, setHospitalId has to be called after it, or
        // its id is lost.
        detailsReq = new HospitalDetailsReq();
        setRequest(detailsReq);
    }

    public void setHospitalId(String hosId) {
        detailsReq.bookHosId = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String post) {
        retrofit.create(HospitalApi.class).loadDetails(getHeaders(), detailsReq).enqueue(new ObjectCallback<MBaseResultObject<HosDetailsRes>>(this, detailsReq, post) {
            @Override
            public Object getResult(Response<MBaseResultObject<HosDetailsRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int failTag) {
                // Uses the same success and failure tags, 2223 and 2224, as the hospital list
                // manager, and also forwards post to the callback.
                return super.getSuccessCode(2223);
            }

            @Override
            public int onFailure(int errorTag, String message) {
                return super.onFailure(2224, message);
            }
        });
    }
}

/*
 * Fetches the historical prescriptions for a patient. initRequest creates the body,
 * setCompatPatient fills both IDs, and doRequest posts it through PrescriptionApi. The callback
 * returns the response's list and reports the outcome under the fixed codes 6300 and 6301, which
 * PrescriptionsRequest also uses.
 */
package evnelia.net.prescriptions;

import com.jalvalio.net.listener.ResultCallback;

import evnelia.net.req.prescriptions.HistoricalPrescriptionsReq;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.ApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HistoricalPrescriptionsRequest extends ApiRequest {

    /**
     * Created by initRequest and filled by setCompatPatient, so the setter must come after
     * initRequest.
     */
    private HistoricalPrescriptionsReq request;

    public HistoricalPrescriptionsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new HistoricalPrescriptionsReq();
        setRequest(request);
    }

    /**
     * Both IDs are stored as given; neither one is checked for null or empty before sending.
     */
    public void setCompatPatient(String compatId, String patId) {
        request.compatId = compatId;
        request.patId = patId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi api = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<PrescriptionsHosRes>> call = api.fetchHistoricalPrescriptions(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<PrescriptionsHosRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<PrescriptionsHosRes>> response) {
                MBaseResultObject bean = response.body();
                // Many prescriptions come back, so the list field is the result rather than obj.
                return bean.list;
            }

            // The what-codes passed in are replaced by the fixed codes 6300 and 6301.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(6300);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(6301, code);
            }
        });
    }
}

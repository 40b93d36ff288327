/*
 * Fetches symptom details for a symptom and body part: initRequest creates and registers the
 * SymptommapDetailsReq, setSymptomAndPart fills it, and doRequest posts it through
 * GuideService.fetchSymptomDetails. The reply's list becomes the result, and the callback replaces
 * the module code with 900 on success and 901 on failure.
 */
package mhos.net.guide.query;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.guide.SymptommapDetailsReq;
import mhos.net.res.guide.SymptomDetailsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SymptomDetailsRequest extends ApiRequest {
    private SymptommapDetailsReq symptomDetailsReq;

    public SymptomDetailsRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        symptomDetailsReq = new SymptommapDetailsReq();
        setRequest(symptomDetailsReq);
    }

    /**
     * Hospital id is always cleared here, so this query is never scoped to a hospital. Call only
     * after initRequest has created the request body.
     */
    public void setSymptomAndPart(String symId, String partId) {
        symptomDetailsReq.symId = symId;
        symptomDetailsReq.partId = partId;
        symptomDetailsReq.hosId = null;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String urlSuffix) {
        Call<MBaseResultObject<SymptomDetailsRes>> call=retrofit.create(GuideService.class).fetchSymptomDetails(getHeaders(), symptomDetailsReq);

        call.enqueue(new ObjectCallback<MBaseResultObject<SymptomDetailsRes>>(this,symptomDetailsReq){
            @Override
            public Object getResult(Response<MBaseResultObject<SymptomDetailsRes>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int modulecode) {
                // Whatever module code arrives is discarded; the fixed 900 here and 901 in
                // onFailure are what reach the base callback, the same pair HospitalizedRequest
                // uses.
                return super.getSuccessCode(900);
            }

            @Override
            public int onFailure(int modulecode, String msg) {
                return super.onFailure(901,msg);
            }
        });
    }
}

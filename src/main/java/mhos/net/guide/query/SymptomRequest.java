/*
 * Requests the symptom list for a chosen body part: setPart copies fields from a PartsRes into the
 * SymptomReq registered by initRequest, and doRequest posts it through GuideService.fetchSymptoms.
 * The reply's list is returned with the base callback's own success and failure codes, since
 * neither is overridden.
 */
package mhos.net.guide.query;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.guide.SymptomReq;
import mhos.net.res.guide.PartsRes;
import mhos.net.res.guide.SymptomRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SymptomRequest extends ApiRequest {
    private SymptomReq symptomReq;

    public SymptomRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        symptomReq = new SymptomReq();

        setRequest(symptomReq);
    }

    public void setPart(PartsRes partsRes) {
        // partsRes must not be null; its id and age are copied as they are.
        symptomReq.partId = partsRes.id;
        symptomReq.age = partsRes.age;
        // partSex "1" becomes gender "M" and "2" becomes "F"; any other value, null included,
        // leaves gender unchanged.
        if ("1".equals(partsRes.partSex)) symptomReq.gender = "M";
        if ("2".equals(partsRes.partSex)) symptomReq.gender = "F";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String urlSuffix) {
        Call<MBaseResultObject<SymptomRes>> call = retrofit.create(GuideService.class).fetchSymptoms(getHeaders(), symptomReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<SymptomRes>>(this,symptomReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<SymptomRes>> response) {
                return response.body().list;
            }
        });
    }
}

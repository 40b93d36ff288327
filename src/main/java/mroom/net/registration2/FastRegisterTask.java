/*
 * Submits a quick registration with the patient's history: initRequest creates a FastRegisterReq
 * and passes it to setRequest, and setFastRegisterParams copies the complaint, the history texts,
 * the attachment id list, compatId and bind into it unchanged. doRequest then posts it through
 * RegistrationService.registerFast and returns the body's obj.
 */
package mroom.net.registration2;

import java.util.List;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.FastRegisterReq;
import mroom.net.res.registered.FastRegisteredRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FastRegisterTask extends ApiRequest {

    public FastRegisterTask(ResultCallback callback) {
        super(callback);
    }

    private FastRegisterReq req;

    @Override
    protected void initRequest() {
        req = new FastRegisterReq();
        setRequest(req);
    }

    /**
     * Every argument is stored without checks, and the attachment list is assigned by reference,
     * so any change made to that list before the request is sent also changes what is posted.
     */
    public void setFastRegisterParams(String compatId, String bind, String diseaseDescription, String presentingComplaint, String pastHistory, String familyHistory, String allergyHistory, List<String> attaIdList) {
        req.presentingComplaint = presentingComplaint;
        req.pastHistory = pastHistory;
        req.familyHistory = familyHistory;
        req.allergyHistory = allergyHistory;
        req.diseaseDescription = diseaseDescription;
        req.attaIdList = attaIdList;
        req.compatId =compatId;
        req.bind =bind;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).registerFast(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<FastRegisteredRes>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<FastRegisteredRes>> response) {
                return response.body().obj;
            }
        });
    }
}

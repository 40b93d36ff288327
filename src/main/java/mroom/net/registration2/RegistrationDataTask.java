/*
 * Sends supplementary consultation details keyed by an id: initRequest creates a
 * RegistrationDataReq with the supplement service name already set, setRegistrationDataParams
 * copies the history texts, attachment ids and id, and doRequest posts it through
 * RegistrationService.getRegistrationData and returns the body's obj.
 */
package mroom.net.registration2;

import java.util.List;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.RegistrationDataReq;
import mroom.net.res.registered.RegistrationDataRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RegistrationDataTask extends ApiRequest {

    public RegistrationDataTask(ResultCallback callback) {
        super(callback);
    }

    private RegistrationDataReq req;

    @Override
    protected void initRequest() {
        req = new RegistrationDataReq();
        // Because the service name is set here, it is in place even if the parameter setter is
        // never called.
        req.service ="smarthos.online.outpatient.supplement";
        setRequest(req);
    }

    /**
     * Values are stored unchecked and the attachment list by reference, so the request sees any
     * change made to that list before it is sent.
     */
    public void setRegistrationDataParams(String id, String diseaseDescription, String presentingComplaint, String pastHistory, String familyHistory, String allergyHistory, List<String>attaIdList) {
        req.presentingComplaint = presentingComplaint;
        req.pastHistory = pastHistory;
        req.familyHistory = familyHistory;
        req.allergyHistory = allergyHistory;
        req.diseaseDescription = diseaseDescription;
        req.attaIdList =attaIdList;
        req.id =id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).getRegistrationData(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<RegistrationDataRes>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<RegistrationDataRes>> response) {
                return response.body().obj;
            }
        });
    }
}

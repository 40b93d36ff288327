/*
 * Loads the service types a hospital offers through queryServiceTypes. initRequest builds the
 * request, setHospitalId writes the hospital id into it, and doRequest posts it. The callback
 * returns the body's list, reporting 910 on success and passing 911 to the superclass on failure.
 * It extends StringApiRequest rather than ApiRequest, but its call order is the same as in the
 * ApiRequest managers here.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.SelectServiceTypeReq;
import dranodor.net.res.nurse.NurseServiceTypeRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SelectServiceTypeManager extends StringApiRequest {

    private SelectServiceTypeReq selectServiceTypeReq;

    public SelectServiceTypeManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        selectServiceTypeReq = new SelectServiceTypeReq();
        setRequest(selectServiceTypeReq);
    }

    /**
     * The value is stored in the field hosId, not in a field named after the parameter; call this
     * only after initRequest.
     */
    public void setHospitalId(String hospitalId) {
        selectServiceTypeReq.hosId = hospitalId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).queryServiceTypes(getHeaders(), selectServiceTypeReq)
                .enqueue(new ObjectCallback<MBaseResultObject<NurseServiceTypeRes>>(this, selectServiceTypeReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<NurseServiceTypeRes>> state) {
                        // Several types can come back, so list is returned rather than obj.
                        return state.body().list;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        return super.onFailure(911, reqMsg);
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 910;
                    }
                });
    }
}

/*
 * Fetches the details of one medical record. initRequest creates the body object and registers it
 * with setRequest. setDetailsParams then fills the hospital id and check code on that same object.
 * doRequest sends the body through MedicalApi.getMedicalDetails and hands back the response's
 * single obj. Success and failure are reported under fixed codes.
 */
package mhos.net.medical;

import mhos.net.req.medical.MedicalsDetailsReq;
import mhos.net.res.medical.MedicalDetailsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MedicalDetailsRequest extends ApiRequest {
    private MedicalsDetailsReq detailsRequest;

    public MedicalDetailsRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        detailsRequest = new MedicalsDetailsReq();
        setRequest(detailsRequest);
    }

    /**
     * Writes into the body built by initRequest, so initRequest must have run first; until then
     * detailsRequest is null.
     */
    public void setDetailsParams(String hosId, String checkCode) {
        detailsRequest.hosId = hosId;
        detailsRequest.checkCode = checkCode;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        retrofit.create(MedicalApi.class)
                .getMedicalDetails(getHeaders(), detailsRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<MedicalDetailsRes>>(this, detailsRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MedicalDetailsRes>> response) {
                        // Returns the wrapper's single obj rather than its list field.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int errType) {
                        // Ignores the incoming errType and always passes 906 to the base handler.
                        return super.getSuccessCode(906);
                    }

                    @Override
                    public int onFailure(int errType, String message) {
                        // On failure it likewise replaces errType, here with 908, and forwards the
                        // message unchanged.
                        return super.onFailure(908, message);
                    }
                });
    }
}

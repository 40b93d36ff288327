/*
 * Requests a list of medical records. initRequest creates one MedicalsReq body, and the public
 * setters fill it. doRequest posts that body through MedicalApi.getMedicalList and returns the
 * response's list field. The query is either by date type or by check code, and every setter
 * writes into the same body object.
 */
package mhos.net.medical;

import mhos.net.req.medical.MedicalsReq;
import mhos.net.res.medical.MedicalRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MedicalListRequest extends ApiRequest {
    private MedicalsReq listRequest;

    public MedicalListRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        listRequest = new MedicalsReq();
        setRequest(listRequest);
    }

    /**
     * Same as queryByTypeTwo except that dateType is sent as 1.
     */
    public void queryByTypeOne(String hosId, String hosPatId, String idcard, String idcardtype) {
        setListParams(hosId, hosPatId, 1, idcard, idcardtype);
    }

    public void queryByTypeTwo(String hosId, String hosPatId, String idcard, String idcardtype) {
        setListParams(hosId, hosPatId, 2, idcard, idcardtype);
    }

    private void setListParams(String hosId, String hosPatId, int dateType, String idcard, String idcardtype) {
        listRequest.hosId = hosId;
        // The int is sent as text, so a dateType of 2 becomes "2".
        listRequest.dateType = String.valueOf(dateType);
        listRequest.hosPatId = hosPatId;
        listRequest.idcard = idcard;
        listRequest.idcardtype = idcardtype;
    }

    /**
     * Unlike setListParams, this sets checkcode and leaves dateType untouched. Both methods write
     * the same body object, so a dateType set by an earlier call on this instance is still sent
     * with the check code.
     */
    public void setListParamsByCheckCode(String hosId, String hosPatId, String checkcode, String idcard, String idcardtype) {
        listRequest.hosId = hosId;
        listRequest.hosPatId = hosPatId;
        listRequest.checkcode = checkcode;
        listRequest.idcard = idcard;
        listRequest.idcardtype = idcardtype;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        retrofit.create(MedicalApi.class)
                .getMedicalList(getHeaders(), listRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<MedicalRes>>(this, listRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MedicalRes>> response) {
                        // Returns the list field, not obj, because the result is a collection of
                        // records.
                        return response.body().list;
                    }
                });
    }
}

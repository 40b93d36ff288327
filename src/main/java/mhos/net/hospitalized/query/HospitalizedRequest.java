/*
 * Queries a patient's inpatient records: initRequest creates and registers the HospitalizedReq,
 * setPatientInfo fills the organisation, id card and patient code fields, and doRequest posts it
 * through HospitalizedService.queryHospitalized. The reply's list is returned through an
 * ObjectCallback that reports 900 on success and chooses between 900 and 901 on failure from the
 * message text.
 */
package mhos.net.hospitalized.query;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.hospitalized.HospitalizedReq;
import mhos.net.res.hospitalized.Hzzyxx;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedRequest extends ApiRequest {
    private HospitalizedReq hospitalizedReq;

    public HospitalizedRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        hospitalizedReq = new HospitalizedReq();
        setRequest(hospitalizedReq);
    }

    /**
     * Must be called after initRequest, which creates the body these fields are written into.
     */
    public void setPatientInfo(String orgid, String idcard, String idcardtype, String patientcode) {
        this.hospitalizedReq.orgid = orgid;
        this.hospitalizedReq.idcard = idcard;
        this.hospitalizedReq.idcardtype = idcardtype;
        this.hospitalizedReq.patientcode = patientcode;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Call<MBaseResultObject<Hzzyxx>> call = retrofit.create(HospitalizedService.class).queryHospitalized(getHeaders(), hospitalizedReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<Hzzyxx>>(this, hospitalizedReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<Hzzyxx>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int modulecode) {
                // The incoming module code is ignored and 900 is always used.
                return super.getSuccessCode(900);
            }

            @Override
            public int onFailure(int modulecode, String msg) {
                // a failure message of "1" reports the success code
                modulecode = "1".equals(msg) ? 900 : 901;
                // Any other message, null included, gives 901, since "1".equals(msg) is false for
                // null; the chosen code replaces whatever module code was passed in.
                return super.onFailure(modulecode,msg);
            }
        });
    }


}

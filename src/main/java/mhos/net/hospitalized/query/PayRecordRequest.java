/*
 * Looks up a patient's inpatient payment records: initRequest creates and registers the
 * HospitalizedpPayRecordReq, setRecordQuery fills it, and doRequest posts it through
 * HospitalizedService.queryPayRecord. The result handed on is the reply's single obj field rather
 * than a list, and the base callback's own success and failure codes are used.
 */
package mhos.net.hospitalized.query;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.hospitalized.HospitalizedpPayRecordReq;
import mhos.net.res.hospitalized.HospitalizedPayRecordRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PayRecordRequest extends ApiRequest {
    private HospitalizedpPayRecordReq hospitalizedPayRecordReq;

    public PayRecordRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        hospitalizedPayRecordReq = new HospitalizedpPayRecordReq();
        setRequest(hospitalizedPayRecordReq);
    }

    /**
     * orgid is written to both orgid and hosid, and the identity card number to both the identity
     * and medical card number fields, so one value serves either field name; idcard and idcardtype
     * are stored separately as passed. Must run after initRequest has created the body.
     */
    public void setRecordQuery(String orgid, String patientidentitycardnumber, String patientcode, String idcardtype, String idcard) {
        hospitalizedPayRecordReq.orgid = orgid;
        hospitalizedPayRecordReq.hosid = orgid;
        hospitalizedPayRecordReq.patientidentitycardnumber = patientidentitycardnumber;
        hospitalizedPayRecordReq.patientmedicalcardnumber = patientidentitycardnumber;
        hospitalizedPayRecordReq.idcard = idcard;
        hospitalizedPayRecordReq.idcardtype = idcardtype;
        hospitalizedPayRecordReq.patientcode = patientcode;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Call<MBaseResultObject<HospitalizedPayRecordRes>> call = retrofit.create(HospitalizedService.class).queryPayRecord(getHeaders(), hospitalizedPayRecordReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<HospitalizedPayRecordRes>>(this, hospitalizedPayRecordReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<HospitalizedPayRecordRes>> response) {
                return response.body().obj;
            }

        });
    }
}

/*
 * Submits an inpatient payment: initRequest creates and registers the HospitalizedpPayReq,
 * setPayInfo fills the patient and visit fields, setPayAmountAndType sets the amount and payment
 * type, and doRequest posts the body through HospitalizedService.payHospitalized. The two setters
 * write different fields of the same body, so both are needed before sending. The whole
 * PayEaxmineRes body becomes the result, and the url is handed to the callback as well.
 */
package mhos.net.hospitalized.query;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.hospitalized.HospitalizedpPayReq;
import mhos.net.res.pay.PayEaxmineRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PayRequest extends ApiRequest {
    private HospitalizedpPayReq hospitalizedPayReq;

    public PayRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        hospitalizedPayReq = new HospitalizedpPayReq();
        setRequest(hospitalizedPayReq);
    }

    /**
     * orgid also fills hosid, and the identity card number also fills idcard;
     * inhospitalrecordnumber, patid and patvisitid are stored as passed.
     */
    public void setPayInfo(String orgid, String patid, String patvisitid, String patientidentitycardnumber, String idcardtype, String inhospitalrecordnumber, String patientcode) {
        hospitalizedPayReq.orgid = orgid;
        hospitalizedPayReq.hosid = orgid;
        hospitalizedPayReq.patientidentitycardnumber = patientidentitycardnumber;
        hospitalizedPayReq.idcard = patientidentitycardnumber;
        hospitalizedPayReq.idcardtype = idcardtype;
        hospitalizedPayReq.inhospitalrecordnumber = inhospitalrecordnumber;
        hospitalizedPayReq.patid = patid;
        hospitalizedPayReq.patvisitid = patvisitid;
        hospitalizedPayReq.patientcode = patientcode;
    }

    public void setPayAmountAndType(String amount, boolean isOnline) {
        hospitalizedPayReq.setPayType(isOnline);
        hospitalizedPayReq.payamount = amount;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Call<PayEaxmineRes> call = retrofit.create(HospitalizedService.class).payHospitalized(getHeaders(), hospitalizedPayReq);
        call.enqueue(new ObjectCallback<PayEaxmineRes>(this, hospitalizedPayReq,url) {
            @Override
            public Object getResult(Response<PayEaxmineRes> response) {
                return response.body();
            }
        });
    }
}

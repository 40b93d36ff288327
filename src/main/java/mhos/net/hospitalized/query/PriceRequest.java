/*
 * Queries inpatient charges for one day: initRequest creates and registers the
 * HospitalizedpRriceReq, setPriceInfo fills the patient fields and defaults the cost date to
 * today, and doRequest posts the body through HospitalizedService.queryPrice. The reply's obj
 * becomes the result; success reports 903 and failure picks 903 or 904 from the message text.
 */
package mhos.net.hospitalized.query;

import java.util.Date;

import com.library.baseui.util.date.DateUtil;
import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.hospitalized.HospitalizedpRriceReq;
import mhos.net.res.hospitalized.HospitalizedPriceRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PriceRequest extends ApiRequest {
    private HospitalizedpRriceReq hospitalizedPriceReq;

    public PriceRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        hospitalizedPriceReq = new HospitalizedpRriceReq();
        setRequest(hospitalizedPriceReq);
    }

    public void setPriceInfo(String orgid, String patientidentitycardnumber,
                             String idcardtype, String patientcode) {
        hospitalizedPriceReq.orgid = orgid;
        hospitalizedPriceReq.hosid = orgid;
        hospitalizedPriceReq.patientidentitycardnumber = patientidentitycardnumber;
        hospitalizedPriceReq.idcardtype = idcardtype;
        hospitalizedPriceReq.idcard = patientidentitycardnumber;
        hospitalizedPriceReq.patientcode = patientcode;
        // The date is today's on the device clock, formatted with DateUtil.DEFAULT_PATTERN; to
        // query another day call setCostDate after this method, since a call made before it would
        // be overwritten.
        this.setCostDate(DateUtil.formatDate(new Date(), DateUtil.DEFAULT_PATTERN));
    }


    public void setCostDate(String cocstdate) {
        hospitalizedPriceReq.costdate = cocstdate;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Call<MBaseResultObject<HospitalizedPriceRes>> call = retrofit.create(HospitalizedService.class).queryPrice(getHeaders(), hospitalizedPriceReq);

        // The cost date as it stands when the request is sent is passed to the callback alongside
        // the request body.
        call.enqueue(new ObjectCallback<MBaseResultObject<HospitalizedPriceRes>>(this, hospitalizedPriceReq, hospitalizedPriceReq.costdate) {
            @Override
            public Object getResult(Response<MBaseResultObject<HospitalizedPriceRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int modulecode) {
                return super.getSuccessCode(903);
            }

            @Override
            public int onFailure(int modulecode, String msg) {
                // a failure message of "1" reports the success code
                modulecode = "1".equals(msg) ? 903 : 904;
                // Any other message, null included, maps to 904; the incoming module code is
                // always replaced.
                return super.onFailure(modulecode, msg);
            }
        });
    }
}

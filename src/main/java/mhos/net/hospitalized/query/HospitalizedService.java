/*
 * Declares the Retrofit endpoints for inpatient queries and payment. Each posts to "./" relative
 * to the Retrofit base URL with a header map and a typed body; three replies are wrapped in
 * MBaseResultObject, while payHospitalized is parsed straight into PayEaxmineRes, so its caller
 * reads the whole body rather than a list or obj field.
 */
package mhos.net.hospitalized.query;

import java.util.Map;

import mhos.net.req.hospitalized.HospitalizedReq;
import mhos.net.req.hospitalized.HospitalizedpPayRecordReq;
import mhos.net.req.hospitalized.HospitalizedpPayReq;
import mhos.net.req.hospitalized.HospitalizedpRriceReq;
import mhos.net.res.hospitalized.HospitalizedPayRecordRes;
import mhos.net.res.hospitalized.HospitalizedPriceRes;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.net.res.pay.PayEaxmineRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HospitalizedService {
    @POST("./")
    Call<MBaseResultObject<Hzzyxx>> queryHospitalized(@HeaderMap Map<String, String> headers, @Body HospitalizedReq mCurrency);

    @POST("./")
    Call<MBaseResultObject<HospitalizedPayRecordRes>> queryPayRecord(@HeaderMap Map<String, String> headers, @Body HospitalizedpPayRecordReq mCurrency);

    @POST("./")
    Call<PayEaxmineRes> payHospitalized(@HeaderMap Map<String, String> headers, @Body HospitalizedpPayReq mCurrency);

    @POST("./")
    Call<MBaseResultObject<HospitalizedPriceRes>> queryPrice(@HeaderMap Map<String, String> headers, @Body HospitalizedpRriceReq mCurrency);
}

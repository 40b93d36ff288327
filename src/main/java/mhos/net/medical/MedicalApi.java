/*
 * Declares the Retrofit calls for medical records: a record list, record documents and one
 * record's details. Each is a POST that carries caller-supplied headers and a request object as
 * its body. Each returns a Call whose response is parsed into an MBaseResultObject of the matching
 * result type.
 */
package mhos.net.medical;

import java.util.Map;

import mhos.net.req.medical.MedicalsDetailsReq;
import mhos.net.req.medical.MedicalsDocReq;
import mhos.net.req.medical.MedicalsReq;
import mhos.net.res.medical.MedicalDetailsRes;
import mhos.net.res.medical.MedicalDoc;
import mhos.net.res.medical.MedicalRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MedicalApi {
    /**
     * All three calls post to the relative path "./", which resolves to the Retrofit base URL
     * itself. They differ only in the body type sent and the result type parsed.
     */
    @POST("./")
    Call<MBaseResultObject<MedicalRes>> getMedicalList(
            @HeaderMap Map<String, String> map,
            @Body MedicalsReq req
    );

    @POST("./")
    Call<MBaseResultObject<MedicalDoc>> getMedicalDocs(
            @HeaderMap Map<String, String> map,
            @Body MedicalsDocReq req
    );

    @POST("./")
    Call<MBaseResultObject<MedicalDetailsRes>> getMedicalDetails(
            @HeaderMap Map<String, String> map,
            @Body MedicalsDetailsReq req
    );
}

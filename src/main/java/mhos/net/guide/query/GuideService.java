/*
 * Declares the Retrofit endpoints used by the guide requests. Every method posts to "./", which
 * resolves to the base URL of the Retrofit instance it is created from, with the caller's header
 * map and a typed request body, so the operations differ only in the body sent; each reply is
 * parsed as an MBaseResultObject of the named result type.
 */
package mhos.net.guide.query;

import java.util.Map;

import mhos.net.req.guide.DeptsReq;
import mhos.net.req.guide.PartReq;
import mhos.net.req.guide.SymptomReq;
import mhos.net.req.guide.SymptommapDetailsReq;
import mhos.net.res.guide.PartsRes;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.guide.SymptomDetailsRes;
import mhos.net.res.guide.SymptomRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GuideService {
    @POST("./")
    Call<MBaseResultObject<SymptomRes>> fetchSymptoms(@HeaderMap Map<String, String> headers, @Body SymptomReq mCurrency);

    @POST("./")
    Call<MBaseResultObject<PartsRes>> fetchParts(@HeaderMap Map<String, String> headers, @Body PartReq mCurrency);

    @POST("./")
    Call<MBaseResultObject<SymptomDeptRes>> fetchDepts(@HeaderMap Map<String, String> headers, @Body DeptsReq mCurrency);

    @POST("./")
    Call<MBaseResultObject<SymptomDetailsRes>> fetchSymptomDetails(@HeaderMap Map<String, String> headers, @Body SymptommapDetailsReq mCurrency);
}

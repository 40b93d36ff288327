/*
 * Retrofit interface for the appointment sheets. Both calls post to "./" with the caller's
 * headers, so the body alone selects the operation, and both answers come wrapped in
 * MBaseResultObject<ExamDataRes>.
 */
package mhos.net.manager.exam;

import java.util.Map;

import mhos.net.req.exa.ExaDetailsReq;
import mhos.net.req.exa.ExaMeDataReq;
import mhos.net.res.exa.ExamDataRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The check and lab appointment sheets: the body's service field names the operation.
 */
public interface ExamApi {

    /**
     * Returns a paged list; ExasMeDataManager reads its page and list fields.
     */
    @POST("./")
    Call<MBaseResultObject<ExamDataRes>> getSheets(
            @HeaderMap Map<String, String> map,
            @Body ExaMeDataReq req
    );

    /**
     * Returns one sheet; ExamDetailsManager reads its obj field.
     */
    @POST("./")
    Call<MBaseResultObject<ExamDataRes>> getSheet(
            @HeaderMap Map<String, String> map,
            @Body ExaDetailsReq req
    );
}

/*
 * Retrofit interface for the report services. All three calls post to the same relative path "./",
 * so the server tells them apart only by the body, and each call also sends the caller's headers
 * as a map. The two list calls wrap their answer in MBaseResultObject, while the detail call
 * returns CheckAllResult unwrapped.
 */
package mhos.net.manager.check;

import java.util.Map;

import mhos.net.req.check.CheckDetailReq;
import mhos.net.req.check.CheckReportReq;
import mhos.net.req.check.TestReportReq;
import mhos.net.res.check.CheckAllResult;
import mhos.net.res.check.CheckReportResult;
import mhos.net.res.check.TestReportResult;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The report services: the body's service field names the operation.
 */
public interface CheckApi {

    /**
     * Used by CheckExamineManager, which reads the list out of the wrapper.
     */
    @POST("./")
    Call<MBaseResultObject<TestReportResult>> getExamineReports(
            @HeaderMap Map<String, String> map,
            @Body TestReportReq req
    );

    /**
     * Used by CheckVerifyManager, which also reads only the list.
     */
    @POST("./")
    Call<MBaseResultObject<CheckReportResult>> getVerifyReports(
            @HeaderMap Map<String, String> map,
            @Body CheckReportReq req
    );

    /**
     * The answer itself carries the patient (hzzymx) and the result rows (list).
     */
    @POST("./")
    Call<CheckAllResult> getVerifyDetails(
            @HeaderMap Map<String, String> map,
            @Body CheckDetailReq req
    );
}

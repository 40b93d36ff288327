/*
 * Retrofit endpoint that posts an evaluation request with caller-supplied headers to the relative
 * path "./" and returns the wrapped base result.
 */
package brirolin.net.consult.evaluation;

import java.util.Map;

import brirolin.net.req.evaluate.MEvaluateReq;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @功能:评价api
 */
public interface EvaluateApi {
    /**
     * The relative path "./" resolves against the Retrofit base URL.
     */
    @POST("./")
    Call<MBaseResultObject<MBaseResult>> postEvaluate(@HeaderMap Map<String, String> maps,
                                                      @Body MEvaluateReq req);
}

/*
 * Retrofit interface that posts an EvaluateReq to the relative path "./" with caller headers and
 * gets evaluations back wrapped in EvaluateResultObject, which also carries paging data.
 */
package dranodor.net.manager.evaluate;

import java.util.Map;

import dranodor.net.req.evaluate.EvaluateReq;
import dranodor.net.res.evaluate.EvaluateRes;
import dranodor.net.res.evaluate.EvaluateResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface EvaluateApi {

    /**
     * 加载评价
     */
    @POST("./")
    Call<EvaluateResultObject<EvaluateRes>> submitEvaluation(@HeaderMap Map<String, String> map, @Body EvaluateReq evaluateReq);
}

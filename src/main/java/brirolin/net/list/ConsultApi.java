/*
 * Retrofit interface for the consult calls. Each method posts a body along with a header map and
 * returns a call typed to the shared result wrapper. All five methods post to the same relative
 * path "./" on the Retrofit base URL, so the calls differ only in their bodies, such as the
 * service field the task classes set.
 */
package brirolin.net.list;

import java.util.Map;

import brirolin.net.req.add.ConsultAddVideoReq;
import brirolin.net.req.add.ConsultIssueReq;
import brirolin.net.req.cons.ConsultAllListReq;
import brirolin.net.req.cons.ConsultNohandleCountReq;
import brirolin.net.req.cons.GetConsultListReq;
import brirolin.net.res.cons.ConsultNoHandleCount;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.net.res.details.DeptsConsultRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ConsultApi {


    /**
     * submit a 'video' consult
     */
    @POST("./")
    Call<MBaseResultObject<DeptsConsultRes>> createVideoIssue(@HeaderMap Map<String, String> map, @Body ConsultAddVideoReq consultVideoReq);


    /**
     * submit a consult
     */
    @POST("./")
    Call<MBaseResultObject<DeptsConsultRes>> createIssue(@HeaderMap Map<String, String> map, @Body ConsultIssueReq consultIssueReq);


    /**
     * list all consults
     */
    @POST("./")
    Call<MBaseResultObject<ConsultInfoDTO>> listAllConsults(@HeaderMap Map<String, String> map, @Body ConsultAllListReq request);


    /**
     * query the un-handle consult count
     */
    @POST("./")
    Call<MBaseResultObject<ConsultNoHandleCount>> countNoHandle(@HeaderMap Map<String, String> map, @Body ConsultNohandleCountReq req);


    /**
     * query the consult list
     */
    @POST("./")
    Call<MBaseResultObject<ConsultInfoDTO>> listMyConsults(@HeaderMap Map<String, String> map, @Body GetConsultListReq req);


}

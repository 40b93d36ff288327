/*
 * Declares the Retrofit calls for the queue features: reminder, call list and departments. Each
 * posts to "./", the base URL itself, with the given header map as headers and the request object
 * as the body. Each wraps its payload in MBaseResultObject, and the payload type of remind is
 * String.
 */
package mhos.net.queues;

import java.util.Map;

import mhos.net.req.queues.QueuesDeptsReq;
import mhos.net.req.queues.QueuesListReq;
import mhos.net.req.queues.QueuesRemindReq;
import mhos.net.res.queues.CallInfo;
import mhos.net.res.registered.DeptsMinorRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface QueuesService {


    //提醒
    @POST("./")
    Call<MBaseResultObject<String>> remind(
            @HeaderMap Map<String, String> headers,
            @Body QueuesRemindReq req);

    //叫诊
    @POST("./")
    Call<MBaseResultObject<CallInfo>> getList(
            @HeaderMap Map<String, String> headers,
            @Body QueuesListReq req);


    //获取科室
    @POST("./")
    Call<MBaseResultObject<DeptsMinorRes>> getDepts(
            @HeaderMap Map<String, String> headers,
            @Body QueuesDeptsReq req);
}

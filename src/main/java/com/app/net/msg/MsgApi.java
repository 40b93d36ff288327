/*
 * Retrofit interface that POSTs a message request body, with the given header map, to the base URL
 * itself and returns a wrapped MsgNew.
 */
package com.app.net.msg;

import com.app.net.req.MsgReq;

import java.util.Map;

import modulebase.data.MsgNew;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MsgApi {

    @POST("./")
    Call<MBaseResultObject<MsgNew>> fetchMessages(@HeaderMap Map<String, String> headers, @Body MsgReq req);

}

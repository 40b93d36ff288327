/*
 * Declares the Retrofit calls for the doctor home page and the doctor search. Both POST to the
 * same relative path, so the request body and the caller's header map decide what the server does.
 */
package dranodor.net.manager.doctor;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import dranodor.net.req.home.SearchDocListReq;
import dranodor.net.res.home.DocHomeRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocApi {

    @POST("./")
    Call<MBaseResultObject<DocHomeRes>> loadDocHome(@HeaderMap Map<String, String> config, @Body MBaseReq req);

    @POST("./")
    Call<MBaseResultObject<DocRes>> loadDocList(@HeaderMap Map<String, String> config, @Body SearchDocListReq req);
}

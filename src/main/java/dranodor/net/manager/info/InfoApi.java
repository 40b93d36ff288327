package dranodor.net.manager.info;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.other.HelpDetailsReq;
import dranodor.net.req.other.SysCommentReq;
import dranodor.net.res.other.HelpDetailsRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit interface for the info endpoints. Every method POSTs its body to the base URL ("./")
 * with caller-supplied headers, so the service name inside the request body, not the path, selects
 * the backend operation. Each response is wrapped in MBaseResultObject with its own payload type.
 */
public interface InfoApi {

    @POST("./")
    Call<MBaseResultObject<String[]>> getPrice(@HeaderMap Map<String, String> headers, @Body MBaseReq request);

    @POST("./")
    Call<MBaseResultObject<HelpDetailsRes>> getHelpDetails(@HeaderMap Map<String, String> headers, @Body HelpDetailsReq request);

    @POST("./")
    Call<MBaseResultObject<String>> getSysComment(@HeaderMap Map<String, String> headers, @Body SysCommentReq request);
}

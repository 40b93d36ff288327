/*
 * Declares the Retrofit call that posts a help-details request with caller-supplied headers to the
 * relative path './' and returns a HelpDetailsRes wrapped in MBaseResultObject.
 */
package evnelia.net.help;

import java.util.Map;

import evnelia.net.req.help.HelpDetailsReq;
import evnelia.net.res.help.HelpDetailsRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 帮助tip详解
 */
public interface HelpDetailsApi {

    @POST("./")
    public Call<MBaseResultObject<HelpDetailsRes>> fetchHelpDetails(@HeaderMap Map<String, String> map, @Body HelpDetailsReq helpDetailsReq);
}

/*
 * Retrofit interface for the two help calls. Both POST to the base URL itself ("./"), so the
 * server tells them apart only by the service field in the JSON body. Each call forwards the
 * headers the caller supplies.
 */
package maccount.net.help;

import java.util.Map;

import maccount.net.req.help.HelpDetailsReq;
import maccount.net.req.help.HelpReq;
import maccount.net.res.help.HelpDetailsRes;
import maccount.net.res.help.HelpRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HelpService {
    /**
     * 获取帮助列表
     */
    @POST("./")
    Call<MBaseResultObject<HelpRes>> fetchList(@HeaderMap Map<String, String> headers, @Body HelpReq page);

    /**
     * 获取帮助详情
     */
    @POST("./")
    Call<MBaseResultObject<HelpDetailsRes>> fetchDetails(@HeaderMap Map<String, String> headers, @Body HelpDetailsReq details);
}

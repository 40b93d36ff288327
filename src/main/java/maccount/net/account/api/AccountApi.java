/*
 * Retrofit service that declares each account call the request classes send; every method returns
 * a Call for the caller to enqueue. Results come wrapped in MBaseResultObject when they carry a
 * payload in obj, and in MBaseResult when they carry none.
 */
package maccount.net.account.api;

import java.util.Map;

import maccount.net.req.account.MAccontLoginBeanReq;
import maccount.net.req.account.MAccountPatPatInfoUpdateReq;
import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.req.account.PhoneBindingReq;
import maccount.net.req.account.UpdatePasswordReq;
import maccount.net.req.account.UserInfoGetReq;
import maccount.net.req.account.UserOutLoginReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * api接口类
 */

public interface AccountApi {
    /**
     * "./" resolves to the base URL itself, so every call posts to one address and the request
     * body picks the operation. The header map's entries are all sent as HTTP headers.
     */
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> login(@HeaderMap Map<String, String> header, @Body MAccontLoginBeanReq bean);

    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> updatePatInfo(@HeaderMap Map<String, String> header, @Body MAccountPatPatInfoUpdateReq bean);

    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> register(@HeaderMap Map<String, String> header, @Body MAccountRegisterReq bean);

    @POST("./")
    Call<MBaseResult> bindPhone(@HeaderMap Map<String, String> header, @Body PhoneBindingReq bean);

    /**
     * The payload is a plain String, which UpdatePasswordRequest stores as the token.
     */
    @POST("./")
    Call<MBaseResultObject<String>> updatePassword(@HeaderMap Map<String, String> header, @Body UpdatePasswordReq bean);

    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> getUserInfo(@HeaderMap Map<String, String> header, @Body UserInfoGetReq bean);

    @POST("./")
    Call<MBaseResult> logout(@HeaderMap Map<String, String> header, @Body UserOutLoginReq bean);
}

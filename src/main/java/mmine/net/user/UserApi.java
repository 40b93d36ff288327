package mmine.net.user;

import java.util.Map;

import mmine.net.req.user.MAccountPatUpdateReq;
import mmine.net.req.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 描    述： UserInfo：就诊人信息
 */
public interface UserApi {

    /**
     * 用户信息更新
     */
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> updateAccount(@HeaderMap Map<String, String> headers, @Body MAccountPatUpdateReq req);
}

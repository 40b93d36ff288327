/*
 * Retrofit interface for captcha and system text calls. Both methods post to the relative path
 * "./", so the body decides the service. fetchSysComment returns a string looked up by key.
 */
package modulebase.net.code;

import java.util.Map;

import modulebase.net.req.code.CodeRestReq;
import modulebase.net.req.code.SysCommentReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.code.CaptchaVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 验证码
 * */
public interface CaptchaApi {

    @POST("./")
    Call<MBaseResultObject<CaptchaVo>> fetchCaptcha(@HeaderMap Map<String,String> header, @Body CodeRestReq baseReq);

    /**
     * 通过key获得系统说明
     * */
    @POST("./")
    Call<MBaseResultObject<String>> fetchSysComment(@HeaderMap Map<String,String> header, @Body SysCommentReq req);
}

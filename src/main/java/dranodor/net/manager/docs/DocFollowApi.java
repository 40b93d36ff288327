/*
 * Retrofit interface for the doctor-follow features: listing followed doctors, adding or removing
 * a follow, and scanning a doctor's QR code. Each posts its body to the relative path "./" with a
 * header map, and the last two return MBaseResultObject of String.
 */
package dranodor.net.manager.docs;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.docs.DocAttentionReq;
import dranodor.net.req.docs.DocIDReq;
import dranodor.net.res.docs.SysDocVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocFollowApi {

    /**
     * 查询关注列表
     */
    @POST("./")
    Call<MBaseResultObject<SysDocVo>> queryFollowList(@HeaderMap Map<String, String> map, @Body MBaseReq base);

    /**
     * 关注、取消关注
     */
    @POST("./")
    Call<MBaseResultObject<String>> submitAttention(@HeaderMap Map<String, String> map, @Body DocAttentionReq attentionReq);

    /**
     * 扫描二维码
     */
    @POST("./")
    Call<MBaseResultObject<String>> scanDoctorQrcode(@HeaderMap Map<String, String> map, @Body DocIDReq qrcodeReq);
}

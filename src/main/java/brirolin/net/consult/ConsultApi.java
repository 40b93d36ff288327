/*
 * Declares the Retrofit endpoints for the consult screens. Every method posts to the relative path
 * "./", so each call goes to the Retrofit base URL, and the request body tells the operations
 * apart. For example, queryConsultReply and queryConsultMessage both take a ConsultReplyReq, and
 * the service string set on it decides whether a message page is listed or a message is sent. Each
 * method takes a header map from the caller, which the request classes supply with getHeaders().
 * Each returns an unexecuted Call that the request classes then enqueue.
 */
package brirolin.net.consult;

import java.util.Map;

import brirolin.net.req.details.ConsultBusinessReq;
import brirolin.net.req.details.ConsultDetailsReq;
import brirolin.net.req.details.ConsultReplyReq;
import brirolin.net.req.details.DictionaryListReq;
import brirolin.net.req.details.PatConsultCommentReq;
import brirolin.net.req.details.SysCommentReq;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.net.res.details.ConsultMessage;
import brirolin.net.res.details.ConsultReplyRes;
import brirolin.net.res.details.SysDictionary;

import modulebase.data.consult.ConsultInfo;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ConsultApi {

    //问诊状态更新
    @POST("./")
    Call<MBaseResultObject<ConsultInfo>> queryConsultInfo(
            @HeaderMap Map<String, String> headerMap, @Body ConsultBusinessReq consultBusinessReq);

    //问诊详情
    @POST("./")
    Call<MBaseResultObject<ConsultInfoDTO>> queryConsultDetails(
            @HeaderMap Map<String, String> headerMap, @Body ConsultDetailsReq consultDetailsReq);

    //问诊聊天内容获取
    @POST("./")
    Call<MBaseResultObject<ConsultReplyRes>> queryConsultReply(
            @HeaderMap Map<String, String> headerMap,
            @Body ConsultReplyReq consultBusinessReq);

    //查询评价标签
    @POST("./")
    Call<MBaseResultObject<SysDictionary>> queryDictionaries(
            @HeaderMap Map<String, String> headers, @Body DictionaryListReq body);

    //提交评价
    @POST("./")
    Call<MBaseResultObject<String>> submitPatientComment(
            @HeaderMap Map<String, String> headers, @Body PatConsultCommentReq body);

    //医院电话获取
    @POST("./")
    Call<MBaseResultObject<String>> querySysComment(
            @HeaderMap Map<String, String> headers, @Body SysCommentReq body);

    //发送回复消息
    @POST("./")
    Call<MBaseResultObject<ConsultMessage>> queryConsultMessage(
            @HeaderMap Map<String, String> headerMap,
            @Body ConsultReplyReq consultBusinessReq);
}

package lorrizo.net.card.api;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.cards.CardAddReq;
import lorrizo.net.req.cards.CardModifyReq;
import lorrizo.net.req.cards.CardTypesReq;
import lorrizo.net.req.cards.DeletePatCardReq;
import lorrizo.net.req.cards.IllPatReq;
import lorrizo.net.res.his.CardTypeRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 类描述: Api注解
 */

public interface CardApi {


    /**
     * 病种卡查询
     */
    @POST("./")
    Call<MBaseResultObject<IllPatRes>>
    queryIllPats(@HeaderMap Map<String, String> headers, @Body IllPatReq req);


    /**
     * 卡类型查询
     */
    @POST("./")
    Call<CardTypeRes>
    queryCardTypes(@HeaderMap Map<String, String> headers, @Body CardTypesReq req);

    /**
     * 修改病种卡：姓名、身份证号、电话、地址
     */
    @POST("./")
    Call<MBaseResultObject<IllPatRes>>
    modifyCard(@HeaderMap Map<String, String> headers, @Body CardModifyReq req);

    /**
     * 添加病种卡
     */
    @POST("./")
    Call<MBaseResultObject<IllPatRes>>
    addCard(@HeaderMap Map<String, String> headers, @Body CardAddReq req);

    /**
     * 删除就诊人就诊卡
     */
    @POST("./")
    Call<MBaseResultObject<IllPatRes>>
    deletePatCard(@HeaderMap Map<String, String> headers, @Body DeletePatCardReq req);
}

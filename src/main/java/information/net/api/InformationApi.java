package information.net.api;

import information.net.req.InformationDetailsReq;
import information.net.req.InformationHomeReq;
import information.net.req.InformationReq;
import information.net.res.InformationIntroRes;
import information.net.res.InformationPlateRes;
import information.net.res.SysAdSetting;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * information模块
 */
public interface InformationApi {

    /***
     * 健康资讯模块列表查询接口
     */
    @POST("./")
    Call<MBaseResultObject<InformationPlateRes>> getPlateList(@HeaderMap Map<String, String> header,
                                                              @Body MBaseReq req);

    /***
     * 健康资讯-分页查询接口
     */
    @POST("./")
    Call<MBaseResultObject<InformationIntroRes>> getInformationPage(@HeaderMap Map<String, String> header,
                                                                    @Body
                                                                            InformationReq req);

    /**
     * 健康资讯-详情查询接口
     */
    @POST("./")
    Call<MBaseResultObject<InformationIntroRes>> getInformationDetails(@HeaderMap Map<String, String> header,
                                                                       @Body InformationDetailsReq req);


    /**
     * 首页广告设置查询接口
     */
    @POST("./")
    Call<MBaseResultObject<SysAdSetting>> getHomeAdSettings(@HeaderMap Map<String, String> header,
                                                            @Body InformationHomeReq req);


}

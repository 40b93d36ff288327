/*
 * Retrofit declarations for the patient list and for submitting, listing and viewing DocPlus
 * applications. All four post to "./" on the base URL, with caller headers and a typed request
 * body. The three application calls share DocPlusRes as their payload type, and callers pick list
 * or obj from the MBaseResultObject wrapper.
 */
package mmine.net.illness.plus;

import java.util.Map;

import mmine.net.req.IllPatReq;
import mmine.net.req.plus.DocPlusApplyDetailReq;
import mmine.net.req.plus.DocPlusApplyListReq;
import mmine.net.req.plus.DocPlusApplyReq;
import mmine.net.res.plus.DocPlusRes;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocPlusApi {


    //就诊患者列表
    @POST("./")
    Call<MBaseResultObject<IllPatRes>> illPat(
            @HeaderMap Map<String, String> headers, @Body IllPatReq req);

    //提交申请
    @POST("./")
    Call<MBaseResultObject<DocPlusRes>> apply(
            @HeaderMap Map<String, String> headers, @Body DocPlusApplyReq req);

    //申请列表
    @POST("./")
    Call<MBaseResultObject<DocPlusRes>> applyList(
            @HeaderMap Map<String, String> headers, @Body DocPlusApplyListReq req);

    //申请详情
    @POST("./")
    Call<MBaseResultObject<DocPlusRes>> applyDetail(
            @HeaderMap Map<String, String> headers, @Body DocPlusApplyDetailReq req);

}

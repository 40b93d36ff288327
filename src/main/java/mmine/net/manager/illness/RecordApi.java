/*
 * Retrofit interface for the illness-record calls made by the record tasks in this package. Every
 * method posts to the same relative path "./" with caller-supplied headers, so the calls differ
 * only in their body type and the service value that body carries. Each returns a Call wrapping an
 * MBaseResultObject, and the tasks take either its obj or its list.
 */
package mmine.net.manager.illness;

import java.util.Map;

import mmine.net.req.records.RecordDetailsReq;
import mmine.net.req.records.RecordHistoryUpdateReq;
import mmine.net.req.records.RecordReq;
import mmine.net.res.record.RecordHistoryRes;
import mmine.net.res.record.RecordVoRes;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RecordApi {

    /**
     * 病情新增、删除、修改
     */
    @POST("./")
    Call<MBaseResultObject<RecordVoRes>> fetchRecordDetails(@HeaderMap Map<String, String> headers, @Body RecordDetailsReq params);

    /**
     * 病史更新
     */
    @POST("./")
    Call<MBaseResultObject<RecordHistoryRes>> updateRecordHistory(@HeaderMap Map<String, String> headers, @Body RecordHistoryUpdateReq params);

    /**
     * 病情列表
     */
    @POST("./")
    Call<MBaseResultObject<RecordVoRes>> fetchRecords(@HeaderMap Map<String, String> headers, @Body RecordReq params);

    /**
     * 病情详情
     */
    @POST("./")
    Call<MBaseResultObject<RecordHistoryRes>> fetchRecordHistory(@HeaderMap Map<String, String> headers, @Body MBaseReq params);

}

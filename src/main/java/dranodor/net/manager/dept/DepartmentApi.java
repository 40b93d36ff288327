/*
 * Retrofit interface for three department lookups: illness names, the full department list and
 * recommended departments. Each posts to the same relative path "./" with a header map and its own
 * request body.
 */
package dranodor.net.manager.dept;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.department.GetIllnessReq;
import dranodor.net.req.department.HospitalDeptReq;
import dranodor.net.req.department.HotDeptReq;
import dranodor.net.req.department.IllnessName;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.HotStdDept;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every method shares the path, so the request body is what tells the calls apart.
 */
public interface DepartmentApi {

    /**
     * 查询典型疾病名称
     */
    @POST("./")
    Call<MBaseResultObject<IllnessName>> queryIllnessNames(@HeaderMap Map<String, String> map, @Body GetIllnessReq illnessReq);

    /**
     * 查询所有科室
     */
    @POST("./")
    Call<MBaseResultObject<DeptRes>> queryHospitalDepts(@HeaderMap Map<String, String> map, @Body HospitalDeptReq listReq);

    /**
     * 查询推荐科室
     */
    @POST("./")
    Call<MBaseResultObject<HotStdDept>> queryHotDepts(@HeaderMap Map<String, String> map, @Body HotDeptReq nofilterReq);
}

/*
 * Retrofit endpoints for the standard department list and the illness names of a department. Both
 * post to "./" with caller-supplied headers and return MBaseResultObject calls, which
 * DepartmentQuery and IllnessNameQuery enqueue with a CaptchaCallback.
 */
package brirolin.net.department;

import java.util.Map;

import brirolin.net.req.department.GetIllnessReq;
import brirolin.net.req.department.HospitalDeptReq;
import brirolin.net.req.department.IllnessName;
import brirolin.net.res.department.DeptRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DepartmentApi {

    @POST("./")
    Call<MBaseResultObject<IllnessName>> queryIllnessNames(@HeaderMap Map<String, String> headerMap, @Body GetIllnessReq illnessBody);

    /**
     * The HospitalDeptReq body carries the service string that DepartmentQuery.configureService
     * chooses.
     */
    @POST("./")
    Call<MBaseResultObject<DeptRes>> queryDepartments(@HeaderMap Map<String, String> header, @Body HospitalDeptReq deptBody);

}

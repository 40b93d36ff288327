/*
 * Queries the standard department list and returns the envelope's list. The body is created once
 * and reused. configureService, configureSubDocType and setDeptFilter each set a different part of
 * it, so they can run in any order between initRequest and doRequest. No success or failure codes
 * are overridden, so CaptchaCallback's defaults apply.
 */
package brirolin.net.department;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.department.HospitalDeptReq;
import brirolin.net.res.department.DeptRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc   :查询科室
 */
public class DepartmentQuery extends ApiRequest {

    private HospitalDeptReq deptRequest;

    public DepartmentQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // Reuses an existing body, so earlier filter values persist across re-initialisation.
        if (deptRequest == null) {
            deptRequest = new HospitalDeptReq();
        }
        setRequest(deptRequest);
    }

    //切换科室列表查询的service
    public void configureService(boolean isStdHosExist) {
        // true selects the choice department list service and false the plain one; the flag is not
        // stored anywhere else.
        if (isStdHosExist) {
            deptRequest.service = "smarthos.system.choice.stddept.list";
        } else {
            deptRequest.service = "smarthos.system.stddept.list";
        }
    }

    public void configureSubDocType(int selectedOption) {
        // Only option 1 sets a sub type; any other value clears subDocType, including a
        // NURSE set earlier.
        if (selectedOption == 1) {
            deptRequest.subDocType = "NURSE";
        } else {
            deptRequest.subDocType = null;
        }
    }

    /**
     * Values are stored exactly as given, with no range check on deptLevel.
     */
    public void setDeptFilter(int deptLevel,boolean hasDept, boolean hasDoc) {
        deptRequest.deptLevel = deptLevel;
        deptRequest.hasDept = hasDept;
        deptRequest.hasDoc = hasDoc;
    }



    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<DeptRes>> call = retrofit.create(DepartmentApi.class).queryDepartments(getHeaders(), deptRequest);
        // CaptchaCallback receives the Call itself as well as the body.
        call.enqueue(new CaptchaCallback<MBaseResultObject<DeptRes>>(this, call, deptRequest) {
            @Override
            public Object getResult(Response<MBaseResultObject<DeptRes>> response) {
                // Returns the list part of the envelope rather than obj.
                return response.body().list;
            }
        });
    }
}

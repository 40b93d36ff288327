/*
 * Lists hospital departments through DepartmentApi.queryHospitalDepts. initRequest creates the
 * HospitalDeptReq, and selectService, applyDocTypeFilter and setDeptFilter then write into that
 * same object, so they must run after it exists. doRequest sends the request and hands the
 * response's list to the callback.
 */
package dranodor.net.manager.dept;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.department.HospitalDeptReq;
import dranodor.net.res.department.DeptRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptTask extends ApiRequest {

    private HospitalDeptReq hospitalDeptReq;

    public HospitalDeptTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        if (null == hospitalDeptReq) hospitalDeptReq = new HospitalDeptReq();
        setRequest(hospitalDeptReq);
    }

    /**
     * true picks the choice-list service and false the plain department list; without this call
     * the service stays at whatever HospitalDeptReq starts with. Called before initRequest, it
     * throws NullPointerException because hospitalDeptReq is still null.
     */
    public void selectService(boolean noFilter) {
        if (noFilter) hospitalDeptReq.service = "smarthos.system.choice.stddept.list";
        else hospitalDeptReq.service = "smarthos.system.stddept.list";
    }

    /**
     * Only docType 1 sets a filter; any other value clears subDocType, including a "NURSE" set by
     * an earlier call.
     */
    public void applyDocTypeFilter(int docType) {
        if (docType == 1) hospitalDeptReq.subDocType = "NURSE";
        else hospitalDeptReq.subDocType = null;
    }

    /**
     * Overwrites all three filter fields at once, so a caller changing one must pass the other two
     * again.
     */
    public void setDeptFilter(int deptLevel, boolean hasDept, boolean hasDoc) {
        hospitalDeptReq.deptLevel = deptLevel;
        hospitalDeptReq.hasDept = hasDept;
        hospitalDeptReq.hasDoc = hasDoc;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(DepartmentApi.class)
                .queryHospitalDepts(getHeaders(), hospitalDeptReq);
        call.enqueue(new CaptchaCallback<MBaseResultObject<DeptRes>>(this, call, hospitalDeptReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<DeptRes>> response) {
                return response.body().list;
            }
        });
    }
}

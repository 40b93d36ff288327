/*
 * Fetches recommended departments through DepartmentApi.queryHotDepts. It sends the HotDeptReq
 * built in initRequest and passes the response's list to the callback, with success code 57844 or
 * failure code 98888.
 */
package dranodor.net.manager.dept;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.department.HotDeptReq;
import dranodor.net.res.department.HotStdDept;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HotDeptTask extends ApiRequest {

    private HotDeptReq hotDeptReq;

    public HotDeptTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        if (null == hotDeptReq) hotDeptReq = new HotDeptReq();
        setRequest(hotDeptReq);
    }

    /**
     * Switches the request to the nurse department service and needs initRequest to have created
     * hotDeptReq first. The service stays set because initRequest reuses the object; without this
     * call it keeps HotDeptReq's own starting value.
     */
    public void setNurseDeptService(){
        hotDeptReq.service = "smarthos.nurse.dept.list";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        Call call = retrofit.create(DepartmentApi.class)
                .queryHotDepts(getHeaders(), hotDeptReq);
        call.enqueue(new CaptchaCallback<MBaseResultObject<HotStdDept>>(this, call, hotDeptReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<HotStdDept>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int tag) {
                return 57844;
            }

            @Override
            public int onFailure(int tag, String msg) {
                return 98888;
            }
        });
    }
}

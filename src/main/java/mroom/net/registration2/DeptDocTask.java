/*
 * Loads doctor schedules for a hospital, for one department or for all of them, and optionally on
 * one date: initRequest creates a DeptDocReq, setDeptDocParams normalises the date and picks the
 * service name, and doRequest posts it through RegistrationService.getDeptDocs and returns the
 * body's list.
 */
package mroom.net.registration2;

import android.text.TextUtils;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.DeptDocReq;
import mroom.net.res.registered.YyghYyysVo;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptDocTask extends ApiRequest {
    public DeptDocTask(ResultCallback callback) {
        super(callback);
    }

    private DeptDocReq req;

    @Override
    protected void initRequest() {
        req = new DeptDocReq();
        setRequest(req);
    }

    public void setDeptDocParams(String hosId, String deptId, String date) {
        // An empty or null date becomes null; otherwise every dash is removed, so a value shaped
        // like "yyyy-MM-dd" is sent as "yyyyMMdd".
        if (TextUtils.isEmpty(date))
            req.date = null;
        else
            req.date = date.replaceAll("-", "");

        req.hosId = hosId;
        // With no department, deptId is cleared and the all-schedules service is used; with one,
        // the department service is used and wlmzState is set to "1", a field the other branch
        // leaves untouched.
        if (TextUtils.isEmpty(deptId)) {
            req.deptId =null;
            req.service = "smarthos.yygh.ApiDoctorService.allDocPblist";//全部排班
        } else {
            req.deptId = deptId;
            req.wlmzState = "1";
            req.service = "smarthos.yygh.ApiDoctorService.pblist";
        }

    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationService.class).getDeptDocs(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                return response.body().list;
            }
        });
    }
}

/*
 * Builds and sends a request for the doctors of one hospital department, with or without a day.
 * The caller creates it with a result callback and uses one setter to fill the DeptDocReq that
 * initRequest made. doRequest then posts it through RegisteredService.getDeptDoc and hands the
 * list field of the reply to the callback.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.DeptDocReq;
import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptDocRequest extends ApiRequest {

    private DeptDocReq req;

    public DeptDocRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }


    @Override
    protected void initRequest() {
        req = new DeptDocReq();
        setRequest(req);
    }

    /**
     * Clears date so that reusing the object after setHosDeptDate does not send the earlier day.
     */
    public void setHosDept(String hosId, String deptId) {
        req.hosId = hosId;
        req.deptId = deptId;
        req.date = null;
    }

    /**
     * Hyphens are removed before the value is stored, so 12-34 becomes 1234. A null data throws
     * NullPointerException from replaceAll.
     */
    public void setHosDeptDate(String hosId, String deptId, String data) {
        data = data.replaceAll("-", "");
        req.hosId = hosId;
        req.deptId = deptId;
        req.date = data;
    }

    /**
     * Sets isSspb to "0" and leaves date as any earlier setter left it.
     */
    public void setHosDeptNotSspb(String hosId, String deptId) {
        req.hosId = hosId;
        req.deptId = deptId;
        req.isSspb = "0";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(RegisteredService.class).getDeptDoc(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                        return response.body().list;
                    }
                });
    }
}

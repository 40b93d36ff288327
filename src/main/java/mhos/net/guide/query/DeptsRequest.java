/*
 * Builds and sends a department lookup for the guide feature: initRequest creates one DeptsReq
 * body and registers it with the base class, one or both setters fill it, and doRequest posts it
 * through GuideService.fetchDepts. The reply's list is handed back through an ObjectCallback that
 * replaces the module code with a fixed 500 on success and 501 on failure.
 */
package mhos.net.guide.query;

import java.util.List;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.guide.DeptsReq;
import mhos.net.res.guide.SymptomDeptRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptsRequest extends ApiRequest {
    private DeptsReq deptsReq;

    public DeptsRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        deptsReq = new DeptsReq();
        setRequest(deptsReq);
    }

    /**
     * Both setters write hosId, so the later call decides it; neither clears the field the other
     * sets, so detailId and symId can both be present in one body.
     */
    public void setDetailIds(List<String> detailIds, String hosId) {
        deptsReq.detailId = detailIds;
        deptsReq.hosId = hosId;
    }

    public void setSymptomAndHosId(String symId, String hosId) {
        deptsReq.symId = symId;
        deptsReq.hosId = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String urlSuffix) {
        Call<MBaseResultObject<SymptomDeptRes>> call = retrofit.create(GuideService.class).fetchDepts(getHeaders(), deptsReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<SymptomDeptRes>>(this, deptsReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<SymptomDeptRes>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int modulecode) {
                return super.getSuccessCode(500);
            }

            @Override
            public int onFailure(int modulecode, String msg) {
                return super.onFailure(501,msg);
            }
        });
    }
}

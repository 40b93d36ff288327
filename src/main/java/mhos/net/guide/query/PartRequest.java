/*
 * Sends the body-part query for the guide: initRequest creates and registers a PartReq, setSex
 * fills it, and doRequest posts it through GuideService.fetchParts. The reply's list becomes the
 * result, and the callback is also given the stored sex value.
 */
package mhos.net.guide.query;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.guide.PartReq;
import mhos.net.res.guide.PartsRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PartRequest extends ApiRequest {
    private PartReq partReq;

    public PartRequest(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        partReq = new PartReq();
        setRequest(partReq);
    }

    /**
     * Maps "1" to "M" and "2" to "F" in partSex; any other value, null included, leaves partSex as
     * it was, while the raw value is always stored in sex.
     */
    public void setSex(String sex) {
        if ("1".equals(sex)) partReq.partSex = "M";
        if ("2".equals(sex)) partReq.partSex = "F";
        partReq.sex = sex;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String urlSuffix) {
        Call<MBaseResultObject<PartsRes>> call = retrofit.create(GuideService.class).fetchParts(getHeaders(), partReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<PartsRes>>(this,partReq,partReq.sex) {
            @Override
            public Object getResult(Response<MBaseResultObject<PartsRes>> response) {
                return response.body().list;
            }
        });
    }
}

/*
 * Requests the platform consultation price list through InfoApi.getPrice, whose payload is a
 * String array. The plain MBaseReq needs nothing beyond the fixed service name set in initRequest,
 * so the request is ready as soon as initRequest has run. Outcomes are fixed at 600 for success
 * and 601 for failure.
 */
package dranodor.net.manager.info;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 报价参数
 */
public class PriceRequest extends ApiRequest {

    public PriceRequest(ResultCallback callback) {
        super(callback);
    }

    private MBaseReq request;

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        // Set only here because no setter changes it, so every send uses this service.
        request.service = "smarthos.consult.platform.price";
        setRequest(request);
    }


    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<String[]>> call = retrofit.create(InfoApi.class).getPrice(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<String[]>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<String[]>> response) {
                MBaseResultObject familyObject = response.body();
                return familyObject.obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Returns 600 directly instead of going through super.getSuccessCode, so whatever
                // the base method does is not run on this path.
                return 600;
            }

            //报错内容code和msg，自定义1-x
            @Override
            public int onFailure(int code, String msg) {
                // The same holds for failures: 601 is returned without calling super.onFailure,
                // and msg is dropped.
                return 601;
            }
        });
    }

}

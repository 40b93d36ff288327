/*
 * Fetches the details of one pharmacy for an order. initRequest creates the body and registers it
 * with the base class, setOrderInfo fills it, and doRequest posts it through PharmacyApi. The
 * callback returns the response's single object and reports the outcome under fixed codes.
 */
package evnelia.net.pharmacy;

import evnelia.net.req.pharmacy.PharmacyDetailsReq;
import evnelia.net.res.pharmacy.PharmacyDetailsVo;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PharmacyDetailsRequest extends ApiRequest {

    /**
     * Body that doRequest sends. It stays null until initRequest runs, so setOrderInfo depends on
     * initRequest having run first.
     */
    private PharmacyDetailsReq request;

    public PharmacyDetailsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new PharmacyDetailsReq();
        // The base class gets the same object that the setters change later, so values set after
        // this point are part of what it holds.
        setRequest(request);
    }

    /**
     * Only writes fields; nothing is sent until doRequest runs, which posts whatever values the
     * body holds at that moment.
     */
    public void setOrderInfo(String orderId, String takeHosId) {
        request.orderId = orderId;
        request.takeHosId = takeHosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PharmacyApi api = retrofit.create(PharmacyApi.class);
        Call<MBaseResultObject<PharmacyDetailsVo>> call = api.fetchDetails(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<PharmacyDetailsVo>>(this, request, tag) {

            @Override
            public Object getResult(Response<MBaseResultObject<PharmacyDetailsVo>> response) {
                MBaseResultObject bean = response.body();
                // Only the single-object field obj is handed on as the result; the wrapper's list
                // field is not used for this call.
                return bean.obj;
            }

            // The what-codes passed in are ignored; callers tell this request apart by the fixed
            // codes 103 and 104.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(103);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(104, code);
            }
        });
    }
}

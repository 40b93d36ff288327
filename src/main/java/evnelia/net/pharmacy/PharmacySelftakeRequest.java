/*
 * Records the pick-up point a patient chose for self-taking an order, along with the decocting
 * choice. initRequest creates the body, setSelftakeParams fills it, and doRequest posts it through
 * PharmacyApi. The callback returns the updated order object and reports the outcome under fixed
 * codes.
 */
package evnelia.net.pharmacy;

import evnelia.net.req.pharmacy.PharmacySelftakeReq;
import evnelia.net.res.prescriptions.RecipeOrderRes;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PharmacySelftakeRequest extends ApiRequest {

    /**
     * Created by initRequest and filled by setSelftakeParams, so the setter must come after
     * initRequest.
     */
    private PharmacySelftakeReq request;

    public PharmacySelftakeRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new PharmacySelftakeReq();
        setRequest(request);
    }

    /**
     * decocting is a boxed Boolean, so a null passed here is stored in the body unchanged rather
     * than turned into false.
     */
    public void setSelftakeParams(String orderId, String takeHosId, Boolean decocting) {
        request.orderId = orderId;
        request.takeHosId = takeHosId;
        request.decocting = decocting;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PharmacyApi api = retrofit.create(PharmacyApi.class);
        Call<MBaseResultObject<RecipeOrderRes>> call = api.fetchSelftake(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecipeOrderRes>>(this, request, tag) {

            @Override
            public Object getResult(Response<MBaseResultObject<RecipeOrderRes>> response) {
                MBaseResultObject bean = response.body();
                // The single order object in obj is the result handed on to the callback.
                return bean.obj;
            }

            // The what-codes passed in are replaced by the fixed codes 106 and 107.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(106);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(107, code);
            }
        });
    }

}

/*
 * Sends the delivery details for a prescription order: recipient, address, decocting choice and
 * logistics choice with its price. initRequest creates the body, setDeliveryParams fills every
 * field at once, and doRequest posts it through PrescriptionApi. The callback returns the updated
 * order object and reports the outcome under the codes 127 and 128.
 */
package evnelia.net.prescriptions.my;

import evnelia.net.prescriptions.PrescriptionApi;
import evnelia.net.req.prescriptions.my.OrderDeliverReq;
import evnelia.net.res.prescriptions.RecipeOrderRes;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.ApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderDeliverRequest extends ApiRequest {

    /**
     * Created by initRequest and filled by setDeliveryParams, so the setter must come after
     * initRequest.
     */
    private OrderDeliverReq request;

    public OrderDeliverRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new OrderDeliverReq();
        setRequest(request);
    }

    /**
     * Every field is overwritten on each call, so a second call replaces all earlier values. The
     * strings are stored as given, and logisticsPrice stays a string rather than a number.
     */
    public void setDeliveryParams(String orderId, String areaCode, String address, String name, String mobile, boolean decocting, String logistics, String logisticsPrice) {
        request.orderId = orderId;
        request.areaCode = areaCode;
        request.address = address;
        request.name = name;
        request.mobile = mobile;
        // decocting is a primitive boolean here, unlike the boxed Boolean in the self-take
        // request, so it is always true or false and never null.
        request.decocting = decocting;
        request.logistics = logistics;
        request.logisticsPrice = logisticsPrice;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi api = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<RecipeOrderRes>> call = api.deliverOrder(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecipeOrderRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<RecipeOrderRes>> response) {
                MBaseResultObject bean = response.body();
                // The single order object in obj is the result.
                return bean.obj;
            }

            // The what-codes passed in are replaced by the shared codes 127 and 128.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(127);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(128, code);
            }
        });
    }

}

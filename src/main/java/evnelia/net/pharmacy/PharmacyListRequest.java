/*
 * Fetches the list of pick-up points near a location for an order. initRequest creates the body,
 * setPharmacyParams fills it and derives the kind of point from the take mode, and doRequest posts
 * it through PharmacyApi. The callback returns the response's list and reports the outcome under
 * fixed codes.
 */
package evnelia.net.pharmacy;

import android.text.TextUtils;

import evnelia.net.req.pharmacy.PharmacysReq;
import evnelia.net.res.prescriptions.SysHos;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PharmacyListRequest extends ApiRequest {

    /**
     * Created by initRequest; setPharmacyParams writes into it, so it must exist before that call.
     */
    private PharmacysReq request;

    public PharmacyListRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new PharmacysReq();
        setRequest(request);
    }

    /**
     * takeMode "SELF" asks for hosType "PHARMACY"; any other value, including null, asks for
     * "HOS". Example: takeMode "DELIVER" gives "HOS". Latitude and longitude are stored as the
     * strings given.
     */
    public void setPharmacyParams(String latitude, String longitude, String takeMode, String orderId) {
        request.latitude = latitude;
        request.longitude = longitude;
        request.orderId = orderId;
        if (TextUtils.equals("SELF", takeMode)) {
            request.hosType = "PHARMACY";
        } else {
            request.hosType = "HOS";
        }
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PharmacyApi api = retrofit.create(PharmacyApi.class);
        Call<MBaseResultObject<SysHos>> call = api.fetchPharmacies(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<SysHos>>(this, request, tag) {

            @Override
            public Object getResult(Response<MBaseResultObject<SysHos>> response) {
                MBaseResultObject bean = response.body();
                // This call yields many points, so the list field is returned rather than obj.
                return bean.list;
            }

            // The what-codes passed in are replaced by the fixed codes 100 and 101.
            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(100);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(101, code);
            }
        });
    }

}

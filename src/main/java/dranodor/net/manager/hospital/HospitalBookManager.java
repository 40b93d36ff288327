/*
 * Loads a hospital list for a business type and city. initRequest creates the request,
 * setServiceByType picks which server service it names, and setCityId sets the city. doRequest
 * then posts the request and passes the response's list to the callback, with success tag 2223 and
 * failure tag 2224.
 */
package dranodor.net.manager.hospital;

import android.text.TextUtils;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.hos.HospitalReq;
import dranodor.net.res.hos.BookHosVo;
import dranodor.net.res.hos.YyghYyxx;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 医院列表
 */
public class HospitalBookManager extends ApiRequest {

    private HospitalReq hospitalReq;

    public HospitalBookManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        hospitalReq = new HospitalReq();
        setRequest(hospitalReq);
    }

    public void setServiceByType(String busType) {
        // Types 1 and 8 map to bookhos.list, and types 3 to 7 and 9 map to hos.list. Any other
        // value, including 2 or null, leaves service unchanged.
        if (TextUtils.equals("1", busType) || TextUtils.equals("8", busType)) {
            hospitalReq.service = "smarthos.system.bookhos.list";
        } else if (TextUtils.equals("3", busType) || TextUtils.equals("4", busType) || TextUtils.equals("5", busType) || TextUtils.equals("6", busType)
                || TextUtils.equals("7", busType) || TextUtils.equals("9", busType)) {
            hospitalReq.service = "smarthos.system.hos.list";
        }
    }

    public void setCityId(String cityId) {
        hospitalReq.cityid = cityId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String post) {
        // The double cast through raw Callback lets a callback typed for BookHosVo be enqueued on
        // a call declared with YyghYyxx, bypassing the compile-time generic check. This callback
        // also receives post, which the block and floor managers do not pass.
        retrofit.create(HospitalApi.class).loadHospitals(getHeaders(), hospitalReq).enqueue((Callback<MBaseResultObject<YyghYyxx>>) (Callback) new ObjectCallback<MBaseResultObject<BookHosVo>>(this, hospitalReq, post) {
            @Override
            public Object getResult(Response<MBaseResultObject<BookHosVo>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int failTag) {
                return super.getSuccessCode(2223);
            }

            @Override
            public int onFailure(int errorTag, String message) {
                return super.onFailure(2224, message);
            }
        });
    }
}

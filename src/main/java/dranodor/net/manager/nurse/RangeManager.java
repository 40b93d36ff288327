/*
 * Checks whether a location lies within the service range through queryRange. setLocation stores
 * longitude and latitude strings in the request from initRequest, and doRequest posts it. The
 * callback returns the body's msg field, with 908 for success and 909 passed to the superclass on
 * failure.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.RangeReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RangeManager extends ApiRequest {

    private RangeReq rangeReq;

    public RangeManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        rangeReq = new RangeReq();
        setRequest(rangeReq);
    }

    /**
     * Longitude comes first and latitude second; passing them the other way round sends the
     * coordinates swapped. initRequest must have run before this.
     */
    public void setLocation(String longitude, String latitude) {
        rangeReq.longitude = longitude;
        rangeReq.latitude = latitude;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).queryRange(getHeaders(), rangeReq)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this, rangeReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> state) {
                        // The result is msg, not obj, even though the call is typed
                        // MBaseResultObject<String>.
                        return state.body().msg;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        return super.onFailure(909, reqMsg);
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 908;
                    }
                });
    }
}

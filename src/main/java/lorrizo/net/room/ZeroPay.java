/*
 * Sends a zero payment request for an id with a prefix, and reports the outcome through the
 * constructor's callback. initRequest creates and registers the body, setZeroPayId must then fill
 * its id, and doRequest posts it through RoomApi. Unlike the card requests, it passes the tag on
 * to ObjectCallback.
 */
package lorrizo.net.room;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.room.ZeroPayReq;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ZeroPay extends ApiRequest {

    public ZeroPay(ResultCallback callback){
        super(callback);
    }

    private ZeroPayReq zeroPayReq;

    @Override
    protected void initRequest() {
        zeroPayReq=new ZeroPayReq();
        setRequest(zeroPayReq);
    }

    // the id prefix depends on the type; unknown types use the same prefix as type "1"
    public void setZeroPayId(String type,String id){
        // For example, type "2" with id "123" gives ZSYY_WLMZGHJS_123. A null type fails both
        // equals checks and gets the first prefix; zeroPayReq must already exist from initRequest.
        if("1".equals(type))
            zeroPayReq.id="ZSYY_GHJS_"+id;
        else if("2".equals(type))
            zeroPayReq.id="ZSYY_WLMZGHJS_"+id;
        else
            zeroPayReq.id="ZSYY_GHJS_"+id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(RoomApi.class)
                .payZero(getHeaders(), zeroPayReq)
                .enqueue(new ObjectCallback<MBaseResultObject<MBaseResult>>(this, zeroPayReq, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MBaseResult>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int r) {
                        // The codes are fixed, 1328 for success and 1327 for failure, whatever
                        // code comes in.
                        return super.getSuccessCode(1328);
                    }

                    @Override
                    public int onFailure(int r, String msg) {
                        return super.onFailure(1327, msg);
                    }
                });
    }
}

/*
 * Posts a NumberReq through RegisteredService.getNumber and passes the list field of the reply to
 * the callback. There is no setter, so the request is sent with whatever values the NumberReq
 * holds after initRequest constructs it.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.NumberReq;
import mhos.net.res.registered.WsResNum;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class NumberRequest extends ApiRequest {

    private NumberReq req;

    public NumberRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new NumberReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(RegisteredService.class).getNumber(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<WsResNum>>(this, req, baseUrl) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<WsResNum>> response) {
                        return response.body().list;
                    }

                    // Success is passed up as 900 and failure as 901, regardless of the code
                    // received.
                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(900);
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(901, message);
                    }
                });
    }
}

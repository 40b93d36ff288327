/*
 * Queries the available numbers for one schedule: initRequest creates a NumberReq, setNumberParams
 * copies the hospital id, the schedule id and the half-day flag into lower-case fields, and
 * doRequest posts it through RegistrationService.getNumber and returns the body's list.
 */
package mroom.net.registration2;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.NumberReq;
import mroom.net.res.registered.WsResNum;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 查询号源
 */

public class NumberTask extends ApiRequest {

    public NumberTask(ResultCallback callback) {
        super(callback);
    }

    private NumberReq req;

    @Override
    protected void initRequest() {
        req = new NumberReq();
        setRequest(req);
    }

    public void setNumberParams(String hosId, String schId, String isDay) {
        req.hosid = hosId;
        req.schid = schId;
        // The isDay argument is stored in the ampm field exactly as given.
        req.ampm = isDay;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // This is the only task here that also passes tag to its callback, and the overrides below
        // replace the function value with fixed codes: 900 on success and 901 on failure.
        retrofit.create(RegistrationService.class).getNumber(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<WsResNum>>(this, req, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<WsResNum>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int function) {
                return super.getSuccessCode(900);
            }

            @Override
            public int onFailure(int function, String resultCode) {
                return super.onFailure(901, resultCode);
            }
        });
    }
}

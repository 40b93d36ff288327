/*
 * Books a service through reserveService. Unlike the other managers here, it builds no request of
 * its own. The caller supplies a fully prepared ReservationServiceReq through setReservation,
 * which also registers it with the base class. doRequest then posts that object, and the callback
 * returns the body's obj, with 1008 as the success code and 1009 passed to the superclass on
 * failure.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.ReservationServiceReq;
import dranodor.net.res.nurse.NetOrdersDetailsRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ReservationServiceManager extends ApiRequest {

    private ReservationServiceReq reservationReq;

    public ReservationServiceManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * Leaves reservationReq null, so setReservation must be called before doRequest runs.
     */
    @Override
    protected void initRequest() {
        // the request is supplied through setReservation
    }

    public void setReservation(ReservationServiceReq reservationReq) {
        // The caller's object is kept by reference, so changes the caller makes to it later show
        // up in the next request.
        this.reservationReq = reservationReq;
        setRequest(this.reservationReq);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {

        retrofit.create(NurseApi.class).reserveService(getHeaders(), reservationReq)
                .enqueue(new ObjectCallback<MBaseResultObject<NetOrdersDetailsRes>>(this, reservationReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<NetOrdersDetailsRes>> state) {
                        return state.body().obj;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        return super.onFailure(1009, reqMsg);
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 1008;
                    }
                });
    }
}

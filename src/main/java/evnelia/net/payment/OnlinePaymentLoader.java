/*
 * Posts an OnlinePaymentReq through PaymentApi.payOnline and hands the response's obj to the base
 * callback, reporting 200 on success and 201 on failure whatever code arrives.
 */
package evnelia.net.payment;

import evnelia.net.req.payment.OnlinePaymentReq;
import evnelia.net.res.payment.OnlinePaymentRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OnlinePaymentLoader extends ApiRequest {
    /**
     * Package-private with no setter, so only same-package code can fill in request fields, and
     * only after initRequest has run.
     */
    OnlinePaymentReq request ;

    @Override
    protected void initRequest() {
        request = new OnlinePaymentReq();
        setRequest( request ) ;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create( PaymentApi.class).payOnline( getHeaders() , request ).enqueue(new ObjectCallback<MBaseResultObject<OnlinePaymentRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<OnlinePaymentRes>> response) {
                return response.body().obj;
            }

            @Override
            public int onFailure(int stateCode, String msg) {
                return super.onFailure(201, msg);
            }

            @Override
            public int getSuccessCode(int errCode) {
                return super.getSuccessCode(200);
            }
        });
    }

    /**
     * Protected and passes a null callback, so only subclasses or classes in the same package can
     * construct it.
     */
    protected OnlinePaymentLoader() {
        super(null);
    }
}

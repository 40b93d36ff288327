package evnelia.net.payment;

import evnelia.net.req.payment.OnlinePaymentReq;
import evnelia.net.res.payment.OnlinePaymentRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This loader sets no service, so OnlinePaymentReq must supply whatever the backend needs.
 */
public class OnlinePaymentLoader extends ApiRequest {
    OnlinePaymentReq request ;

    @Override
    protected void initReq() {
        request = new OnlinePaymentReq();
        setReq( request ) ;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create( PaymentApi.class).payOnline( getHeadMap() , request ).enqueue(new ObjectCallback<MBaseResultObject<OnlinePaymentRes>>(this, request) {

            @Override
            public Object getObject(Response<MBaseResultObject<OnlinePaymentRes>> response) {
                return response.body().obj;
            }

            @Override
            public int onFailed(int stateCode, String msg) {
                // Listeners receive 201 on failure and 200 on success.
                return super.onFailed(201, msg);
            }

            @Override
            public int onSuccess(int errCode) {
                return super.onSuccess(200);
            }
        });
    }

    /**
     * The constructor is protected and passes a null callback, so it can only be built inside this
     * package or by a subclass.
     */
    protected OnlinePaymentLoader() {
        super(null);
    }
}

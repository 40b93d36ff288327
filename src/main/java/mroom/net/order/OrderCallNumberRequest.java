/*
 * Sends online outpatient ids through OrderApi.callNumber and returns the list from the reply.
 * initRequest builds a fresh req each time, setOnlineOutpatientIds fills it, and the outcome goes
 * through ObjectCallback with the token.
 */
package mroom.net.order;

import java.util.ArrayList;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.order.OrderCallNumberReq;
import mroom.net.res.order.OrderCallNumber;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderCallNumberRequest extends ApiRequest {


    private OrderCallNumberReq req;

    public OrderCallNumberRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Always creates a fresh req, so call setOnlineOutpatientIds only after initRequest.
        req=new OrderCallNumberReq();
        setRequest(req);
    }

    /**
     * Copies the list into a new String array of the same size; an empty list gives an empty
     * array, and later changes to the list do not reach req.
     */
    public void setOnlineOutpatientIds(ArrayList<String> orderids) {
        req.onlineOutpatientIds= orderids.toArray(new String[]{});
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(OrderApi.class)
                .callNumber(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<OrderCallNumber>>(this,req,s){
                    @Override
                    public int getSuccessCode(int flag) {
                        // The incoming flag is replaced by 900 on success and 901 on failure.
                        return super.getSuccessCode(900);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(901, errorMessage);
                    }

                    @Override
                    public Object getResult(Response<MBaseResultObject<OrderCallNumber>> response) {
                        // Returns only the list field of the wrapper.
                        return response.body().list;
                    }
                });
    }

}

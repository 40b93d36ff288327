/*
 * Queries orders for a user id: a setter fills req, doRequest posts it through
 * OrderApi.queryMyOrders, and the reply's page data is copied onto this request before its list is
 * returned. Because initRequest keeps an existing req, values stay between calls on one instance.
 */
package mroom.net.order;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.order.MyOrdersReq;
import mroom.net.res.order.GhBespeakList;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MyOrdersRequest extends StringApiRequest {

    /**
     * Public so callers can read or prefill req; initRequest keeps a non-null one.
     */
    public MyOrdersReq req;

    public MyOrdersRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        if(req==null)
            req = new MyOrdersReq();
        setRequest(req);
    }

    public void setQueryParams(String patUserId , String orgcode){
        req.hzid= patUserId;
        req.orgid = orgcode;
    }

    /**
     * Same as setQueryParams plus orderState "0"; since req is reused, a later setQueryParams
     * still sends orderState "0".
     */
    public void setUnpaidParams(String patUserId, String orgcode) {
        req.hzid = patUserId;
        req.orderState = "0";
        req.orgid = orgcode;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(OrderApi.class)
                .queryMyOrders(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<GhBespeakList>>(this,req){
                    @Override
                    public int getSuccessCode(int flag) {
                        // Returns 7021 directly instead of going through the base method, so the
                        // passed flag is ignored; failure likewise returns 7031 and drops
                        // errorMessage.
                        return 7021;
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return 7031;
                    }

                    @Override
                    public Object getResult(Response<MBaseResultObject<GhBespeakList>> response) {
                        MBaseResultObject rs = response.body();
                        // Records the paging data on the outer request before the list is handed
                        // back.
                        MyOrdersRequest.this.setPage(rs.page);
                        return rs.list;
                    }
                });
    }
}

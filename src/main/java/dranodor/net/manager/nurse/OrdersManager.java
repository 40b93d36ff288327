/*
 * Lists orders page by page, filtered by status. initRequest builds the request, setStatusFilter
 * appends status strings to its statusList, and doRequest posts it through queryOrders. On success
 * the callback stores the body's page info on this manager and then returns the body's list. It
 * reports 1035 and 1036 as its success and failure codes.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBasePage;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.OrdersReq;
import dranodor.net.res.nurse.NetOrdersDetailsRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OrdersManager extends StringApiRequest {

    private OrdersReq ordersReq;

    public OrdersManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        ordersReq = new OrdersReq();
        setRequest(ordersReq);
    }

    /** Adds the order statuses that belong to the given filter index. */
    public void setStatusFilter(int index) {
        switch (index) {
            // Index 0 adds all eight statuses, including GOING, CANCEL and REFUSE, which no other
            // index selects.
            case 0:
                ordersReq.statusList.add("WAIT_ASSESS");
                ordersReq.statusList.add("WAIT_PAY");
                ordersReq.statusList.add("WAIT_SERVE");
                ordersReq.statusList.add("GOING");
                ordersReq.statusList.add("WAIT_COMMENT");
                ordersReq.statusList.add("FINISH");
                ordersReq.statusList.add("CANCEL");
                ordersReq.statusList.add("REFUSE");
                break;
            case 1:
                ordersReq.statusList.add("WAIT_ASSESS");
                break;
            case 2:
                ordersReq.statusList.add("WAIT_PAY");
                break;
            case 3:
                ordersReq.statusList.add("WAIT_SERVE");
                break;
            // Index 4 puts two statuses, WAIT_COMMENT and FINISH, under one filter.
            case 4:
                ordersReq.statusList.add("WAIT_COMMENT");
                ordersReq.statusList.add("FINISH");
                break;
        }
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).queryOrders(getHeaders(), ordersReq)
                .enqueue(new ObjectCallback<MBaseResultObject<NetOrdersDetailsRes>>(this, ordersReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<NetOrdersDetailsRes>> state) {
                        MBasePage page = state.body().page;
                        // The page is recorded on the outer manager through OrdersManager.this
                        // before the list is returned, so it is already set for this response when
                        // getResult ends.
                        OrdersManager.this.setPage(page);
                        return state.body().list;
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 1035;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        return 1036;
                    }
                });
    }
}

/*
 * Loads the user's own consults page by page, filtered by the tab the user picks. selectTab maps a
 * tab index to a method that rewrites the status filter on the shared request, clears the type and
 * choice filters and sets the service name. doRequest posts the request, stores the returned page
 * on the task and passes the list on.
 */
package brirolin.net.list;

import java.util.ArrayList;
import java.util.List;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.cons.GetConsultListReq;
import brirolin.net.res.details.ConsultInfoDTO;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultMyListTask extends StringApiRequest {

    private GetConsultListReq request;

    public ConsultMyListTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // If initRequest runs again, the existing request and its filters are kept; only the first
        // call creates a request.
        if (request == null)
            request = new GetConsultListReq();
        setRequest(request);
    }

    /**
     * Indexes 0 to 3 select all, status "0", "3" and "4". Any other index changes nothing and
     * leaves the previous filter and service name in place.
     */
    public void selectTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                showAll();
                break;
            case 1:
                selectStatusZero();
                break;
            case 2:
                selectStatusThree();
                break;
            case 3:
                selectStatusFour();
                break;
        }
    }

    /**
     * In this class the service name is set only here and in the three status methods, so one of
     * them should run before doRequest. Each one clears consultTypeList and isChoice, so only the
     * status filter differs between tabs.
     */
    public void showAll() {
        request.statusList = null;
        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    public void selectStatusZero() {
        // A new single-element list is built on each call, so a list already given to the request
        // is never changed in place.
        List<String> statuses = new ArrayList<>();
        statuses.add("0");
        request.statusList = statuses;

        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    public void selectStatusThree() {
        List<String> statuses = new ArrayList<>();
        statuses.add("3");
        request.statusList = statuses;

        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    public void selectStatusFour() {
        List<String> statuses = new ArrayList<>();
        statuses.add("4");
        request.statusList = statuses;
        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";

    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).listMyConsults(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<ConsultInfoDTO>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ConsultInfoDTO>> response) {
                        MBaseResultObject resData = response.body();
                        ConsultMyListTask.this.setPage(resData.page);
                        return resData.list;
                    }

                    @Override
                    public int getSuccessCode(int errorCode) {
                        // The fixed codes 4536 and 4537 replace whatever code reaches these
                        // methods.
                        return super.getSuccessCode(4536);
                    }

                    @Override
                    public int onFailure(int errorCode, String error) {
                        return super.onFailure(4537, error);
                    }
                });
    }


}

/*
 * Turns a registration reminder on or off. openRemind or closeRemind fills the QueuesRemindReq
 * from initRequest and records the action in state. doRequest posts the request through
 * QueuesService.remind and hands state to the callback's constructor. One of the two setters must
 * therefore run before doRequest, or the initial value of state is passed.
 */
package mhos.net.queues;

import mhos.net.req.queues.QueuesRemindReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class QueuesRemindRequest extends ApiRequest {


    private QueuesRemindReq req;
    /**
     * Holds "open" or "close" after a setter runs; it is read only when doRequest builds the
     * callback.
     */
    private String state = "";

    public QueuesRemindRequest(ResultCallback resultCallback) {
        super(resultCallback);

    }

    @Override
    protected void initRequest() {
        req = new QueuesRemindReq();
        setRequest(req);

    }


    /**
     * 挂号提醒
     */
    public void openRemind(String hosid, String deptid, String docid, String idcard, String userid, String visitdate, String ghnumber, String remind) {

        req.hosid = hosid;
        req.deptid = deptid;
        req.idcard = idcard;
        req.userid = userid;
        req.docid = docid;
        req.visitdate = visitdate;
        req.ghnumber = ghnumber;
        req.remind = remind;
        req.type = "1";
        state = "open";
    }

    /**
     * 解除挂号提醒
     */
    public void closeRemind(String hosid, String deptid, String docid, String idcard, String visitdate) {

        req.hosid = hosid;
        req.deptid = deptid;
        req.idcard = idcard;
        req.docid = docid;
        // Sets type to "2", where openRemind uses "1". userid, ghnumber and remind are then
        // cleared, so values from an earlier openRemind on the same object are not sent.
        req.type = "2";
        req.userid = null;
        req.visitdate = visitdate;
        req.ghnumber = null;
        req.remind = null;

        state = "close";

    }


    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(QueuesService.class).remind(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<String>>(this, req, state) {
                    // Defers to the superclass for the result instead of reading list or obj as
                    // the other requests do.
                    @Override
                    public Object getResult(Response<MBaseResultObject<String>> response) {
                        return super.getResult(response);
                    }

                    // 5612 is passed up on success and 5613 on failure, regardless of the code
                    // received.
                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(5612);
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(5613, message);
                    }
                });


    }
}

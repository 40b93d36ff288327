/*
 * Fetches call-queue information. One of three setters picks a service name on the QueuesListReq
 * from initRequest and fills the ids it needs. doRequest then posts it through
 * QueuesService.getList and gives the list of CallInfo in the reply to the callback. The class
 * extends StringApiRequest rather than ApiRequest.
 */
package mhos.net.queues;

import mhos.net.req.queues.QueuesListReq;
import mhos.net.res.queues.CallInfo;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class QueuesListRequest extends StringApiRequest {


    private QueuesListReq req;



    public QueuesListRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req=new QueuesListReq();
        setRequest(req);
    }


    /**
     * Each setter overwrites service and only the fields it names. Fields left by an earlier
     * setter on the same object, such as deptid after setExpertCall, are still sent.
     */
    public void setMyCall(String hosId,String idcard,String patientId){
        req.service="smarthos.yygh.ApiWfCallService.myCall";
        req.hosId=hosId;
        req.idcard=idcard;
        req.patientId=patientId;
    }



    public void setExpertCall(String deptid,String hosId)  {
        req.service="smarthos.yygh.ApiWfCallService.expertCall";
        req.hosId=hosId;
        req.deptid=deptid;
    }
    public void setUpExpertCall(String hosId)  {
        req.service="smarthos.yygh.ApiWfCallService.upexpertCall";
        req.hosId=hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(QueuesService.class).getList(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<CallInfo>>(this,req) {

                    @Override
                    public Object getResult(Response<MBaseResultObject<CallInfo>> response) {
                        return response.body().list;
                    }


                    // Success and failure are passed up as 2012 and 2013 instead of the incoming
                    // code.
                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(2012);
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(2013,message);
                    }
                });


    }
}

/*
 * Requests the user's message summary and stores the returned counts through MsgNewManager before
 * passing the object on. getInstance returns a shared requester built without a result callback.
 * The loading flag drops repeat requests until the callback's success-code or failure hook clears
 * it, and the call is queued asynchronously with enqueue.
 */
package com.app.net.msg;

import com.app.net.req.MsgReq;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.data.MsgNew;
import modulebase.db.msg.MsgNewManager;
import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MsgRequester extends ApiRequest {

    private static MsgRequester instance;
    private MsgReq request;
    /**
     * Set when a request starts and cleared in getSuccessCode or onFailure; while it is set,
     * request returns without doing anything.
     */
    private boolean loading;

    public static MsgRequester getInstance(){
        if(instance==null){
            instance = new MsgRequester(null);
        }
        return instance;
    }

    public MsgRequester(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new MsgReq();
        setRequest(request);
    }

    @Override
    public void request(String baseUrl) {
        if(loading){
            return;
        }
        loading = true;
        super.request(baseUrl);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        MsgApi api = retrofit.create(MsgApi.class);
        Call<MBaseResultObject<MsgNew>> call = api.fetchMessages(getHeaders(),request);
        Callback<MBaseResultObject<MsgNew>> callback = new ObjectCallback<MBaseResultObject<MsgNew>>(this,request) {
            @Override
            public Object getResult(Response<MBaseResultObject<MsgNew>> response) {
                MsgNew msg = response.body().obj;
                // Counts are saved before the result is returned, so they are stored even when no
                // result callback is attached.
                MsgNewManager.saveCounts(msg);
                return msg;
            }

            @Override
            public int getSuccessCode(int state) {
                loading = false;
                return super.getSuccessCode(state);
            }

            @Override
            public int onFailure(int errorType, String msg) {
                loading = false;
                return super.onFailure(errorType, msg);
            }
        };
        call.enqueue(callback);
    }
}

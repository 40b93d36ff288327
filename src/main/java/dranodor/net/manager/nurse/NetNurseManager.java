/*
 * Queries nurse data through queryNurse. No setter exists here, so the request goes out exactly as
 * initRequest built it. The callback yields the body's obj and uses fixed codes: 908 on success,
 * and 909 passed to the superclass on failure.
 */
package dranodor.net.manager.nurse;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.nurse.NetNurseReq;
import dranodor.net.res.nurse.NetNurseRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class NetNurseManager extends ApiRequest {

    private NetNurseReq netNurseReq;

    public NetNurseManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        netNurseReq = new NetNurseReq();
        // The same object is later given both to queryNurse and to the callback's constructor.
        setRequest(netNurseReq);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(NurseApi.class).queryNurse(getHeaders(), netNurseReq)
                .enqueue(new ObjectCallback<MBaseResultObject<NetNurseRes>>(this, netNurseReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<NetNurseRes>> state) {
                        return state.body().obj;
                    }

                    @Override
                    public int onFailure(int reqCode, String reqMsg) {
                        // The incoming reqCode is dropped in favour of 909; reqMsg is forwarded
                        // unchanged.
                        return super.onFailure(909, reqMsg);
                    }

                    @Override
                    public int getSuccessCode(int reqCode) {
                        return 908;
                    }
                });
    }
}

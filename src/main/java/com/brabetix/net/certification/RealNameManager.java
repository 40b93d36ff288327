/*
 * Submits a real-name verification. submitRealName stores the id and image URL on the shared
 * request object and calls the base request(), and doRequest posts that object through
 * CertificationApi.verifyRealName. The whole response body is passed on as the result, and the
 * base callback receives fixed codes in place of the incoming ones.
 */
package com.brabetix.net.certification;

import com.brabetix.net.req.certification.RealNameAuthReq;
import com.brabetix.net.res.RealNameAuthRes;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RealNameManager extends ApiRequest {
    private RealNameAuthReq request;

    public RealNameManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new RealNameAuthReq();
        setRequest(request);
    }

    public void submitRealName(String compatId, String imageUrl) {
        request.compatId = compatId;
        request.imageUrl = imageUrl;
        request();
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        retrofit.create(CertificationApi.class).verifyRealName(getHeaders(),request).enqueue(new ObjectCallback<RealNameAuthRes>(this,request) {
            @Override
            public Object getResult(Response<RealNameAuthRes> response) {
                return response.body();
            }

            @Override
            public int getSuccessCode(int code) {
                // Ignores the incoming code and always reports 142; the failure path likewise
                // always reports 143 with the original message.
                return super.getSuccessCode(142);
            }

            @Override
            public int onFailure(int code, String msg) {
                return super.onFailure(143,msg);
            }
        });
    }
}

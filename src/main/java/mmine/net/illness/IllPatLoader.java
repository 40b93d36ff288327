/*
 * Fetches a list of IllPatRes entries through the DocPlusApi illPat endpoint and reports it
 * through the ApiRequest callback methods. initRequest builds one IllPatReq and registers it with
 * setRequest. doRequest later sends that same object with the base headers and hands the reply to
 * an ObjectCallback.
 */
package mmine.net.illness;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.illness.plus.DocPlusApi;
import mmine.net.req.IllPatReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class IllPatLoader extends ApiRequest {

    /**
     * Assigned only in initRequest, and doRequest dereferences it, so initRequest must have run
     * before a send.
     */
    IllPatReq req;
    public IllPatLoader(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new IllPatReq();
        setRequest(req);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        retrofit.create(DocPlusApi.class)
                .illPat(getHeaders(),req)
                .enqueue(new ObjectCallback<MBaseResultObject<IllPatRes>>(this,req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<IllPatRes>> response) {
                        // Only the list part of the body is returned. body() is dereferenced
                        // without a check, so a reply with no body fails here.
                        return response.body().list;
                    }

                    @Override
                    public int getSuccessCode(int count) {
                        // The count argument is ignored and 702 is always passed up, marking a
                        // success from this loader.
                        return super.getSuccessCode(702);
                    }

                    @Override
                    public int onFailure(int errorCode, String errorString) {
                        // The incoming errorCode is replaced by 703, and only the message is kept.
                        return super.onFailure(703, errorString);
                    }
                });
    }
}

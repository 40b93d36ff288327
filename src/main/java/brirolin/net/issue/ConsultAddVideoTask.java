/*
 * Builds and sends a video consult request. submitVideo takes a request built by the caller, sets
 * the service name and, for ID card types other than "CN", copies the patient's age and gender
 * before registering the request. doRequest posts it through ConsultApi and passes the response's
 * obj to the callback.
 */
package brirolin.net.issue;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.list.ConsultApi;
import brirolin.net.req.add.ConsultAddVideoReq;
import brirolin.net.res.details.DeptsConsultRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultAddVideoTask extends ApiRequest {
    /**
     * Holds the request that doRequest sends. submitVideo replaces it, so the request created in
     * initRequest is sent only if submitVideo is never called.
     */
    private ConsultAddVideoReq request;

    public ConsultAddVideoTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ConsultAddVideoReq();
        setRequest(request);
    }

    public void submitVideo(ConsultAddVideoReq request, IllPatRes pat) {
        this.request = request;
        this.request.service = "smarthos.consult.video.issue";

        // Age and gender are copied only when the card type is not "CN"; for "CN" they keep
        // whatever the caller set. pat is read directly, so it must not be null.
        if (!"CN".equals(pat.commpatIdcardType)) {
            this.request.consulterAge = pat.commpatAge;
            this.request.consulterGender = pat.commpatGender;
        }
        setRequest(this.request);
    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).createVideoIssue(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<DeptsConsultRes>>(this, request, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DeptsConsultRes>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int onFailure(int errorCode, String error) {
                        // Whatever code arrives, 601 goes to the base failure handling and success
                        // always reports 600, so the callback sees one fixed code for each
                        // outcome.
                        return super.onFailure(601, error);
                    }

                    @Override
                    public int getSuccessCode(int errorCode) {
                        return 600;
                    }
                });
    }
}

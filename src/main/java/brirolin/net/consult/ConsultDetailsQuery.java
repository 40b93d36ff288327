/*
 * Fetches the details of one consult and passes the response's ConsultInfoDTO on as the result.
 * initRequest creates the body and registers it with setRequest. setConsultDetailsParams then
 * writes into that body, so it has to run after initRequest and before doRequest sends it.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.ConsultDetailsReq;
import brirolin.net.res.details.ConsultInfoDTO;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 问诊详情获取
 */
public class ConsultDetailsQuery extends ApiRequest {

    /**
     * Created fresh on every initRequest, so parameters set before a re-initialisation are lost.
     */
    private ConsultDetailsReq consultDetailsRequest;

    public ConsultDetailsQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        consultDetailsRequest = new ConsultDetailsReq();
        setRequest(consultDetailsRequest);
    }

    /**
     * Dereferences the body made in initRequest; called before initRequest has run, the field is
     * null and this throws a NullPointerException.
     */
    public void setConsultDetailsParams(String consultId, boolean isChoice) {
        consultDetailsRequest.consultId = consultId;
        consultDetailsRequest.isChoice = isChoice;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<ConsultInfoDTO>> call =
                retrofit.create(ConsultApi.class).queryConsultDetails(getHeaders(), consultDetailsRequest);
        // No method argument is passed to this ObjectCallback, unlike the sender and status
        // classes.
        call.enqueue(new ObjectCallback<MBaseResultObject<ConsultInfoDTO>>(this, consultDetailsRequest) {
            @Override
            public Object getResult(Response<MBaseResultObject<ConsultInfoDTO>> response) {
                // Only the single obj payload is returned; list and page data in the envelope are
                // ignored.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // The incoming code is ignored: success reports 300, failure 301.
                return super.getSuccessCode(300);
            }

            @Override
            public int onFailure(int code, String error) {
                // Whatever code arrives is replaced by 301 before the base handling; the error
                // text passes through unchanged.
                return super.onFailure(301, error);
            }

        });
    }

}

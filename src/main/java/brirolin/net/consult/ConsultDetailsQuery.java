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
     * Rebuilt on each buildRequest, so parameters are set after each build.
     */
    private ConsultDetailsReq consultDetailsRequest;

    public ConsultDetailsQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void buildRequest() {
        consultDetailsRequest = new ConsultDetailsReq();
        setRequest(consultDetailsRequest);
    }

    /**
     * isChoice is sent alongside the id; its meaning is decided by the server.
     */
    public void setConsultDetailsParams(String consultId, boolean isChoice) {
        consultDetailsRequest.consultId = consultId;
        consultDetailsRequest.isChoice = isChoice;
    }

    @Override
    protected void execute(Retrofit retrofit, String method) {
        Call<MBaseResultObject<ConsultInfoDTO>> call =
                retrofit.create(ConsultApi.class).queryConsultDetails(headers(), consultDetailsRequest);
        call.enqueue(new ObjectCallback<MBaseResultObject<ConsultInfoDTO>>(this, consultDetailsRequest) {
            @Override
            public Object parseBody(Response<MBaseResultObject<ConsultInfoDTO>> response) {
                return response.body().obj;
            }

            @Override
            public int errorCode(int code) {
                // The incoming code is ignored: transport errors report 300, server errors 301.
                return super.errorCode(300);
            }

            @Override
            public int errorCode(int code, String error) {
                return super.errorCode(301, error);
            }

        });
    }

}

/*
 * Sends a change of consult state (completion, praise or cancellation) and returns the updated
 * ConsultInfo. Both updateConsultStatus and cancelConsult fill the one ConsultBusinessReq that
 * initRequest creates, and the service string they choose decides which operation the server runs.
 * Because both write the same body, the last call made before doRequest wins. An unmatched code
 * leaves fields from earlier calls in place.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.ConsultBusinessReq;

import modulebase.data.consult.ConsultInfo;
import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultStatusUpdate extends ApiRequest {

    private ConsultBusinessReq consultBusinessRequest;

    public ConsultStatusUpdate(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        consultBusinessRequest = new ConsultBusinessReq();
        setRequest(consultBusinessRequest);
    }

    /**
     * consultId is always set, but service is set only for 1, 2, 3 and 6. Both 6 and 1 map to the
     * one-to-one complete service, 2 maps to the platform complete service and 3 maps to praise.
     * Any other value, e.g. 4, leaves service unchanged.
     */
    public void updateConsultStatus(int consultStatus,String consultId) {
        consultBusinessRequest.consultId = consultId;

        switch (consultStatus) {
            case 6:
                consultBusinessRequest.service = "smarthos.consult.one2one.pic.complete";
                break;
            case 1:
                consultBusinessRequest.service = "smarthos.consult.one2one.pic.complete";
                break;
            case 2:
                consultBusinessRequest.service = "smarthos.consult.platform.pic.complete";
                break;
            case 3:
                consultBusinessRequest.service = "smarthos.consult.praise";
                break;
        }
    }

    /**
     * Type 4 cancels a picture consult and type 5 a video consult; both also set consultId and
     * store cancelReason in disagreeReason. Any other type returns without touching the body, so
     * even consultId keeps its earlier value.
     */
    public void cancelConsult(int cancelType, String consultId, String cancelReason) {
        switch (cancelType) {
            case 4:
                consultBusinessRequest.service = "smarthos.consult.pic.cancel";
                consultBusinessRequest.consultId = consultId;
                consultBusinessRequest.disagreeReason = cancelReason;
                return;
            case 5:
                consultBusinessRequest.service = "smarthos.consult.video.cancel";
                consultBusinessRequest.consultId = consultId;
                consultBusinessRequest.disagreeReason = cancelReason;
                return;
            default:
                return;
        }
    }


    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<ConsultInfo>> call =
                retrofit.create(ConsultApi.class).queryConsultInfo(getHeaders(), consultBusinessRequest);
        // The method string is passed through to ObjectCallback together with the body.
        call.enqueue(new ObjectCallback<MBaseResultObject<ConsultInfo>>(this, consultBusinessRequest, method) {
            @Override
            public Object getResult(Response<MBaseResultObject<ConsultInfo>> response) {
                // Returns the updated ConsultInfo from obj; the envelope's list and page are not
                // read.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Success returns 600 directly; failures go through the base mapping as 601.
                return 600;
            }

            @Override
            public int onFailure(int code, String error) {
                return super.onFailure(601, error);
            }
        });
    }
}

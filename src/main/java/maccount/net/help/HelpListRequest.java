/*
 * Fetches the common-guide article list for one hospital. initRequest creates and registers a
 * HelpReq body, setHospitalId fills its service and hospital id, and doRequest posts it through
 * HelpService.fetchList and returns the response's list field. Unlike the detail request, it
 * passes no tag to ObjectCallback and keeps the base class's success and failure codes.
 */
package maccount.net.help;

import com.jalvalio.net.listener.ResultCallback;

import maccount.net.req.help.HelpReq;
import maccount.net.res.help.HelpRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HelpListRequest extends ApiRequest {

    private HelpReq listRequest;

    public HelpListRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        listRequest = new HelpReq();
        setRequest(listRequest);
    }

    /**
     * The service is set here rather than in initRequest, so the body carries no service until
     * this is called.
     */
    public void setHospitalId(String id) {
        listRequest.service = "smarthos.information.news.commguide.list";
        listRequest.hosId = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HelpService.class)
                .fetchList(getHeaders(), listRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<HelpRes>>(this, listRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<HelpRes>> response) {
                        // Returns list rather than obj, because this call answers with many items.
                        return response.body().list;
                    }
                });
    }
}

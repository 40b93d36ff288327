/*
 * Requests the doctors of a booking hospital. setBookHosDoc or setBookHosDocType fills the
 * HosDocToNetworkReq created in initRequest, and doRequest posts it through
 * RegisteredService.getHosDocToNetwork. The callback gets the list field of the reply, and the
 * success and failure codes given to the base callback are fixed values.
 */
package mhos.net.hospitals;

import mhos.net.req.registered.HosDocToNetworkReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HosDocToNetworkRequest extends ApiRequest {


    private HosDocToNetworkReq req;


    public HosDocToNetworkRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        req = new HosDocToNetworkReq();
        setRequest(req);
    }


    /**
     * Passes a null type, so any type stored by an earlier setBookHosDocType call is cleared.
     */
    public void setBookHosDoc(String bookHosId, String bookDocId) {
        setBookHosDocType(bookHosId, bookDocId, null);
    }


    /**
     * All three fields are overwritten on every call, and type is stored even when it is null.
     */
    public void setBookHosDocType(String bookHosId, String bookDocId, String type) {
        req.bookHosId = bookHosId;
        req.bookDocId = bookDocId;
        req.type = type;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {

        retrofit.create(RegisteredService.class).getHosDocToNetwork(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<DocRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DocRes>> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Success is reported as 1 and failure as 2, whatever code arrives.
                        return super.getSuccessCode(1);
                    }

                    @Override
                    public int onFailure(int code, String message) {
                        return super.onFailure(2, message);
                    }
                });


    }
}

package mhos.net.medical;

import mhos.net.req.medical.MedicalsDocReq;
import mhos.net.res.medical.MedicalDoc;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Paged request for medical documents; each response updates the page state held by the base
 * request.
 */
public class MedicalDocRequest extends StringApiRequest {
    private MedicalsDocReq docRequest;

    public MedicalDocRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // initRequest builds the body and registers it with setRequest, so setters below assume it
        // has already run.
        docRequest = new MedicalsDocReq();
        setRequest(docRequest);
    }

    /**
     * Calling this before initRequest has run throws a NullPointerException, since docRequest is
     * still null.
     */
    public void setServerModule(String serverModule) {
        docRequest.serverModule = serverModule;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String encrypt) {
        retrofit.create(MedicalApi.class)
                .getMedicalDocs(getHeaders(), docRequest)
                .enqueue(new ObjectCallback<MBaseResultObject<MedicalDoc>>(this, docRequest) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MedicalDoc>> response) {
                        MBaseResultObject resultObject = response.body();
                        // The page is stored before the list is returned, so paging state is
                        // current when the callback receives the list.
                        MedicalDocRequest.this.setPage(resultObject.page);
                        // A null body from response.body() would throw here; the list is returned
                        // as is and may be empty.
                        return resultObject.list;
                    }
                });
    }
}

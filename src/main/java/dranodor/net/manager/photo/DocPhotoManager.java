/*
 * Loads a doctor's photos page by page through postDocPhotos. initRequest builds the request with
 * a limit of "60", setDocId sets the doctor, and doRequest posts it. The callback records the
 * body's page on this manager and returns the body's list.
 */
package dranodor.net.manager.photo;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.photo.MDocPhotoReq;
import dranodor.net.res.photos.MDocPhotosRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocPhotoManager extends StringApiRequest {

    private MDocPhotoReq docPhotoReq;

    public DocPhotoManager(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        docPhotoReq = new MDocPhotoReq();
        // Set only here; nothing in this class changes the limit later, so every request asks for
        // 60 items.
        docPhotoReq.setLimit("60");
        setRequest(docPhotoReq);
    }

    public void setDocId(String docId) {
        docPhotoReq.docId = docId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String argJson) {
        retrofit.create(PhotoApi.class).postDocPhotos(getHeaders(), docPhotoReq)
                .enqueue(new ObjectCallback<MBaseResultObject<MDocPhotosRes>>(this, docPhotoReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<MDocPhotosRes>> state) {
                        // The raw type drops the generic parameter, so page and list are read
                        // without MDocPhotosRes typing.
                        MBaseResultObject obj = state.body();
                        DocPhotoManager.this.setPage(obj.page);
                        return obj.list;
                    }
                });
    }
}

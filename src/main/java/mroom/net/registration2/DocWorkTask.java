/*
 * Looks up a doctor's schedule at a hospital, optionally for one date: initRequest creates a
 * DocWorkReq, setDocWorkParams copies the doctor and hospital ids and normalises the date, and
 * doRequest posts it through RegistrationService.getDocWorkSchedule and hands back the body's obj.
 */
package mroom.net.registration2;

import android.text.TextUtils;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.DocWorkReq;
import mroom.net.res.registered.YyghYyysVo;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocWorkTask extends ApiRequest {
    public DocWorkTask(ResultCallback callback) {
        super(callback);
    }

    private DocWorkReq req;

    @Override
    protected void initRequest() {
        req = new DocWorkReq();
        setRequest(req);
    }

    public void setDocWorkParams(String docId, String hosId, String date) {
        // Guards against a setter call made before initRequest, unlike the other tasks.
        if (req == null) req = new DocWorkReq();
        // The doctor and hospital ids are copied as given, null included.
        req.docId = docId;
        req.hosId = hosId;
        // Dashes are removed, so "2024-01-05" is sent as "20240105"; an empty date clears any
        // earlier date.
        if (!TextUtils.isEmpty(date))
            req.date = date.replace("-", "");
        else
            req.date = null;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // The schedule comes back as a single obj, not as the list that DeptDocTask reads from the
        // same response type.
        retrofit.create(RegistrationService.class).getDocWorkSchedule(getHeaders(), req).enqueue(new ObjectCallback<MBaseResultObject<YyghYyysVo>>(this, req) {
            @Override
            public Object getResult(Response<MBaseResultObject<YyghYyysVo>> response) {
                return response.body().obj;
            }
        });
    }
}

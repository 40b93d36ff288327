/*
 * Fetches the medical history detail through RecordApi.fetchRecordHistory, using a plain MBaseReq.
 * The service name is fixed in initRequest because the task has no setters. doRequest returns the
 * RecordHistoryRes found in obj.
 */
package mmine.net.manager.illness;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.res.record.RecordHistoryRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecordInfoTask extends ApiRequest {
    private MBaseReq request;
    public RecordInfoTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.medical.info.detail";
        setRequest(request);
    }
    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        RecordApi service = retrofit.create(RecordApi.class);
        Call<MBaseResultObject<RecordHistoryRes>> call = service.fetchRecordHistory(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecordHistoryRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<RecordHistoryRes>> response) {
                // Returns obj from the envelope, since the detail call yields a single object
                // rather than a list.
                MBaseResultObject<RecordHistoryRes> object = response.body();
                RecordHistoryRes res = object.obj;
                return res;
            }
            @Override
            public int getSuccessCode(int rsp) {
                // Reports the fixed code 702 on success regardless of rsp, and 703 on failure
                // regardless of ex. These differ from the 700 and 701 used by RecordDetailsTask.
                return super.getSuccessCode(702);
            }
            @Override
            public int onFailure(int ex, String msg) {
                return super.onFailure(703, msg);
            }
        });

    }
}

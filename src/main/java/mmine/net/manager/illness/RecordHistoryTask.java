/*
 * Posts a medical-history update through RecordApi.updateRecordHistory. initRequest creates one
 * RecordHistoryUpdateReq, and setComplaintField fills its four text fields by index. doRequest
 * sends the request and returns the RecordHistoryRes from the response's obj. The callback keeps
 * the parent's default success and failure codes.
 */
package mmine.net.manager.illness;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.req.records.RecordHistoryUpdateReq;
import mmine.net.res.record.RecordHistoryRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecordHistoryTask extends ApiRequest {
    /**
     * Created in initRequest; setComplaintField needs it to exist.
     */
    private RecordHistoryUpdateReq request;
    public RecordHistoryTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new RecordHistoryUpdateReq();
        setRequest(request);
    }

    /**
     * Index 0 sets presentingComplaint, 1 pastHistory, 2 familyHistory and 3 allergyHistory; any
     * other index changes nothing. For example, setComplaintField(2, "none") sets only
     * familyHistory.
     */
    public void setComplaintField(int index, String value) {
        switch (index) {
            case 0:
                request.presentingComplaint = value;
                break;
            case 1:
                request.pastHistory = value;
                break;
            case 2:
                request.familyHistory = value;
                break;
            case 3:
                request.allergyHistory = value;
                break;
        }
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        RecordApi service = retrofit.create(RecordApi.class);
        Call<MBaseResultObject<RecordHistoryRes>> call = service.updateRecordHistory(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecordHistoryRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<RecordHistoryRes>> response) {
                MBaseResultObject<RecordHistoryRes> object = response.body();
                RecordHistoryRes res = object.obj;
                return res;
            }
        });
    }
}

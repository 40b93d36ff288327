/*
 * Sends one add, delete or modify request for an illness record through
 * RecordApi.fetchRecordDetails. initRequest creates a single RecordDetailsReq, and the three
 * setters then fill it. Because that same object is reused, each setter writes the service name
 * for its operation and nulls fields that an earlier operation may have left. doRequest posts the
 * request and returns the RecordVoRes held in the response's obj.
 */
package mmine.net.manager.illness;

import java.util.List;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.req.records.RecordDetailsReq;
import mmine.net.res.record.RecordVoRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecordDetailsTask extends ApiRequest {
    /**
     * Assigned only in initRequest; the setters write into it, so they rely on initRequest having
     * run first.
     */
    private RecordDetailsReq request;
    public RecordDetailsTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new RecordDetailsReq();
        setRequest(request);
    }

    public void addRecord(String patId, String medicalTime, String medContent, List<String> attaList) {
        request.service = "smarthos.medical.history.add";
        request.medicalTime = medicalTime;
        request.medContent = medContent;
        request.patId = patId;
        request.attaList = attaList;
        // Clears an id left by an earlier delete or modify, so the add carries none.
        request.id = null;
    }

    public void deleteRecord(String id) {
        request.service = "smarthos.medical.history.delete";
        request.id = id;
        request.medContent = null;
        request.patId = null;
        request.attaList = null;
    }

    public void modifyRecord(String id, String medicalTime, String medContent, List<String> attaList) {
        request.service = "smarthos.medical.history.modify";
        request.medicalTime = medicalTime;
        request.medContent = medContent;
        request.id = id;
        request.attaList = attaList;
        request.patId = null;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        RecordApi service = retrofit.create(RecordApi.class);
        Call<MBaseResultObject<RecordVoRes>> call = service.fetchRecordDetails(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecordVoRes>>(this, request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<RecordVoRes>> response) {
                MBaseResultObject<RecordVoRes> object = response.body();
                RecordVoRes res = object.obj;
                return res;
            }

            @Override
            public int getSuccessCode(int rsp) {
                // Ignores rsp and hands the fixed code 700 to the parent; on failure, 701 is
                // passed whatever ex was.
                return super.getSuccessCode(700);
            }

            @Override
            public int onFailure(int ex, String msg) {
                return super.onFailure(701, msg);
            }
        });

    }
}

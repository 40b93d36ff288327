/*
 * Loads the illness record list for one patient through RecordApi.fetchRecords. setPatId fills the
 * RecordReq created in initRequest. getResult stores the response's page on the task and returns
 * its list of RecordVoRes. Unlike the other record tasks, it extends StringApiRequest and builds
 * its callback without the tag.
 */
package mmine.net.manager.illness;

import java.util.List;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.req.records.RecordReq;
import mmine.net.res.record.RecordVoRes;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBasePage;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecordListTask extends StringApiRequest {

    private RecordReq request;
    public RecordListTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new RecordReq();
        setRequest(request);
    }
    public void setPatId(String pat) {
        request.patId = pat;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        RecordApi service = retrofit.create(RecordApi.class);
        Call<MBaseResultObject<RecordVoRes>> call = service.fetchRecords(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecordVoRes>>(this, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<RecordVoRes>> response) {
                MBaseResultObject<RecordVoRes> object = response.body();
                MBasePage page = object.page;
                // Stores the page on the outer task, not on the callback, before the list is
                // returned.
                RecordListTask.this.setPage(page);
                List<RecordVoRes> list = object.list;
                return list;
            }
        });
    }
}

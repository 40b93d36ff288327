/*
 * Loads all consults page by page with filters. Each setter edits one shared request, and
 * loadByDoc sets the service name and the doctor. The department, illness and sort setters call
 * resetPage after editing the filter. doRequest posts the request and, on success, stores the
 * response's page on the task before returning the list, so paging state follows each loaded page.
 */
package brirolin.net.list;

import java.util.ArrayList;
import java.util.List;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.cons.ConsultAllListReq;
import brirolin.net.res.details.ConsultInfoDTO;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultAllListTask extends StringApiRequest {

    private ConsultAllListReq request;

    public ConsultAllListTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ConsultAllListReq();
        setRequest(request);
    }

    /**
     * Replaces any status filter with the fixed list "4", "6". Unlike the department, illness and
     * sort setters, it does not call resetPage.
     */
    public void setPendingStatuses() {
        List<String> statuses = new ArrayList<>();
        statuses.add("4");
        statuses.add("6");
        request.statusList = statuses;
    }

    public void loadByDoc(String deptDocId) {
        request.service = "smarthos.consult.all.list.page";
        request.docId = deptDocId;
    }

    public void setDepartment(String deptId) {
        request.stdDeptId = deptId;
        resetPage();
    }

    public void setIllness(String name) {
        // A name equal to the fixed catch-all label clears the illness filter to null instead of
        // sending the label. name must not be null, because equals is called on it.
        if (name.equals("全部疾病")) {
            request.illnessName = null;
        } else {
            request.illnessName = name;
        }
        resetPage();
    }

    public void setSortOrder(int sortOrder) {
        // 0 clears the sort, while 1 and 2 sort descending by a count field. Any other value keeps
        // the previous sort, but resetPage still runs.
        switch (sortOrder) {
            case 0:
                request.sort = null;
                break;
            case 1:
                request.sort = "PRAISE_COUNT.DESC";
                break;
            case 2:
                request.sort = "READ_COUNT.DESC";
                break;
        }
        resetPage();
    }


    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).listAllConsults(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<ConsultInfoDTO>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ConsultInfoDTO>> response) {
                        MBaseResultObject results = response.body();
                        List list = results.list;
                        // The response's page is stored on the outer task, not on the callback.
                        ConsultAllListTask.this.setPage(results.page);
                        return list;
                    }

                    @Override
                    public int getSuccessCode(int errorCode) {
                        // The incoming code is ignored: 3450 always goes to the base success
                        // handling and 3451 to the base failure handling.
                        return super.getSuccessCode(3450);
                    }

                    @Override
                    public int onFailure(int errorCode, String error) {
                        return super.onFailure(3451, error);
                    }
                });
    }
}

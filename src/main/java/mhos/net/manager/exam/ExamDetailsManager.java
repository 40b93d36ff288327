/*
 * Fetches one appointment sheet: initRequest creates the body, setExamId sets the sheet id, and
 * doRequest posts it through ExamApi.getSheet. The answer's single object goes to the callback
 * under fixed codes.
 */
package mhos.net.manager.exam;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.exa.ExaDetailsReq;
import mhos.net.res.exa.ExamDataRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One appointment sheet by its id. Answers 4563 with the sheet, 4455 on failure.
 */
public class ExamDetailsManager extends ApiRequest {
    private ExaDetailsReq req;

    public ExamDetailsManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new ExaDetailsReq();
        setRequest(req);
    }

    /**
     * This must run before request; otherwise the body goes out without an id.
     */
    public void setExamId(String id) {
        req.id = id;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExamApi.class)
                .getSheet(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<ExamDataRes>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ExamDataRes>> response) {
                        // The sheet comes back as obj rather than list, so only that object is
                        // passed on.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // The incoming code is replaced by 4563 every time.
                        return super.getSuccessCode(4563);
                    }

                    @Override
                    public int onFailure(int what, String code) {
                        // Every failure becomes 4455; only the server's code string is kept.
                        return super.onFailure(4455, code);
                    }
                });
    }
}

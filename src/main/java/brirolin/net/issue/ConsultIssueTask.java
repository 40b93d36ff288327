/*
 * Prepares and sends three kinds of consult issue: picture, one-to-one and continuation. The three
 * differ only in the service name set on the request. initRequest builds a default request and
 * fills the consulter's age and gender from the logged-in user. Each submit method swaps in a
 * request built by the caller and registers it, and setFee writes into whichever request is
 * current when it is called. doRequest posts the current request through ConsultApi.createIssue.
 */
package brirolin.net.issue;

import com.library.baseui.util.number.NumberParser;
import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.list.ConsultApi;
import brirolin.net.req.add.ConsultIssueReq;
import brirolin.net.res.details.DeptsConsultRes;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseApplication;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultIssueTask extends ApiRequest {

    private ConsultIssueReq request;

    public ConsultIssueTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ConsultIssueReq();
        fillConsulter();
    }

    public void submitPicIssue(ConsultIssueReq request) {
        this.request = request;
        this.request.service = "smarthos.consult.platform.pic.issue";
        setRequest(this.request);
    }

    public void setFee(String fee) {
        // Turns a decimal fee string into an integer count of hundredths. For example, "12.5"
        // parses to 12.5, times 100 gives 1250.0, and rounding gives 1250. The parser is given 0.0
        // as its fallback, so that case gives 0. Math.round returns a long, and the int cast cuts
        // off values outside the int range.
        request.payFee = (int) Math.round(NumberParser.parseDouble(fee, 0.0) * 100.0);
    }

    public void submitOneToOne(ConsultIssueReq request) {
        this.request = request;
        this.request.service = "smarthos.consult.one2one.pic.issue";
        setRequest(this.request);
    }

    public void submitContinuation(ConsultIssueReq request) {
        this.request = request;
        this.request.service = "smarthos.consult.continuation.issue";
        setRequest(this.request);
    }

    private void fillConsulter() {
        UserPat userPat = BaseApplication.instance.getUserInfo();
        // Age and gender come from the app-wide user info only when the card type is not "CN".
        // getUserInfo must return a user here, because its fields are read without a check.
        if (!"CN".equals(userPat.patCardType)) {
            request.consulterAge = userPat.patAge;
            request.consulterGender = userPat.patGender;
        }

    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).createIssue(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<DeptsConsultRes>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DeptsConsultRes>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int errorCode) {
                        // Fixed codes are returned for success and for failure, whatever code arrives.
                        return 126;
                    }

                    @Override
                    public int onFailure(int errorCode, String error) {
                        return 125;
                    }
                });
    }
}

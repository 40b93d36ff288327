/*
 * Submits a patient's rating and remark through submitPatientComment. Three setters fill the same
 * PatConsultCommentReq. setCommentFields tags a consult comment, while setNurseComment and
 * setContinuationComment reuse it with an empty consultInfoType and then overwrite sysModuleType.
 * The result codes are fixed at 8021 and 8031 and bypass the base mapping in both directions.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.PatConsultCommentReq;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 向服务器提交评价信息
 */
public class PatientCommentSubmit extends ApiRequest {

    private PatConsultCommentReq commentRequest;

    public PatientCommentSubmit(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // The body is created once, so fields from an earlier submission stay until a setter
        // overwrites them.
        if (commentRequest == null) {
            commentRequest = new PatConsultCommentReq();
        }
        setRequest(commentRequest);
    }

    //评价字段：问诊类型 consultInfoType，模块id moudleId，满意度 score，评语 content
    public void setCommentFields(String consultInfoType, String moudleId, int score, String content) {
        // Always reset to CONSULT_INFO here. The two setters below rely on this order and
        // overwrite it only after this call.
        commentRequest.sysModuleType = "CONSULT_INFO";
        commentRequest.consultInfoType = consultInfoType;
        commentRequest.moudleId = moudleId;
        commentRequest.score = score;
        commentRequest.content = content;
    }

    public void setNurseComment(String consultId, int score, String content) {
        // For example, setNurseComment("c1", 5, "ok") ends with sysModuleType NURSE,
        // consultInfoType "", moudleId "c1" and score 5.
        setCommentFields("", consultId, score, content);
        commentRequest.sysModuleType = "NURSE";
    }

    public void setContinuationComment(String consultId, int score, String content) {
        setCommentFields("", consultId, score, content);
        commentRequest.sysModuleType = "CONTINUATION_PRESCRIPTION";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<String>> call =
                retrofit.create(ConsultApi.class).submitPatientComment(getHeaders(), commentRequest);

        call.enqueue(new ObjectCallback<MBaseResultObject<String>>(this, commentRequest) {
            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Returns constants without calling super, so neither success nor failure here is
                // passed through the base code handling.
                return 8021;
            }

            @Override
            public int onFailure(int code, String error) {
                return 8031;
            }

        });

    }
}

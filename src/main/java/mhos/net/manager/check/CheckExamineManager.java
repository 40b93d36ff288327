/*
 * Loads examination reports in one of two ways. The list path uses setReportParams, which fills
 * the patient's identity, the hospital, the kind and a date window taken from
 * CheckVerifyManager.dateWindow. The push path uses setData, which sets only the hospital, the
 * patient and the report number. doRequest posts whichever fields were set through
 * CheckApi.getExamineReports and passes the result list to the callback under fixed codes.
 */
package mhos.net.manager.check;

import com.jalvalio.net.listener.ResultCallback;

import mhos.net.req.check.TestReportReq;
import mhos.net.res.check.TestReportResult;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 检查报告: the examination reports of a patient of one kind (inspcettype) in a time window, or one
 * report by its number (a push). Answers 706 with the list, 708 on failure.
 */
public class CheckExamineManager extends ApiRequest {
    private TestReportReq req;

    public CheckExamineManager(ResultCallback callback) {
        super(callback);
    }

    /**
     * The report group ("1-1", "1-2") has no field of its own in the list query.
     */
    public CheckExamineManager(ResultCallback callback, String reportType) {
        this(callback);
    }

    @Override
    protected void initRequest() {
        req = new TestReportReq();
        setRequest(req);
    }

    /**
     * @param visitType 0 the last month, 1 the last three months, 2 three to six months ago
     */
    public void setReportParams(String medcardno, String idcard, String idcardtype, String hosId, int visitType,
                                String inspcettype, String patientid) {
        // The card number, ID number and ID type identify the patient in the list query.
        req.medcardno = medcardno;
        req.idcard = idcard;
        req.idcardtype = idcardtype;
        // The hospital id is written to both orgid and hosid.
        req.orgid = hosId;
        req.hosid = hosId;
        req.inspcettype = inspcettype;
        req.patientid = patientid;
        // The window is shared with the lab report list, so a given visitType covers the same
        // months on both screens.
        String[] window = CheckVerifyManager.dateWindow(visitType);
        // Index 0 is the earlier date and index 1 the later one, both as yyyy-MM-dd text.
        req.bdate = window[0];
        req.edate = window[1];
    }

    /**
     * The extras of a report push: the hospital, the patient's hospital id and the report number.
     */
    public void setData(String hosId, String patientId, String inspectno) {
        // Leaves the date window and identity fields unset; the report number alone picks the
        // report.
        req.orgid = hosId;
        req.hosid = hosId;
        req.patientid = patientId;
        req.inspectno = inspectno;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(CheckApi.class)
                .getExamineReports(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<TestReportResult>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<TestReportResult>> response) {
                        // Only the list inside the wrapper goes to the listener, not the wrapper
                        // itself.
                        return response.body().list;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Success is always reported as 706, whatever code the base callback
                        // passed in.
                        return super.getSuccessCode(706);
                    }

                    @Override
                    public int onFailure(int what, String code) {
                        // Failure is always reported as 708, with the server's code string.
                        return super.onFailure(708, code);
                    }
                });
    }
}

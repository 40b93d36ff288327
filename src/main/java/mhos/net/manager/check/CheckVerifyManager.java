/*
 * Loads a patient's lab reports, either as a list in a date window (setReportParams) or as a
 * single pushed report (setData). It also owns dateWindow, which turns a visitType into the begin
 * and end dates and which CheckExamineManager shares. doRequest posts the body through
 * CheckApi.getVerifyReports and passes only the answer's list on.
 */
package mhos.net.manager.check;

import com.jalvalio.net.listener.ResultCallback;
import com.library.baseui.util.date.DateUtil;

import java.util.Calendar;

import mhos.net.req.check.CheckReportReq;
import mhos.net.res.check.CheckReportResult;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 检验报告: the lab reports of a patient in a time window, or one report by its number (a push).
 * Answers 300 with the list, 301 on failure.
 */
public class CheckVerifyManager extends ApiRequest {
    private CheckReportReq req;

    public CheckVerifyManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        req = new CheckReportReq();
        setRequest(req);
    }

    /**
     * @param visitType 0 the last month, 1 the last three months, 2 three to six months ago
     */
    public void setReportParams(String medcardno, String idcard, String idcardtype, String hosId, int visitType) {
        req.medcardno = medcardno;
        // For the list query the patient id takes the card number, while the push path in setData
        // takes a separate patient id.
        req.patientid = medcardno;
        req.idcard = idcard;
        req.idcardtype = idcardtype;
        req.orgid = hosId;
        req.hosid = hosId;
        String[] window = dateWindow(visitType);
        req.bdate = window[0];
        req.edate = window[1];
    }

    /**
     * The extras of a report push: the hospital, the patient's hospital id and the report number.
     */
    public void setData(String hosId, String patientId, String assayno) {
        req.orgid = hosId;
        req.hosid = hosId;
        req.patientid = patientId;
        req.assayno = assayno;
    }

    /**
     * Begin and end dates (yyyy-MM-dd) of a report list's time window, counted back from today.
     */
    static String[] dateWindow(int visitType) {
        // Counting starts from the current device date and time.
        Calendar end = Calendar.getInstance();
        // For visitType 2 the end date itself moves back three months, e.g. the window runs from
        // six months ago to three months ago.
        if (visitType == 2) {
            end.add(Calendar.MONTH, -3);
        }
        // The begin date is cloned from the end date so that shifting it leaves the end unchanged.
        Calendar begin = (Calendar) end.clone();
        // 0 goes back one month; every other value, including 1 and any unknown number, goes back
        // three months.
        begin.add(Calendar.MONTH, visitType == 0 ? -1 : -3);
        return new String[]{DateUtil.formatDate(begin.getTime()), DateUtil.formatDate(end.getTime())};
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        // Unlike the other report managers, this callback overrides only getResult.
        retrofit.create(CheckApi.class)
                .getVerifyReports(getHeaders(), req)
                .enqueue(new ObjectCallback<MBaseResultObject<CheckReportResult>>(this, req) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<CheckReportResult>> response) {
                        return response.body().list;
                    }
                });
    }
}

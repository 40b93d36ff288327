/*
 * Shows one patient's reports, choosing an adapter and request manager by reportType: "1-1" and
 * "1-2" use the examine pair, and "2" uses the verify pair. onViewCreated builds the list and the
 * matching pair, then starts the request. The result arrives in onBack, which fills the adapter
 * and switches the page to a loaded, empty or failed state. Tapping a row opens a detail activity
 * that receives the item as a bean.
 */
package mhos.ui.check.report;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import mhos.net.manager.check.CheckExamineManager;
import mhos.net.manager.check.CheckVerifyManager;
import mhos.net.res.check.CheckReportResult;
import mhos.net.res.check.TestReportResult;
import mhos.ui.activity.check.CheckExamineDetailActivity;
import mhos.ui.activity.check.CheckVerifyDetailActivity;
import mhos.ui.adapter.check.CheckReportAdapter;
import mhos.ui.adapter.check.TestReportAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

/**
 * 类描述:就诊人检查或检验报告页面
 */

public class CheckReportPage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    /**
     * Supplies the record number, id card and card type sent with every request.
     */
    private IllPatRes patient;
    private CheckVerifyManager verifyRequest;//检验
    private CheckExamineManager examineRequest;//检查

    private ListView listView;
    private CheckReportAdapter verifyAdapter;
    private TestReportAdapter examineAdapter;
    /**
     * Decides which adapter and manager get created; for any value other than the three handled,
     * neither pair is created and requestData sends nothing.
     */
    private String reportType;
    private int visitType;
    private String hosId;
    /**
     * Handed to the adapter together with the result list when data arrives.
     */
    private String keyword;
    /**
     * date is sent with the examine request, and both dates are copied onto a tapped examine item
     * before its detail screen opens.
     */
    private String date, reportDate;
    /**
     * True when the last list delivered to onBack was null or empty.
     */
    boolean empty;

    public CheckReportPage(Context context, String reportType, int visitType, IllPatRes patient, String hosId, String keyword, String date, String reportDate) {
        super(context, true);
        this.reportType = reportType;
        this.patient = patient;
        this.visitType = visitType;
        this.hosId = hosId;
        this.keyword = keyword;
        this.date = date;
        this.reportDate = reportDate;
    }

    @Override
    protected void onViewCreated() {
        setContentView(mhos.AppResources.LayoutRes.mbase_view_list);
        listView = (ListView) findViewById(mhos.AppResources.IdRes.lv);
        listView.setBackgroundColor(0xfff1f1f1);
        listView.setOnItemClickListener(this);

        // The adapter is attached before the manager is built, and the manager must exist before
        // doRequest below, which calls it directly.
        if ("1-1".equals(reportType) || "1-2".equals(reportType)) {
            examineAdapter = new TestReportAdapter();
            listView.setAdapter(examineAdapter);
            examineRequest = new CheckExamineManager(this, reportType);
        }

        if ("2".equals(reportType)) {
            verifyAdapter = new CheckReportAdapter();
            listView.setAdapter(verifyAdapter);
            verifyRequest = new CheckVerifyManager(this);
        }
        doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This uses the same reportType test as onViewCreated, so the adapter read here is the one
        // that was created.
        if ("1-1".equals(reportType) || "1-2".equals(reportType)) {
            TestReportResult item = examineAdapter.getItem(position);
            // Both dates are stored on the item so the detail screen receives them inside the
            // bean.
            item.setDate(reportDate, date);
            IntentHelper.startActivityWithBean(CheckExamineDetailActivity.class, item);
        }
        if ("2".equals(reportType)) {
            // The verify detail screen also receives hosId as an extra argument.
            IntentHelper.startActivityWithBean(CheckVerifyDetailActivity.class, (CheckReportResult) verifyAdapter.getItem(position), hosId);
        }
    }

    @Override
    public void doRequest() {
        requestData();
    }

    public void requestData() {
        boolean isExamine = "1-1".equals(reportType) || "1-2".equals(reportType);
        boolean isVerify = "2".equals(reportType);
        if (isExamine) {
            // The record number is passed twice, as the first and the last argument.
            examineRequest.setReportParams(patient.recordNumber, patient.commpatIdcard, patient.getHisCardType(), hosId, visitType, date, patient.recordNumber);
            examineRequest.request();
        }
        if (isVerify) {
            verifyRequest.setReportParams(patient.recordNumber, patient.commpatIdcard, patient.getHisCardType(), hosId, visitType);
            verifyRequest.request();
        }
    }

    /**
     * Each success code picks the adapter that receives the list. The list and keyword are handed
     * over before the empty check, and a null or empty list shows the no-report message through
     * loadingSucceed.
     */
    @Override
    public void onBack(int action, Object resObj, String url, String resJson) {
        List array;
        switch (action) {
            case 300:
                array = (List) resObj;
                verifyAdapter.setReportData(array, keyword);
                empty = array == null || array.size() == 0;
                loadingSucceed(empty, "没有查询到您的报告单", true);
                break;
            case 706:
                array = (List) resObj;
                examineAdapter.setReportData(array, keyword);
                empty = array == null || array.size() == 0;
                loadingSucceed(empty, "没有查询到您的报告单", true);
                break;
            // These codes, and any code not listed, all switch the page to its failed state.
            case 708:
            case 301:
                loadingFailed();
                break;
            default:
                loadingFailed();
                break;
        }

        // The base class is called after the page state is set, for every action.
        super.onBack(action, resObj, url, resJson);
    }
}

/*
 * Loads and lists the fees a patient has already paid at one hospital. onViewCreated creates the
 * adapter and the completed-fee request, then starts the request. onBack either shows an
 * empty-state message or hands the list to the adapter.
 */
package mhos.ui.pay.project;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import mhos.AppResources;
import mhos.net.pay.ProjectPayCompleteRequest;
import mhos.ui.adapter.examine.PayDetailsAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;

/**
 * 类描述:已支付项目列表页面
 */

public class PaidFeePage extends MBaseViewPage {

    private PayDetailsAdapter adapter;
    ListView listView;
    private ProjectPayCompleteRequest feeRequest;

    private IllPatRes patient;
    private String recordNo;
    private String hosId;

    public PaidFeePage(Context context, IllPatRes patient, String hosId, String recordNo) {
        super(context, true);
        this.patient = patient;
        this.hosId = hosId;
        this.recordNo = recordNo;
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.LayoutRes.mbase_view_list);

        listView = (ListView) findViewById(AppResources.IdRes.lv);
        listView.setBackgroundColor(0xffe5e5e5);

        // The adapter receives the patient, hospital id and record number in addition to the
        // items.
        adapter = new PayDetailsAdapter(patient, hosId, recordNo);
        listView.setAdapter(adapter);

        feeRequest = new ProjectPayCompleteRequest(this);
        // The request parameters come from hosId and the patient record.
        feeRequest.setCompleteParams(hosId, patient.commpatIdcard, patient.getHisCardType(), patient.getCompatRecordNumber());
        doRequest();
    }

    @Override
    public void doRequest() {
        feeRequest.request();
    }

    @Override
    public void onBack(int action, Object resObj, String url, String resJson) {
        switch (action) {
            case 300:
                List res = (List) resObj;
                // A null or empty list shows the no-paid-fees message and leaves the adapter's
                // items untouched.
                if (res == null || res.size() == 0) {
                    loadingSucceed(true, "你没有已支付的费用", true);
                }
                else {
                    adapter.setItems(res);
                    loadingSucceed();
                }
                break;
            // Any other action marks the page as failed; the base class is still called
            // afterwards.
            default:
                loadingFailed();
                break;
        }
        super.onBack(action, resObj, url, resJson);
    }
}

/*
 * Shows a refreshable list of one patient's unpaid invoices at one hospital. onViewCreated builds
 * the request from the patient's identity fields, binds the adapter and starts the first load.
 * onBack then either fills the adapter or marks the load as failed.
 */
package mroom.ui.prescription;

import android.content.Context;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;

import mroom.R;
import mroom.net.invoice.UnpaidInvoiceTask;
import mroom.ui.adapter.prescription.UnpaidInvoiceAdapter;

public class IllPatListPage extends MBaseViewPage {

    RefreshList listView;
    private UnpaidInvoiceAdapter adapter;
    private UnpaidInvoiceTask request;
    private IllPatRes patient;
    private String hosId;

    public IllPatListPage(Context context, IllPatRes patient, String hosId) {
        super(context, true);
        this.patient=patient;
        this.hosId=hosId;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list_more);
        listView = (RefreshList) findViewById(R.id.lv);

        request = new UnpaidInvoiceTask(this);
        // patient is dereferenced here, so the constructor must receive a non-null one.
        request.setPatientIdentity(hosId,patient.commpatIdcard,patient.getHisCardType(),patient.getCompatRecordNumber());

        adapter=new UnpaidInvoiceAdapter(patient,hosId);
        listView.setAdapter(adapter);
        doRequest();
    }

    @Override
    public void doRequest() {
        request.request();
    }

    @Override
    public void onBack(int what, Object data, String msg, String code) {
        // Result code 300 carries the list, and an empty adapter is reported to loadingSucceed as
        // the empty state. Any other code counts as a failure, and super.onBack runs for every
        // code.
        if (what == 300) {
            List resScheduleLists = (List) data;
            adapter.setItems(resScheduleLists);
            loadingSucceed(adapter.getCount() == 0, true);
        } else {
            loadingFailed();
        }
        super.onBack(what, data, msg, code);
    }
}

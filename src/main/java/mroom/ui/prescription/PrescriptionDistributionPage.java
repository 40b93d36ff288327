/*
 * Lists a patient's invoices at one hospital and drives their home delivery. The adapter calls
 * handleAction: action 4 remembers an invoice and requests its express details, and a code 1000
 * answer without data opens the address option screen. A later address event of view type 3 sends
 * a delivery request for the remembered invoice. A code 900 success is fed back as a view type 4
 * event, which raises the host activity's count.
 */
package mroom.ui.prescription;

import android.content.Context;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.express.ExpressAddTask;
import lorrizo.net.express.ExpressDetailsTask;
import lorrizo.net.req.express.InvoiceInfo;
import lorrizo.ui.event.ExpressAddrItem;
import lorrizo.ui.activity.express.ExpressAddrOptionActivity;

import mroom.net.invoice.InvoiceListTask;
import mroom.ui.activity.prescription.PrescriptionDetailsActivity;
import mroom.ui.activity.prescription.PrescriptionsActivity;
import mroom.ui.adapter.prescription.InvoiceAdapter;
import mroom.ui.hospital.HospitalVisitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mroom.R;

public class PrescriptionDistributionPage extends MBaseViewPage {

    private RefreshList listView;
    private InvoiceAdapter adapter;
    private InvoiceListTask request;
    private ExpressAddTask distribution;
    private ExpressDetailsTask expressRequest;
    private InvoiceInfo invoice;
    private HospitalVisitDialog addressPage;
    private IllPatRes patient;
    private String hosId;

    public PrescriptionDistributionPage(Context context, IllPatRes patient, String hosId) {
        super(context, true);
        this.patient=patient;
        this.hosId=hosId;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list_more);
        listView = (RefreshList) findViewById(R.id.lv);

        request = new InvoiceListTask(this);
        expressRequest = new ExpressDetailsTask(this);
        request.setInvoiceQuery(patient.patId,patient.id,patient.getCompatRecordNumber(),hosId);
        distribution=new ExpressAddTask(this);

        adapter=new InvoiceAdapter(this);
        listView.setAdapter(adapter);
        doRequest();
        // The page registers after the first request starts. The matching unregister is in
        // onDestory, so the page must be destroyed before it stops receiving events.
        EventBus.getDefault().register(this);
    }


    @Override
    public void doRequest() {
        request.request();
    }

    private void showPage(int action) {
        // The dialog is created on first use and reused after that.
        if (addressPage == null) {
            addressPage = new HospitalVisitDialog(context);
        }
        addressPage.showOption(action);
    }

    public void handleAction(int action, InvoiceInfo invoice) {
        switch (action) {
            case 2:
                showPage(1);
                break;
            case 3:
                showPage(2);
                break;
            case 4:
                // The invoice is kept so that a later address event of view type 3 knows what to
                // deliver.
                this.invoice=invoice;
                expressRequest.setInvoiceNo(invoice.invNo);
                expressRequest.request();
                dialogShow();
                break;
            case 5:
                // Clearing the remembered invoice turns any later view type 3 address event into a
                // no-op until action 4 runs again.
                this.invoice=null;
                // The invoice gets the patient and hospital filled in before it is passed as the
                // bean to the details screen.
                invoice.pat=patient;
                invoice.hosId=hosId;
                invoice.hosName=patient.getHosName(hosId);
                IntentHelper.startActivityWithBean(PrescriptionDetailsActivity.class, invoice);
                break;
        }
    }

    @Override
    public void onBack(int what, Object data, String msg, String code) {
        if (what == 300) {
            List<InvoiceInfo> resScheduleLists = (List<InvoiceInfo>) data;
            adapter.setItems(resScheduleLists);
            loadingSucceed(adapter.getCount() == 0, true);
        } else if (900 == what) {
            msg = "添加配送成功";
            ExpressAddrItem item = new ExpressAddrItem();
            item.viewType = 4;
            item.targetClass = PrescriptionDistributionPage.class;
            onBack(item);
        } else if (1000 == what) {
            if (data != null) {
                ToastUtils.showToast("正在配送");
            } else {
                IntentHelper.startActivity(ExpressAddrOptionActivity.class);
            }
        } else {
            loadingFailed();
        }
        // This runs for every code and closes the dialog shown by action 4 or by a view type 3
        // event.
        dialogDismiss();
        super.onBack(what, data, msg, code);
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles express address events addressed to this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem addrItem) {
        // Events that fail the isAllowed check for this class name are ignored.
        if (!addrItem.isAllowed(getClass().getName())) return;
        switch (addrItem.viewType) {
            case 3:
                if (invoice == null) return;
                dialogShow();
                distribution.setExpressInfo(patient,invoice,addrItem.addr);
                distribution.request();
                break;
            // View types 4 to 6 cast context, so this page must be hosted by
            // PrescriptionsActivity. Type 4 adds one to the distribution count, 5 subtracts one,
            // and 6 passes the item's position on.
            case 4:
                ((PrescriptionsActivity) context).setDistributionCount(1);
                break;
            case 5:
                ((PrescriptionsActivity) context).setDistributionCount(-1);
                break;
            case 6:
                ((PrescriptionsActivity) context).setDistributionRest(addrItem.position);
                break;
        }
    }
}

/*
 * Lists one patient's checkup records using one of two query types chosen by mode, and opens the
 * details screen for a tapped record. The constructor only stores its inputs. onViewCreated sets
 * up the list, configures the query from the patient's record number, ID card and card type, and
 * sends it. onBack replaces the adapter's items when the request succeeds.
 */
package mhos.ui.medical;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import mhos.R;
import mhos.net.medical.MedicalListRequest;
import mhos.net.res.medical.MedicalRes;
import mhos.ui.activity.medical.MedicalDetailsActivity;
import mhos.ui.adapter.medical.MedicalRecordAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

/**
 * 体检结果列表
 */
public class MedicalListPage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    private IllPatRes patient;
    private String userId;
    /**
     * 0 uses queryByTypeOne and 1 uses queryByTypeTwo; any other value sends the request without
     * either query being configured.
     */
    private int mode;
    ListView listView;

    public MedicalListPage(Context context, IllPatRes patient, String userId, String hospitalName, int mode) {
        super(context, true);
        this.patient = patient;
        this.userId = userId;
        this.hospitalName = hospitalName;
        this.mode = mode;
    }

    /**
     * Does not come from the request; it is written onto each record the user taps.
     */
    private String hospitalName;
    private MedicalRecordAdapter adapter;
    private MedicalListRequest request;


    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list);
        listView = (ListView) findViewById(R.id.lv);
        // An opaque light grey in ARGB form.
        listView.setBackgroundColor(0xfff5f5f5);
        adapter = new MedicalRecordAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        request = new MedicalListRequest(this);
        if (mode == 0) {
            request.queryByTypeOne(userId, patient.recordNumber, patient.commpatIdcard, patient.getHisCardType());
        }
        if (mode == 1) {
            request.queryByTypeTwo(userId, patient.recordNumber, patient.commpatIdcard, patient.getHisCardType());
        }
        doRequest();
    }

    /**
     * Sends the request again with the parameters set in onViewCreated.
     */
    @Override
    public void doRequest() {
        request.request();
    }

    @Override
    public void onBack(int what, Object result, String error, String requestType) {
        // 300 is treated as success, and the returned list replaces the adapter's items.
        if (what == 300) {
            List<MedicalRes> items = (List<MedicalRes>) result;
            adapter.setItems(items);
            loadingSucceed();
        } else {
            loadingFailed();
        }
        super.onBack(what, result, error, requestType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MedicalRes medicalRes = adapter.getItem(position);
        // Stamps the hospital name onto the record before passing it as a bean, along with userId,
        // to the details activity.
        medicalRes.hosName = hospitalName;
        IntentHelper.startActivityWithBean(MedicalDetailsActivity.class, medicalRes, userId);
    }
}

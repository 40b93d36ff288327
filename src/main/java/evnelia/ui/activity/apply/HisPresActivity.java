/*
 * Screen listing one patient's prescriptions from this hospital. onCreate reads the patient from
 * the bean extra and starts doRequest. HistoricalPrescriptionsRequest answers through onBack,
 * which fills the adapter, and tapping a row opens HisPreDetailsActivity with that prescription.
 */
package evnelia.ui.activity.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import evnelia.R;
import evnelia.net.prescriptions.HistoricalPrescriptionsRequest;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;
import evnelia.ui.adapter.prescriptions.PrescriptionsAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

/**
 * The patient's prescriptions of this hospital (bean: the patient); one is picked to be renewed.
 */
public class HisPresActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {
    private IllPatRes patRes;
    private PrescriptionsAdapter adapter;
    private HistoricalPrescriptionsRequest historyRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_his_pres, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "本院处方");
        // The bean extra must be an IllPatRes, because doRequest reads its id and patId straight
        // away.
        patRes = (IllPatRes) getObjectExtra("bean");
        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new PrescriptionsAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The request is created once, and later calls to doRequest reuse it.
        if (historyRequest == null) {
            historyRequest = new HistoricalPrescriptionsRequest(this);
        }
        historyRequest.setCompatPatient(patRes.id, patRes.patId);
        historyRequest.request();
    }

    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 6300:
                List<PrescriptionsHosRes> list = (List<PrescriptionsHosRes>) obj;
                // Each prescription gets the patient attached, so the detail screen receives the
                // patient together with the row it was opened from.
                for (PrescriptionsHosRes res : list) {
                    res.pat = patRes;
                }
                adapter.replaceAll(list);
                // An empty list shows the 暂无处方 empty state instead of rows.
                loadingSucceed(list.isEmpty(), "暂无处方", true);
                break;
            case 6301:
                loadingFailed();
                break;
        }
        // The base class still sees every code, including those not handled here.
        super.onBack(what, obj, msg, other);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentHelper.startActivityWithBean(HisPreDetailsActivity.class, adapter.getItem(position));
    }
}

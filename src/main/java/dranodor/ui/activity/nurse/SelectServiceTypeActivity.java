/*
 * Lists the service types of one hospital. doRequest passes the hospital id from the "arg0" extra
 * to SelectServiceTypeManager, and onBack gives the returned list to ServiceTypeAdapter, which
 * shows it in a vertical RecyclerView. A two-colour prompt above the list opens MDocQueryActivity
 * when tapped.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;

import dranodor.R;
import dranodor.net.manager.nurse.SelectServiceTypeManager;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.adapter.nurse.ServiceTypeAdapter;

// 选择服务类型
public class SelectServiceTypeActivity extends MBaseNormalBar {
    private TextView serviceText;
    private RecyclerView recyclerView;
    private SelectServiceTypeManager serviceTypeManager;
    private ServiceTypeAdapter serviceTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_select_service_type, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "选择服务类型");

        initViews();
        doRequest();
    }

    private void initViews() {
        String[] colorHex = new String[]{"#999999", "#0893FF"};
        String[] texts = new String[]{"若初次申请或从未在院就诊过，建议先", "咨询护理专家"};
        // The prompt is built from two colours and two text pieces given to getColorSpanned, grey
        // for the lead-in and blue for the closing phrase.
        Spanned spanned = MoneyFormat.getColorSpanned(colorHex, texts);
        serviceText = (TextView) findViewById(R.id.service_tv);
        serviceText.setText(spanned);
        serviceText.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        serviceTypeAdapter = new ServiceTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(serviceTypeAdapter);
    }

    @Override
    protected void doRequest() {
        // The base request runs first; after that, the manager is built once and reused.
        super.doRequest();
        if (serviceTypeManager == null) {
            serviceTypeManager = new SelectServiceTypeManager(this);
        }

        // The hospital id is read again from the "arg0" extra on each request.
        serviceTypeManager.setHospitalId(getStringExtra("arg0"));
        serviceTypeManager.request();
    }

    @Override
    public void onBack(int successCode, Object obj, String error, String getDataType) {
        switch (successCode) {
            // Code 910 replaces the adapter's data with the returned list, and 911 only shows the
            // error.
            case 910:
                List serveTypes = (List) obj;
                serviceTypeAdapter.setData(serveTypes);
                break;
            case 911:
                ToastUtils.showToast(error);
                break;
        }
        // loadingSucceed runs for 910, 911 and any other code, so a failed fetch shows its toast
        // over a finished screen whose list was never filled.
        loadingSucceed();
        super.onBack(successCode, obj, error, getDataType);
    }

    @Override
    protected void onClick(int v) {
        super.onClick(v);
        if (R.id.service_tv == v) {
            // Opens the doctor query screen with an empty first argument and "1" as the second.
            IntentHelper.startActivity(MDocQueryActivity.class, new String[]{"", "1"});
        }
    }
}

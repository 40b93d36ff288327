/*
 * Lists a patient's hospital stays with pull-to-refresh. onCreate reads the patient ("bean"), the
 * hospital id ("arg0") and a condition type ("arg1"). The condition type is shown as the
 * record-number label and is also passed to the query. The initial load and every refresh or load
 * event from the list go through doRequest to the same HospitalizedRequest. onBack fills the
 * adapter on thread id 900 and always ends the list's refresh state.
 */
package mhos.ui.activity.hospitalized;

import android.os.Bundle;
import android.widget.TextView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mhos.R;
import mhos.net.hospitalized.query.HospitalizedRequest;
import mhos.ui.adapter.hospitalized.HosRecordAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;

public class MoreHosRecordActivity extends MBaseNormalBar {

    private RefreshList lv;
    private HosRecordAdapter adapter;
    public String hosId;
    private IllPatRes pat;
    private TextView patNameTv;
    private TextView patCompatIdTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_hos_record, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "住院记录");
        lv = (RefreshList) findViewById(R.id.lv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        patCompatIdTv = (TextView) findViewById(R.id.pat_compatId_tv);


        pat = (IllPatRes) getObjectExtra("bean");
        hosId = getStringExtra("arg0");
        String conditionType = getStringExtra("arg1");
        adapter = new HosRecordAdapter();
        patNameTv.setText(pat.commpatName);
        // A missing arg1 shows an empty record number rather than "null".
        patCompatIdTv.setText("病案号：" + (conditionType == null ? "" : conditionType));
        lv.setOpenRefresh();
        lv.setOnLoadingListener(new RefreshLoadListener());
        lv.setAdapter(adapter);
        // manager must be assigned before doRequest below, because doRequest dereferences it.
        manager = new HospitalizedRequest(this);
        manager.setPatientInfo(hosId, pat.commpatIdcard, pat.getHisCardType(), conditionType);
        doRequest();
    }

    HospitalizedRequest manager;

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int threadId, Object data, String funcId, String exception) {
        if (threadId != 900) {
            loadingFailed();
        } else {
            List heaths = (List) data;
            // Each response replaces the rows already listed, since every query returns the full list.
            adapter.setItems(heaths);
            loadingSucceed();
        }
        // Called on success and on failure, so the refresh indicator always stops.
        lv.onRenovationComplete();
        super.onBack(threadId, data, funcId, exception);
    }


    class RefreshLoadListener implements LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            // isRefresh is ignored, so a pull-down refresh and a load-more both rerun the same
            // query.
            doRequest();
        }
    }
}

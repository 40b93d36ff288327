/*
 * Shows the deposit payment history for one hospital stay. onCreate reads a Hzzyxx record ("bean")
 * and a hospital id ("arg0") and fills the patient header from them. It then configures a
 * PayRecordRequest once with the hospital id, the patient's id card, record number and modifier
 * type, and the record's idcard. doRequest only fires that stored query. The reply arrives in
 * onBack, which fills the adapter or marks loading failed.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.list.library.view.refresh.swipe.RefreshList;

import mhos.R;
import mhos.net.hospitalized.query.PayRecordRequest;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.net.res.hospitalized.HospitalizedPayRecordRes;
import mhos.ui.adapter.hospitalized.PayRecordsAdapter;

import modulebase.ui.action.MBaseNormalBar;

public class HospitalizedPayRecordActivity extends MBaseNormalBar {
    RefreshList lv;
    private PayRecordsAdapter adapter;
    private PayRecordRequest manger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_pay_record, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "缴费记录");
        lv = (RefreshList) findViewById(R.id.lv);
        Hzzyxx data = (Hzzyxx) getObjectExtra("bean");
        String hosId = getStringExtra("arg0");
        setHospitalizedPat(data);
        String cardId = data.pat.commpatIdcard;
        manger = new PayRecordRequest(this);
        // Reads data.pat, so both data and its patient must be present in the intent. The query
        // parameters are fixed here for the activity's lifetime.
        manger.setRecordQuery(hosId, cardId, data.pat.recordNumber, data.pat.modifierType, data.idcard);
        adapter = new PayRecordsAdapter();
        lv.setAdapter(adapter);
        // Initial load, issued only after the adapter is attached so onBack always has a list to
        // fill.
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Reissues the query configured in onCreate. Every call therefore asks for the same
        // records.
        manger.request();
    }

    private void setHospitalizedPat(Hzzyxx data) {
        TextView name = (TextView) findViewById(R.id.pat_name_tv);
        TextView compatId = (TextView) findViewById(R.id.pat_compatId_tv);
        TextView type = (TextView) findViewById(R.id.inhos_tpye_tv);
        LinearLayout ll = (LinearLayout) findViewById(R.id.pat_content_ll);
        TextView dept = (TextView) findViewById(R.id.pat_dept_tv);
        TextView bedNo = (TextView) findViewById(R.id.pat_bed_no_tv);
        TextView hospitalizedTime = (TextView) findViewById(R.id.pat_intime_tv);
        TextView inhospitalrecordnumber = (TextView) findViewById(R.id.pat_outtime_tv);
        name.setText(data.patientname);
        compatId.setText("病案号：" + data.medcardno);
        // Same state mapping as the pay screen: 0 means in hospital, 1 means discharged, and
        // anything else hides the details and returns early.
        switch (data.getState()) {
            case 0:
                type.setText("在院");
                type.setTextColor(Color.parseColor("#F6AD3C"));
                type.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_yellow));
                break;
            case 1:
                type.setText("已出院");
                type.setTextColor(Color.parseColor("#1DBEBE"));
                type.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_green));
                break;
            default:
                type.setText("暂无入院信息");
                type.setTextColor(Color.parseColor("#FB3559"));
                type.setBackgroundDrawable(getResources().getDrawable(R.drawable.hos_bg_red));
                ll.setVisibility(View.GONE);
                return;
        }
        dept.setText(data.deptname);
        bedNo.setText("床号：" + data.bedid);
        hospitalizedTime.setText("入院时间：" + data.begintime);
    }

    @Override
    public void onBack(int threadId, Object data, String funcId, String exception) {
        // Thread id 300 marks a successful payment-record reply. Every other id is treated as a
        // failure.
        if (threadId != 300) loadingFailed();
        else {
            HospitalizedPayRecordRes res = (HospitalizedPayRecordRes) data;
            // A null reply is replaced by an empty response, so the adapter receives that object's
            // default paymentrecord instead of the code dereferencing null.
            if (res == null) {
                res = new HospitalizedPayRecordRes();
            }
            adapter.setItems(res.paymentrecord);
            loadingSucceed();
        }
        // Runs after either branch, so base-class handling happens for success and failure alike.
        super.onBack(threadId, data, funcId, exception);
    }
}

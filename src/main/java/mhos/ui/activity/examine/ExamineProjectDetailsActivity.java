/*
 * Shows one project's department, doctor, total cost and line items. It uses the payInfo in the
 * "bean" extra when present. Otherwise it fetches the data using the hospital id ("arg0") and the
 * bean's identification number and prescription. Tapping the charge hint posts a CounterPopupData
 * aimed at ExamineProjectActivity with count 1, which makes that screen reload both tabs and show
 * the paid one, and then this screen closes.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.pay.ProjectPayDetailsRequest;
import mhos.net.res.paydata.PayInfo;
import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.ui.adapter.examine.ProjectDetailsAdapter;
import mhos.ui.data.CounterPopupData;

import modulebase.ui.action.MBaseNormalBar;

import org.greenrobot.eventbus.EventBus;

public class ExamineProjectDetailsActivity extends MBaseNormalBar {
    TextView deptNameTv;
    TextView deptDocNameTv;
    TextView deptChargeHintTv;
    TextView deptChargeTv;
    ListView lv;
    private ProjectDetailsAdapter adapter;
    private ProjectPayDetailsRequest manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.hos_activity_examine_project_details);
        setBarColor();
        setBarBack();


        deptNameTv= (TextView) findViewById(IdRes.dept_name_tv);
        deptDocNameTv= (TextView) findViewById(IdRes.dept_doc_name_tv);
        deptChargeHintTv= (TextView) findViewById(IdRes.dept_charge_hint_tv);
        deptChargeTv= (TextView) findViewById(IdRes.dept_charge_tv);
        lv= (ListView) findViewById(IdRes.lv);

        // The bean is required: its projecttype and identifiers are read without a null check.
        ProjectPayInfoRes bean=(ProjectPayInfoRes) getObjectExtra("bean");

        String hosId=getStringExtra("arg0");
        setBarTvText(1,bean.projecttype);
        deptChargeHintTv.setText(bean.projecttype);

        adapter=new ProjectDetailsAdapter();
        lv.setAdapter(adapter);
        manager=new ProjectPayDetailsRequest(this);
        // The parameters are set before any request, so doRequest works both here and when called
        // later.
        manager.setDetailsParams(hosId,bean.identificationnumber,bean.medicalprescription);


        PayInfo info=bean.payInfo;
        // With no cached payInfo, the data is fetched and onBack fills the views.
        if (info==null) {
            doRequest();
            return;
        }

        deptNameTv.setText(info.deptname);
        deptDocNameTv.setText(info.docname);
        deptChargeTv.setText(MoneyFormat.format(info.totalcost));

        // With cached data the views are filled at once and no request is made.
        adapter.setItems(info.list);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first for every view; only the charge hint triggers the event.
        if (v.getId()==IdRes.dept_charge_hint_tv){
            CounterPopupData data=new CounterPopupData();
            data.targetClass= ExamineProjectActivity.class;
            // count 1 is the value ExamineProjectActivity acts on to refresh and switch tabs.
            data.count=1;
            EventBus.getDefault().post(data);
            // The screen finishes right after posting; the listener receives the event on the main
            // thread.
            finish();
        }
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        // Code 300 carries a PayInfo that fills the views; every other code shows the failed
        // state.
        if (what==300) {
            PayInfo info = (PayInfo) object;
            deptNameTv.setText(info.deptname);
            deptDocNameTv.setText(info.docname);
            deptChargeTv.setText(MoneyFormat.format(info.totalcost));

            adapter.setItems(info.list);
            loadingSucceed();
        }else {
            loadingFailed();
        }
        super.onBack(what, object, error, url);
    }
}

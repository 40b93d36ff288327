/*
 * Shows one nurse's bookable services and lets the user pick one. The nurse arrives as a DocRes
 * extra named "bean", which initViews reads. doRequest then asks ServiceListFetcher for that
 * nurse's services, and onBack hands the ServiceRes result to initData, which fills the list and
 * the header. Tapping a service posts the nurse as a sticky DeptEvent meant for
 * ReservationServiceActivity and opens ServiceIntroductionActivity with the service id, so the
 * nurse details wait on the bus until the booking screen registers.
 */
package dranodor.ui.activity.nurse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.event.DeptEvent;

import dranodor.R;
import dranodor.net.manager.nurse.serve.ServiceListFetcher;
import dranodor.net.res.nurse.NurseServiceRes;
import dranodor.net.res.nurse.ServiceRes;
import dranodor.ui.adapter.nurse.MyServiceAdapter;

import org.greenrobot.eventbus.EventBus;

// 预约服务
public class NurseServiceActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {
    private ImageView backIv;
    private TextView nurseNameTv;
    private TextView nurseInfoTv;
    private MyServiceAdapter nurseServiceAdapter;
    private ListView lv;
    private ServiceListFetcher servicesManager;
    /**
     * Set in initViews before doRequest runs; doRequest, initData and onItemClick all read its id,
     * name or title.
     */
    private DocRes docRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_nurse_service, true);
        barViewGone();
        setBarTvText(1, "预约服务");

        // initViews must run first, because it finds lv and reads docRes, and both the adapter
        // setup and doRequest need them.
        initViews();
        nurseServiceAdapter = new MyServiceAdapter();
        lv.setAdapter(nurseServiceAdapter);
        doRequest();
    }

    private void initViews() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        nurseNameTv = (TextView) findViewById(R.id.nurse_name_tv);
        nurseInfoTv = (TextView) findViewById(R.id.nurse_info_tv);
        lv = (ListView) findViewById(R.id.lv);

        lv.setOnItemClickListener(this);

        backIv.setOnClickListener(this);

        docRes = (DocRes) getObjectExtra("bean");
    }

    @SuppressLint("SetTextI18n")
    private void initData(ServiceRes res) {
        List<NurseServiceRes> list = res.list;
        nurseServiceAdapter.setItems(list);
        // When the adapter ends up with no rows, the list is hidden and empty_tv is shown;
        // otherwise the reverse, so a later reload that returns data brings the list back.
        if (nurseServiceAdapter.getCount() == 0) {
            lv.setVisibility(View.GONE);
            findViewById(R.id.empty_tv).setVisibility(View.VISIBLE);
        } else {
            lv.setVisibility(View.VISIBLE);
            findViewById(R.id.empty_tv).setVisibility(View.GONE);
        }
        nurseNameTv.setText(docRes.docName);
        // Without an obj in the result, the header shows only the title. With one, the hourly fee
        // is appended: a title "T" and a fee of 80 give "T  工时费￥80/小时".
        if (res.obj == null) {
            nurseInfoTv.setText(docRes.docTitle);
        } else {
            nurseInfoTv.setText(docRes.docTitle + "  " + "工时费￥" + res.obj.getHourFee() + "/小时");
        }
    }

    @Override
    protected void doRequest() {
        // The fetcher is built once and reused, and the doc id is set again on each call, so a
        // reload asks for the same nurse.
        if (servicesManager == null) {
            servicesManager = new ServiceListFetcher(this);
        }
        servicesManager.setDocId(docRes.id);
        servicesManager.request();
    }

    @Override
    protected void onClick(int v) {
        if (R.id.back_iv == v) {
            onBackPressed();
        }
    }

    @Override
    public void onBack(int successCode, Object obj, String error, String getDataType) {
        // Code 1035 carries the ServiceRes and ends loading as succeeded, and 1036 ends it as
        // failed; every code, these two included, is then passed to the base class.
        switch (successCode) {
            case 1035:
                ServiceRes res = (ServiceRes) obj;
                initData(res);
                loadingSucceed();
                break;
            case 1036:
                loadingFailed();
                break;
        }
        super.onBack(successCode, obj, error, getDataType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final NurseServiceRes bean = nurseServiceAdapter.getItem(position);

        // 把所选护士信息传给预约页面
        DeptEvent event = new DeptEvent();
        event.addClassNames(new String[]{"ReservationServiceActivity"});
        // The nurse's id, title and name travel in the name, extra and title fields, and
        // ReservationServiceActivity reads them back in that mapping when code is 1.
        event.name = docRes.id;
        event.extra = docRes.docTitle;
        event.title = docRes.docName;
        event.code = 1;
        // Posting it sticky keeps it on the bus, so the booking screen still receives it when it
        // registers later in the flow.
        EventBus.getDefault().postSticky(event);

        IntentHelper.startActivity(ServiceIntroductionActivity.class, new String[]{bean.id});
    }
}

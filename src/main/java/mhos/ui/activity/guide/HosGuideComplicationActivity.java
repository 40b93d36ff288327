/*
 * Shows the departments recommended for one symptom together with its related symptoms, then sends
 * the ticked ids to the department recommendation screen. Loading is a two-step chain. onCreate
 * fires the department request. Its reply (order 500) fills the adapter and starts the symptom
 * details request, whose reply (order 900) completes the page. Once the details request exists,
 * doRequest resumes the chain at that step, so a retry does not fetch departments again.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources;
import mhos.net.guide.query.DeptsRequest;
import mhos.net.guide.query.SymptomDetailsRequest;
import mhos.net.hospitals.HospitalDeptsMinorRequest;
import mhos.net.res.guide.SymptomRes;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.ui.activity.registered.HospitalDocsActivity;
import mhos.ui.adapter.guide.ComplicationAdapter;
import mhos.ui.adapter.guide.DeptSelectListener;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class HosGuideComplicationActivity extends MBaseNormalBar {

    private HospitalDeptsMinorRequest daptManager;

    private ComplicationAdapter adapter;
    private ListView listLv;
    private SymptomDetailsRequest manager;

    /**
     * Symptom passed in by HosGuideSymptomActivity; its id, partId and symName drive the title and
     * both requests.
     */
    private SymptomRes bean;

    private DeptsRequest guideDeptDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_guide_complication, true);
        setBarColor(); // 设置头部颜色
        setBarBack(); // 设置默认返回点击事件
        bean = (SymptomRes) getObjectExtra("bean");
        setBarTvText(1, bean.symName);
        findViewById(AppResources.IdRes.next_tv).setOnClickListener(this);
        listLv = (ListView) findViewById(AppResources.IdRes.lv);
        adapter = new ComplicationAdapter();
        adapter.setListener(new SymptomSelectListener());
        listLv.setAdapter(adapter); // 先设置适配器再创建条目

        guideDeptDataManager = new DeptsRequest(this);
        // Only the symptom id is set; the second argument is left null.
        guideDeptDataManager.setSymptomAndHosId(bean.id,null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (manager != null) manager.request();
        else guideDeptDataManager.request();
    }

    @Override
    protected void onClick(int view_id) {
        // Only next_tv registers this listener in this class, so every click here means "next".
        ArrayList<String> selectedIds = adapter.selectedIds;
        if (selectedIds.size() == 0) {
            ToastUtils.showToast("请选择您的症状");
            // Scrolls the list to the position returned by the adapter's getDeptCount.
            listLv.setSelection(adapter.getDeptCount());
        } else {
            // Joins the ids with commas: ["12","15"] becomes "12,15". HosGuideDeptActivity splits
            // this back into a list.
            String ids = "";
            for (int i = 0; i < selectedIds.size(); i++) {
                String id = selectedIds.get(i);
                if (TextUtils.isEmpty(ids)) {
                    ids = id;
                } else {
                    ids += "," + id;
                }
            }
            IntentHelper.startActivity(HosGuideDeptActivity.class, ids);
        }
    }

    @Override
    public void onBack(int order, Object data, String method, String status) {
        // Any open loading dialog is closed first, whatever order arrives.
        dialogDismiss();
        switch (order) {
            case 300:
                // 科室详情：进入该科室的医生列表
                List<DeptsMinorRes> minors = (List<DeptsMinorRes>) data;
                if (minors == null || minors.size() == 0) {
                    ToastUtils.showToast("科室获取失败");
                    return;
                }
                IntentHelper.startActivity(HospitalDocsActivity.class, minors.get(0).ksid, minors.get(0).deptName, daptManager.getHosId());
                break;
            case 500:
                // 推荐科室取到后，再请求症状详情
                List detailRes = (List) data;
                // loadingSucceed is not called here; it only runs once the details arrive in case
                // 900.
                adapter.setDepts(detailRes);
                manager = new SymptomDetailsRequest(this);
                manager.setSymptomAndPart(bean.id, bean.partId);
                manager.request();
                break;
            case 900:
                List res = (List) data;
                adapter.setDetails(res);
                loadingSucceed();
                break;
            // Any other order marks the load as failed, and doRequest is what a retry calls.
            default:
                loadingFailed();
                break;
        }
        super.onBack(order, data, method, status);
    }

    class SymptomSelectListener implements DeptSelectListener {

        @Override
        public void onDeptSelected(String value, boolean isAdd) {
            // listLv's adapter is the same ComplicationAdapter held in the adapter field, so
            // department and symptom selections are recorded in one object.
            ComplicationAdapter complicationAdapter = (ComplicationAdapter) listLv.getAdapter();
            complicationAdapter.deptSelected(value, isAdd);
        }

        @Override
        public void onSymptomSelected(SymptomRes value, boolean isAdd) {
            ComplicationAdapter complicationAdapter = (ComplicationAdapter) listLv.getAdapter();
            complicationAdapter.symptomSelected(value, isAdd);
        }
    }
}

/*
 * Lists the departments recommended for a set of symptom ids, which arrive as one comma-separated
 * string extra. onCreate splits the extra, hands the ids to DeptsRequest and fires it. A reply
 * with order 500 fills DeptAdapter and ends loading. Any unhandled order marks loading as failed,
 * and doRequest repeats the same request on retry. Row selections come back through
 * DeptItemListener, which hands them straight to the adapter.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.Arrays;
import java.util.List;

import mhos.AppResources;
import mhos.net.guide.query.DeptsRequest;
import mhos.net.hospitals.HospitalDeptsMinorRequest;
import mhos.net.res.guide.SymptomRes;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.ui.activity.registered.HospitalDocsActivity;
import mhos.ui.adapter.guide.DeptAdapter;
import mhos.ui.adapter.guide.DeptSelectListener;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class HosGuideDeptActivity extends MBaseNormalBar {

    private DeptAdapter adapter;
    private DeptsRequest manager;

    private HospitalDeptsMinorRequest daptManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.mbase_view_list_more, true);
        setBarColor(); // 设置头部颜色
        setBarBack(); // 设置默认返回点击事件
        setBarTvText(1, "推荐科室");
        RefreshList lv = (RefreshList) findViewById(AppResources.IdRes.lv);
        adapter = new DeptAdapter();
        adapter.setListener(new DeptItemListener());
        lv.setAdapter(adapter);

        manager = new DeptsRequest(this);
        // "12,15" gives ["12","15"], and an empty string gives a single empty id. Arrays.asList
        // returns a fixed-size list backed by the split array.
        List<String> ids = Arrays.asList(getStringExtra("arg0").split(","));
        manager.setDetailIds(ids,null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int order, Object data, String method, String status) {
        // Closes any open loading dialog before the result is handled.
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
                List detailRes = (List) data;
                adapter.setItems(detailRes);
                loadingSucceed();
                break;
            // Every order other than 500 is treated as a failed load.
            default:
                loadingFailed();
                break;
        }
        super.onBack(order, data, method, status);
    }

    /**
     * Sends row selections back into the same adapter that displays the rows.
     */
    class DeptItemListener implements DeptSelectListener {

        @Override
        public void onDeptSelected(String value, boolean isAdd) {
            adapter.deptSelected(value, isAdd);
        }

        @Override
        public void onSymptomSelected(SymptomRes value, boolean isAdd) {
            adapter.symptomSelected(value, isAdd);
        }
    }

}

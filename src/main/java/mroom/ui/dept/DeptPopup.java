/*
 * Two-level department picker. The left list holds department groups and the right list holds the
 * departments of the selected group. Each time the popup is shown before a successful load, it
 * loads the groups for the hospital code through HospitalDeptTask behind a LoadingLayout whose
 * retry reloads. A successful result gets a synthetic "全部科室" entry with code "-1" placed first.
 * Picks go to popupCallback: the all-departments entry reports its name, and a department reports
 * its DeptsMinorRes.
 */
package mroom.ui.dept;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.library.baseui.view.loading.LoadingCallbacks;
import com.library.baseui.view.loading.LoadingLayout;
import com.jalvalio.net.listener.ResultCallback;

import java.util.List;

import modulebase.util.AppInfo;
import modulebase.ui.win.popup.BasePopupWindow;

import mroom.AppResources;
import mroom.net.registration2.HospitalDeptTask;
import mroom.net.res.registered.DeptRes;
import mroom.net.res.registered.DeptsMinorRes;
import mroom.ui.adapter.registered.DeptLeftAdapter;
import mroom.ui.adapter.registered.DeptRightAdapter;

/**
 * 科室选择
 */
public class DeptPopup extends BasePopupWindow implements AdapterView.OnItemClickListener {

    /**
     * hosCode is stored as category and sent as the hospital id on every load.
     */
    public DeptPopup(Activity activity, String hosCode) {
        super(activity);
        category = hosCode;
    }

    private String category;
    private ListView groupList,//大类
            itemList;//科室
    private DeptRightAdapter itemAdapter;
    private DeptLeftAdapter groupAdapter;

    @Override
    protected void initViews() {
        setContentLayout(AppResources.Layouts.popup_option_dept);
        RelativeLayout viewLoading = (RelativeLayout) findView(AppResources.Id.dept_rl);
        groupList = (ListView) findView(AppResources.Id.group_lv);
        itemList = (ListView) findView(AppResources.Id.items_lv);
        itemAdapter = new DeptRightAdapter(activity);
        groupAdapter = new DeptLeftAdapter(activity);
        groupList.setAdapter(groupAdapter);
        itemList.setAdapter(itemAdapter);
        groupList.setOnItemClickListener(this);
        itemList.setOnItemClickListener(this);

        int[] images = new int[]{
                AppResources.Layout.loading_fixation,
                AppResources.Layout.loading_tailor,
                AppResources.Layout.loading_failure
        };
        loadingLayout = new LoadingLayout(activity);
        loadingLayout.setLoadingImages(activity, images[0], images[1], images[2]);
        RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        loadingLayout.setLayoutParams(detailParams);
        // Retrying from the failure view reruns the same load through loadDepts.
        loadingLayout.setOnResetLoagding(new LoadingCallbacks.OnResetListener() {

            @Override
            public void onReset(int resetTag) {
                loadDepts();
            }
        });
        viewLoading.addView(loadingLayout);
        // The loading view shows at once and stays until hideLoading hides it after a successful
        // result.
        loadingLayout.startLoading();
    }

    @Override
    protected void applySize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the width and has a fixed height of 400dp converted to pixels.
        setHeight((int) AppInfo.getInstance().dipToPx(400));
    }

    @Override
    protected void onShown() {
        super.onShown();
        // needLoad is cleared only by a successful result, so every show retries until data
        // arrives; after that, the lists already loaded are reused.
        if (!needLoad)
            return;
        loadDepts();
    }

    private boolean needLoad = true;
    private LoadingLayout loadingLayout;

    private HospitalDeptTask deptRequest;
    private final DeptCallback callback = new DeptCallback();

    class DeptCallback implements ResultCallback {
        @Override
        public void onBack(int what, Object obj, String url, String error) {
            // Any code other than 303 switches the loading view to its failure state. A 303 result
            // carries the group list in obj.
            if (what != 303) {
                showLoading();
            } else {
                needLoad = false;
                @SuppressWarnings("unchecked")
                List<DeptRes> list = (List<DeptRes>) obj;
                // After this insert, position 0 is the synthetic entry, so the right list starts
                // with whatever that entry's getItem returns.
                DeptRes dres = new DeptRes(); //全部科室
                dres.deptName = "全部科室";
                dres.deptCode = "-1";
                list.add(0, dres);
                groupAdapter.setItems(list);
                if (list != null && list.size() > 0)
                    itemAdapter.setItems(list.get(0).getItem());
                hideLoading();
            }
        }

        @Override
        public void onBackProgress(int what, String msg, String url, long count, long current) {

        }
    }

    private void loadDepts() {
        // The task is built once and reused, so every load reports to the same callback.
        if (deptRequest == null)
            deptRequest = new HospitalDeptTask(callback);
        deptRequest.setHospitalId(category);
        deptRequest.request();
    }

    /**
     * Both loading helpers do nothing before initViews creates loadingLayout.
     */
    protected void hideLoading() {
        if (loadingLayout == null)
            return;
        loadingLayout.loadingSucceed();
        loadingLayout.setVisibility(View.GONE);
    }

    protected void showLoading() {
        if (loadingLayout == null)
            return;
        loadingLayout.showFailure();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the parent's id decides which branch runs.
        int viewId = parent.getId();
        if (viewId == AppResources.Id.group_lv) {
            DeptRes item = groupAdapter.getItem(position);
            groupAdapter.setSelectedPosition(position);
            itemAdapter.setItems(item.getItem());
            // Choosing the all-departments group still refills the right list, and it also reports
            // (1, 0, name) at once. Other groups only change the right list.
            if ("-1".equals(item.deptCode)) //如果选择全部科室直接跳到上个页面
                popupCallback.onPopupBack(1, 0, item.deptName);
        } else if (viewId == AppResources.Id.items_lv) {
            // A department pick reports (1, 1, item). The receiver can tell it from the
            // all-departments report by the second argument.
            itemAdapter.setSelectedPosition(position);
            DeptsMinorRes item = itemAdapter.getItem(position);
            popupCallback.onPopupBack(1, 1, item);
        }
    }

}

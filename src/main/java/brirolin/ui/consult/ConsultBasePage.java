/*
 * Base page for choosing a department, then an illness, from popups anchored under a view. The
 * department popup needs its list loaded first. The first call stores the anchors, fires a
 * DepartmentQuery and shows a dialog, and onBack later reopens the popup with the result. Choosing
 * a department requests its illness names, which onBack stores and which the type 3 list popup
 * requires. Subclasses receive the choices through onPopupSelected and onMinorSelected.
 */
package brirolin.ui.consult;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.jalvalio.net.listener.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import brirolin.net.department.DepartmentQuery;
import brirolin.net.department.IllnessNameQuery;
import brirolin.net.req.department.IllnessName;
import brirolin.net.res.department.DeptRes;
import brirolin.net.res.department.DeptsMinorRes;
import brirolin.ui.popup.dept.DeptPopup;

import modulebase.util.ToastUtils;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.popup.ListPopup;

/**
 * Description : 选择科室、疾病的页面基础
 */
public class ConsultBasePage extends MBaseViewPage {

    private ListPopup popupWindow;
    private DeptPopup deptPopup;

    private View headerView, anchorView;
    private DepartmentQuery deptRequester;
    private boolean deptLoaded;
    private IllnessNameQuery minorRequester;
    /**
     * allowAll and deptLevel are read only when the DepartmentQuery is first created, so changes
     * after the first request have no effect.
     */
    protected boolean allowAll;
    protected int deptLevel;
    /**
     * Null until an illness-name result arrives. Type 3 popups refuse to open while it is null or
     * empty.
     */
    private ArrayList<String> illnessNames;

    public ConsultBasePage(Context context, boolean needTitle) {
        super(context, needTitle);
    }

    @Override
    protected void onViewCreated() {

    }

    class PopupItemListener implements ListPopup.ListItemSelectListener {

        @Override
        public void onListItemSelected(int type, String item, int selectPosition) {
            onPopupSelected(type, item, selectPosition);
        }
    }

    class DeptMinorListener implements DeptPopup.DeptSelectListener {

        @Override
        public void onSelect(DeptsMinorRes deptsMinorRes, boolean isLast) {
            // The subclass is told first, then the illness names for the chosen department are
            // requested. If no requester exists yet, one is created with the context as callback.
            onMinorSelected(deptsMinorRes, isLast);
            if (minorRequester == null)
                minorRequester = new IllnessNameQuery((ResultCallback) context);
            minorRequester.setStdDeptId(deptsMinorRes.id);
            minorRequester.request();
        }
    }

    protected void showPopup(int type, View anchorView) {
        showPopupAt(type, anchorView, null);
    }

    protected void showPopupAt(int type, View anchorView, View viewLine) {
        if (popupWindow == null) {
            popupWindow = new ListPopup((Activity) context);
            popupWindow.setListener(new PopupItemListener());
        }
        // Type 3 is the illness list and depends on illnessNames. Other types show whatever items
        // the ListPopup already holds.
        if (type == 3 && illnessNames == null) {
            ToastUtils.showToast("请选择科室");
            return;
        } else if (type == 3) {
            if (illnessNames.size() == 0) {
                ToastUtils.showToast("该科室暂无病种咨询");
                return;
            } else
                popupWindow.setItems(illnessNames);
        }
        popupWindow.setTypeOptions(type);
        if (viewLine != null) {
            float off = 0.5f;
            Resources r = context.getResources();
            // Converts 0.5 dp to pixels, so the popup sits just below the divider, offset by the
            // divider's height plus that gap.
            int po = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, off, r.getDisplayMetrics());
            popupWindow.showBelowWithOffset(anchorView, 0, viewLine.getHeight() + po);
        } else {
            popupWindow.showBelow(anchorView);
        }
    }

    protected void onPopupSelected(int type, String item, int selectPosition) {

    }

    protected void showDeptPopup(View anchorView) {
        showDeptPopupAt(anchorView, null);
    }

    protected void showDeptPopupAt(View anchorView, View viewLine) {
        showDeptList(anchorView, viewLine, null);
    }

    private void showDeptList(View anchorView, View viewLine, List<DeptRes> items) {
        // The anchors are stored crosswise: the anchorView field holds the divider and headerView
        // holds the anchor. onBack passes them back in that swapped order, so the popup lands in
        // the right place.
        this.anchorView = viewLine;
        this.headerView = anchorView;
        if (!deptLoaded) {
            requestDepts();
            return;
        }
        if (deptPopup == null) {
            deptPopup = new DeptPopup((Activity) context);
            deptPopup.setPopupCallback(new DeptMinorListener());
        }
        // A null list keeps the popup's current departments; only the loaded result from onBack
        // sets them.
        if (items != null)
            this.deptPopup.setDepts(items);
        if (viewLine != null) {
            float off = 0.5f;
            Resources r = context.getResources();
            int po = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, off, r.getDisplayMetrics());
            deptPopup.showBelowWithOffset(anchorView, 0, viewLine.getHeight() + po);
        } else deptPopup.showBelow(anchorView);
    }

    private void requestDepts() {
        if (deptRequester == null) {
            deptRequester = new DepartmentQuery(this);
            deptRequester.configureService(allowAll);
            deptRequester.setDeptFilter(2, true, true);
            deptRequester.configureSubDocType(deptLevel);
        }
        deptRequester.request();
        dialogShow();
    }

    protected void onMinorSelected(DeptsMinorRes deptsMinorRes, boolean isLastMinor) {
    }

    @Override
    public void onBack(int requestCode, Object objResult, String msg, String state) {
        dialogDismiss();
        switch (requestCode) {
            // Department list result. Marks loading as done so the next call goes straight to the
            // popup, then inserts an all-departments entry at index 0. It reopens the popup at the
            // stored anchors and recreates the illness requester with this page as callback.
            case 300:
                this.deptLoaded = true;
                List<DeptRes> depts = (List<DeptRes>) objResult;
                if (depts == null)
                    depts = new ArrayList<>();
                DeptRes deptRes = new DeptRes();
                deptRes.deptName = "全部科室";
                depts.add(0, deptRes);
                showDeptList(headerView, anchorView, depts);
                minorRequester = new IllnessNameQuery(this);
                break;

            case 1300:
                // Illness names result. Null entries and empty names are skipped, and an
                // all-illnesses entry is put first; a null result keeps the previous list.
                List<IllnessName> list = (List<IllnessName>) objResult;
                if (list != null) {
                    illnessNames = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).illnessName))
                            illnessNames.add(list.get(i).illnessName);
                    }
                    illnessNames.add(0, "全部疾病");
                }
                break;
        }
        super.onBack(requestCode, objResult, msg, state);
    }
}

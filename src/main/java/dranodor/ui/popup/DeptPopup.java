/*
 * A full-screen department picker with two lists: top-level departments on the left and the
 * selected one's sub-departments on the right. showDepts loads the data and preselects from a
 * code. A pick is reported to the registered DeptSelectListener as a DeptsMinorRes and closes the
 * popup, and tapping the content view closes it without a choice. A department with no
 * sub-departments is reported at once; one with sub-departments only refills the right list and
 * keeps the popup open.
 */
package dranodor.ui.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.win.popup.BasePopupWindow;
import dranodor.R;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;
import dranodor.ui.adapter.department.DeptAdapter;
import dranodor.ui.adapter.department.MinorDeptAdapter;

public class DeptPopup extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
    private DeptSelectListener listener;
    /**
     * The code given to showDepts, matched against a sub-department's deptCode or its id.
     */
    public String selectedCode;     //一级或者二级 code
    private DeptAdapter deptAdapter;
    private MinorDeptAdapter subDeptAdapter;

    private ListView deptListView;
    private ListView subDeptListView;

    public DeptPopup(Activity activity) {
        super(activity, false);
    }

    @Override
    protected void initViews() {
        this.setContentLayout(R.layout.popup_view_option_dept);
        this.deptListView = (ListView) findView(R.id.dept_lv);
        this.subDeptListView = (ListView) findView(R.id.dept_item_lv);
        this.deptAdapter = new DeptAdapter();
        this.subDeptAdapter = new MinorDeptAdapter();
        this.deptListView.setAdapter(this.deptAdapter);
        this.subDeptListView.setAdapter(this.subDeptAdapter);
        this.deptListView.setOnItemClickListener(this);
        this.subDeptListView.setOnItemClickListener(this);
        this.contentView.setOnClickListener(this);
    }

    @Override
    protected void applyAnimation() {

    }

    @Override
    protected void applySize() {
        // -1 is MATCH_PARENT, so the popup fills the screen in both directions.
        this.setWidth(-1);
        this.setHeight(-1);
    }

    /**
     * Walks every sub-department list in order and stops at the first child whose deptCode or id
     * equals the code, selecting parent i and child j together. A code found as the second child
     * of the third department selects positions 2 and 1. With no code or no match, the first
     * department is selected with no child, so depts needs at least one entry.
     */
    public void showDepts(List<DeptRes> depts, String code) {
        if (depts == null) {
            return;
        } else {
            this.selectedCode = code;
            this.deptAdapter.setItems(depts);
            if (!TextUtils.isEmpty(this.selectedCode)) {
                for (int i = 0; i < depts.size(); i++) {
                    if (depts.get(i).subDeptList != null) {
                        for (int j = 0; j < depts.get(i).subDeptList.size(); j++) {
                            if (code.equals(depts.get(i).subDeptList.get(j).deptCode)) {
                                //查找过程使用的小科室的code，有此code，父科室亦在其中
                                //一次性选中父科室，与小科室
                                deptAdapter.setSelectedPosition(i);
                                this.setSubDepts(depts.get(i).subDeptList, j);
                                return;
                            } else if (code.equals(depts.get(i).subDeptList.get(j).id)) {
                                deptAdapter.setSelectedPosition(i);
                                this.setSubDepts(depts.get(i).subDeptList, j);
                                //查找过程使用的大科室的code，有此code，父科室亦在其中
                                return;
                            }
                        }
                    }
                }
            }
            //由一级标签选项堆栈，逐一检查code与医院科室code相匹配
            //一旦有  停止检查
            //若没有，则二级选中码为 -1，一级选中码为0
            this.deptAdapter.setSelectedPosition(0);
            this.setSubDepts(depts.get(0).subDeptList, -1);
        }
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.dept_lv) {
            DeptRes dept = this.deptAdapter.getItem(position);

            List<DeptsMinorRes> list = dept.subDeptList;
            if (list != null && list.size() == 0) {
                //空的子科室列表按没有子科室处理
                list = null;
            }

            // A department without sub-departments is wrapped with its name and its deptCode as
            // id. isRooted is false at position 0 and true at any other, e.g. position 2. Without
            // a listener nothing is reported or selected, but the popup still closes below.
            if (list == null && this.listener != null) {
                DeptsMinorRes res = new DeptsMinorRes();
                res.deptName = dept.deptName;
                res.id = dept.deptCode;
                this.listener.onDeptSelected(res, position != 0);
                setSubDepts(new ArrayList(), -1);
                this.deptAdapter.setSelectedPosition(position);
            }

            if (list == null) {
                dismiss();
                return;
            }

            // The right list is refilled with no row selected, and the popup stays open for the
            // second choice.
            this.setSubDepts(list, -1);
            this.deptAdapter.setSelectedPosition(position);
        }

        if (parent.getId() == R.id.dept_item_lv) {
            // Sub-department picks are always reported with isRooted false.
            if (this.listener != null) {
                //此科室为最低级科室
                DeptsMinorRes subDept = this.subDeptAdapter.getItem(position);
                this.listener.onDeptSelected(subDept, false);
            }

            this.subDeptAdapter.setSelectedPosition(position);
            dismiss();
            return;
        }
    }

    /**
     * A null list becomes empty so the adapter always gets a list; position -1 selects no row.
     */
    private void setSubDepts(List<DeptsMinorRes> list, int position) {
        if (list == null) {
            list = new ArrayList();
        }

        this.subDeptAdapter.setItems(list);
        this.subDeptAdapter.setSelectedPosition(position);
    }

    public void setPopupCallback(DeptSelectListener listener) {
        this.listener = listener;
    }

    public interface DeptSelectListener {
        void onDeptSelected(DeptsMinorRes dept, boolean isRooted);
    }
}

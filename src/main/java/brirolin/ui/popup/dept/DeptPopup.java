/*
 * A full-screen popup with two linked lists: departments in dept_lv and the sub-departments of the
 * chosen department in dept_item_lv. setDepts must run after the views are built; it selects the
 * first department and shows its children. Picking a department that has children swaps the second
 * list's contents. Picking a childless department or a sub-department reports a DeptsMinorRes to
 * the DeptSelectListener and closes the popup. A tap on the content view that the lists do not
 * take also closes it.
 */
package brirolin.ui.popup.dept;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import brirolin.R;
import brirolin.net.res.department.DeptRes;
import brirolin.net.res.department.DeptsMinorRes;
import brirolin.ui.adapter.dept.DeptAdapter;
import brirolin.ui.adapter.dept.MinorDeptAdapter;
import modulebase.ui.win.popup.BasePopupWindow;

public class DeptPopup extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener{

    ListView deptListView;
    ListView deptItemListView;

    private DeptAdapter deptAdapter;
    private MinorDeptAdapter minorAdapter;

    private DeptSelectListener listener;

    public DeptPopup(Activity context) {
        super(context,false);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_option_dept);

        deptListView=(ListView)findView(R.id.dept_lv);
        deptItemListView=(ListView) findView(R.id.dept_item_lv);

        deptAdapter=new DeptAdapter();
        minorAdapter=new MinorDeptAdapter();

        deptListView.setAdapter(deptAdapter);
        deptItemListView.setAdapter(minorAdapter);

        deptListView.setOnItemClickListener(this);
        deptItemListView.setOnItemClickListener(this);
        // Taps not consumed by the two lists reach the content view and dismiss the popup.
        contentView.setOnClickListener(this);
    }

    @Override
    protected void applyAnimation() {
    }

    @Override
    protected void applySize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * depts must hold at least one entry, because depts.get(0) throws on an empty list.
     */
    public void setDepts(List<DeptRes> depts){
        deptAdapter.setItems(depts);
        deptAdapter.setSelectedPosition(0);
        setMinorDepts(depts.get(0).subDeptList);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId()==R.id.dept_lv){
            DeptRes deptItem=deptAdapter.getItem(position);
            List<DeptsMinorRes> deptsMinors= deptItem.subDeptList;
            // From here on, a null sub list and an empty sub list are treated the same.
            if(deptsMinors!=null &&deptsMinors.size()==0){
                deptsMinors=null;
            }
            // a department without sub-departments is selected directly
            if(deptsMinors==null&&listener!=null){
                // The reported record copies the department name and uses deptCode as its id.
                DeptsMinorRes deptsMinor=new DeptsMinorRes();
                deptsMinor.deptName=deptItem.deptName;
                deptsMinor.id=deptItem.deptCode;
                // The second argument is true for any department except the one at position 0.
                listener.onSelect(deptsMinor,position!=0);
                // Clears the second list and resets its selection, so no stale children stay
                // visible.
                setMinorDepts(new ArrayList<DeptsMinorRes>());
                deptAdapter.setSelectedPosition(position);
            }

            // Dismisses even when no listener is set, so a childless department always closes the
            // popup.
            if(deptsMinors==null){
                dismiss();
                return;
            }
            setMinorDepts(deptsMinors);
            deptAdapter.setSelectedPosition(position);

        }

        // The listener receives the sub-department itself, with the flag always false.
        if(parent.getId()==R.id.dept_item_lv){
            if(listener!=null){
                listener.onSelect(minorAdapter.getItem(position),false);
            }
            minorAdapter.setSelectedPosition(position);
            dismiss();
        }
    }

    /**
     * null becomes an empty list, and the selection resets to -1 so no sub-department starts
     * highlighted.
     */
    private void setMinorDepts(List<DeptsMinorRes> depts){
        if(depts==null){
            depts=new ArrayList<>();
        }
        minorAdapter.setItems(depts);
        minorAdapter.setSelectedPosition(-1);
    }

    public void setPopupCallback(DeptSelectListener listener) {
        this.listener=listener;
    }


    public  interface DeptSelectListener{
       void onSelect(DeptsMinorRes dpMinor,boolean isLimitedTimeFree);
    }
}

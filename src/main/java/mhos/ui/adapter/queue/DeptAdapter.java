/*
 * Binds department rows through the base data adapter, showing each department name and showing
 * the background block only on the selected row. setSelectedPosition moves that selection and
 * redraws the list.
 */
package mhos.ui.adapter.queue;

import android.content.Context;
import android.view.View;

import mhos.AppResources;
import mhos.net.res.registered.DeptsMinorRes;
import modulebase.ui.adapter.BaseDataAdapter;

public class DeptAdapter extends BaseDataAdapter<DeptsMinorRes> {

    /**
     * Defaults to 0, so the first row shows the background until another position is chosen.
     */
    private int selectedPosition;

    public DeptAdapter(Context context) {
        super(context, AppResources.LayoutRes.hos_item_expert_queues_dept);
    }

    @Override
    public void convertAt(ViewHolder holder, DeptsMinorRes bean, int position) {
        if (selectedPosition == position) {
            holder.setVisibility2(AppResources.IdRes.dept_bg_ll, View.VISIBLE);
        } else {
            holder.setVisibility2(AppResources.IdRes.dept_bg_ll, View.GONE);
        }
        holder.setText2(AppResources.IdRes.dept_name_tv, bean.deptName);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

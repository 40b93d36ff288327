/*
 * Shows department names in a plain list and highlights at most one row, chosen through
 * setSelectedPosition. The highlighted row gets blue text on a lighter background and a blue
 * indicator strip. Other rows use grey text and a grey strip. Views are reused through a holder
 * kept in the view tag.
 */
package dranodor.ui.adapter.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import dranodor.AppResources;
import dranodor.net.res.department.DeptRes;

/**
 * description：科室信息适配器
 */

public class DeptAdapter extends BaseListAdapter<DeptRes> {

    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition=-1;

    /**
     * The Integer is unboxed on assignment, so null throws. A full refresh redraws both the old
     * and the new highlighted rows.
     */
    public void setSelectedPosition(Integer position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DeptHolder holder=null;
        View view=convertView;
        // A new row is inflated only when no recycled view is given; otherwise the cached holder
        // is read back from the tag.
        if (view==null) {
            holder=new DeptHolder();
            view=LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mbase_item_option_condition,null);
            holder.deptTv=(TextView)view.findViewById(AppResources.Id.dept_tv);
            holder.selectView=view.findViewById(AppResources.Id.select_view);
            view.setTag(holder);
        }else {
            holder=(DeptHolder)view.getTag();
        }

        DeptRes deptRes=items.get(position);
        holder.deptTv.setText(deptRes.deptName);
        // Both branches set every colour, because a recycled row keeps the colours of the row it
        // showed before.
        if (selectedPosition==position) {
            holder.deptTv.setTextColor(0xFF3b9dff);
            holder.deptTv.setBackgroundColor(0xFFfafafa);
            holder.selectView.setBackgroundColor(0xFF3b9dff);
            holder.selectView.setVisibility(View.VISIBLE);
        }else {
            holder.deptTv.setTextColor(0xFF333333);
            holder.deptTv.setBackgroundColor(0xFFf0f0f0);
            holder.selectView.setBackgroundColor(0xFFf1f1f1);
            holder.selectView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class DeptHolder {
        TextView deptTv;
        View selectView;
    }
}

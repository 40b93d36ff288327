/*
 * Shows a list of sub-department names using the same row layout as the main department list. The
 * row at selectedPosition gets blue text and every other row gets grey text. Views are reused
 * through a tag-held holder.
 */
package dranodor.ui.adapter.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import dranodor.AppResources;
import dranodor.net.res.department.DeptsMinorRes;

public class MinorDeptAdapter extends BaseListAdapter<DeptsMinorRes> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition=0;

    /**
     * Unboxes the Integer, so null throws; redraws the whole list so that the colours move.
     */
    public void setSelectedPosition(Integer position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        MinorDeptHolder holder=null;
        View view=convertView;
        if (view==null) {
            holder=new MinorDeptHolder();
            view= LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mbase_item_option_condition,null);
            holder.deptTv=(TextView)view.findViewById(AppResources.Id.dept_tv);
            view.setTag(holder);
        }else {
            holder=(MinorDeptHolder)view.getTag();
        }
        DeptsMinorRes deptMinor=items.get(position);
        holder.deptTv.setText(deptMinor.deptName);
        // Both colours are set explicitly so a recycled row does not keep a stale highlight.
        if (selectedPosition==position) {
            holder.deptTv.setTextColor(0xFF3b9dff);
        }else {
            holder.deptTv.setTextColor(0xFF333333);
        }
        return view;
    }


    /**
     * 内部使用类
     */
    class MinorDeptHolder {
        TextView deptTv;
    }
}

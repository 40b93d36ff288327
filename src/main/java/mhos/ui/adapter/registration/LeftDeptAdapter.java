/*
 * Drives the left-hand department column. Each row shows a department name, and the selected row
 * gets a different background from the rest. A non-empty list selects its first row on load, and
 * setSelectedPosition changes the selection and redraws.
 */
package mhos.ui.adapter.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import java.util.List;

import mhos.AppResources;
import mhos.net.res.registered.DeptRes;

/**
 * 左侧科室
 */
public class LeftDeptAdapter extends BaseListAdapter<DeptRes> {

    private Context context;
    private int selectedPosition = -1;

    public LeftDeptAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the index and triggers a redraw, so each visible row rebinds and recomputes its
     * background.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<DeptRes> items) {
        // A null or empty list leaves the previous selection in place, while a non-empty one
        // always starts at row 0.
        if (items != null && items.size() > 0) {
            selectedPosition = 0;
        }
        super.setItems(items);
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        LeftDeptHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.hos_item_dept_left, null);
            holder = new LeftDeptHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LeftDeptHolder) convertView.getTag();
        }

        DeptRes deptRes = items.get(position);
        holder.nameView.setText(deptRes.deptName);

        // Both branches set a color, so a recycled view never keeps the background of the row it
        // showed before.
        if (selectedPosition == position) {
            holder.nameView.setBackgroundColor(0xffFFFFFF);
        } else {
            holder.nameView.setBackgroundColor(0xfff0f0f0);
        }

        return convertView;
    }

    class LeftDeptHolder {
        TextView nameView;

        LeftDeptHolder(View view) {
            nameView = (TextView) view.findViewById(AppResources.IdRes.name_tv);
        }
    }
}

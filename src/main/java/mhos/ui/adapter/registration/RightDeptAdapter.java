/*
 * Drives the right-hand department list, where each row shows a department name colored by
 * selection. Depending on stateFlag, a row is greyed out when the chosen schedule state field is
 * "0". In mode 1 the first row's name is hidden. Loading a new list clears the selection, and
 * setSelectedPosition moves it and redraws.
 */
package mhos.ui.adapter.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources;
import mhos.net.res.registered.DeptsMinorRes;

/**
 * 右侧科室
 */
public class RightDeptAdapter extends BaseListAdapter<DeptsMinorRes> {

    private Context context;
    private int selectedPosition = -1;
    /**
     * "1" reads kspbzt and "2" reads todayKspbzt. Any other value, or the null left by the
     * two-argument constructor, greys no rows.
     */
    private String stateFlag;
    private int mode;

    public RightDeptAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public RightDeptAdapter(Context context, String stateFlag, int mode) {
        this.context = context;
        this.stateFlag = stateFlag;
        this.mode = mode;
    }

    @Override
    public void setItems(List<DeptsMinorRes> list) {
        // Cleared on each load, so an old index does not highlight a row in the new list.
        selectedPosition = -1;
        if (list == null) {
            list = new ArrayList<>();
        }
        super.setItems(list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        RightDeptHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.hos_item_dept_right, null);
            holder = new RightDeptHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RightDeptHolder) convertView.getTag();
        }

        DeptsMinorRes minorRes = items.get(position);
        holder.nameView.setText(minorRes.getDeptName());

        // Only mode 1 touches visibility, and it sets both cases, so recycled views are reset.
        if (mode == 1) {
            holder.nameView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        if (selectedPosition == position) {
            holder.nameView.setTextColor(0xff80ACFF);
        } else {
            holder.nameView.setTextColor(0xff333333);
        }

        String kspbzt = "";
        if ("1".equals(stateFlag)) {
            kspbzt = minorRes.kspbzt;
        }
        if ("2".equals(stateFlag)) {
            kspbzt = minorRes.todayKspbzt;
        }

        // Checked after the selection color, so the grey wins even for the selected row.
        if ("0".equals(kspbzt)) {
            holder.nameView.setTextColor(0xff999999);
        }

        return convertView;
    }

    class RightDeptHolder {
        TextView nameView;

        RightDeptHolder(View view) {
            nameView = (TextView) view.findViewById(AppResources.IdRes.name_tv);
        }
    }
}

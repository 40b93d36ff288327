/*
 * Shows DeptsMinorRes names one per row, colouring the row at selectedPosition light blue and the
 * others dark grey. Every new list from setItems clears the selection. setSelectedPosition redraws
 * all rows so only one row stays highlighted.
 */
package mroom.ui.adapter.registered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import mroom.R;
import mroom.net.res.registered.DeptsMinorRes;

/**
 * 科室右侧下级节点适配器
 */
public class DeptRightAdapter extends BaseListAdapter<DeptsMinorRes> {

    private int selectedPosition = -1;
    private Context context;

    public DeptRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setItems(List<DeptsMinorRes> items) {
        // Clears the highlight on each new list because the old index may not exist or may point
        // at another item; a null list becomes empty so super.setItems never gets null.
        selectedPosition = -1;
        if (items == null) items = new ArrayList<>();
        super.setItems(items);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row so the previously selected row returns to dark grey.
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DeptRightHolder holder;
        // Inflates only when there is no row to recycle; a recycled row carries its holder in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_right, null);
            holder = new DeptRightHolder(convertView);
            convertView.setTag(holder);
        } else holder = (DeptRightHolder) convertView.getTag();

        DeptsMinorRes deptRes = items.get(position);
        holder.nameText.setText(deptRes.getDeptName());

        // 选中设置样式
        if (selectedPosition == position) {
            holder.nameText.setTextColor(0xff80ACFF);
        } else {
            holder.nameText.setTextColor(0xff333333);
        }
        return convertView;
    }

    class DeptRightHolder {
        TextView nameText;

        DeptRightHolder(View itemView) {
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}

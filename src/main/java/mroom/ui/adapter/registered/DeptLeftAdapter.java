/*
 * Feeds the left list of DeptRes departments. The row at selectedPosition is drawn with blue text,
 * a visible tag and a white background, and all other rows are greyed. setItems moves the
 * selection to the first row whenever a non-empty list arrives. setSelectedPosition redraws every
 * row so the old highlight clears.
 */
package mroom.ui.adapter.registered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import java.util.List;

import mroom.R;
import mroom.net.res.registered.DeptRes;

/**
 * 科室左侧适配器
 */
public class DeptLeftAdapter extends BaseListAdapter<DeptRes> {

    /**
     * -1 matches no row, so nothing is highlighted until setItems or setSelectedPosition sets an
     * index.
     */
    private int selectedPosition = -1;
    private Context context;

    public DeptLeftAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because both the old and the new selected rows change style.
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<DeptRes> items) {
        // A null or empty list leaves the previous selection untouched; the index is set before
        // super.setItems so any redraw it triggers already sees row 0 selected.
        if (items != null && items.size() > 0) selectedPosition = 0;
        super.setItems(items);
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DeptLeftHolder holder;
        // Inflates only when there is no row to recycle; a recycled row carries its holder in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_left, null);
            holder = new DeptLeftHolder(convertView);
            convertView.setTag(holder);
        } else holder = (DeptLeftHolder) convertView.getTag();

        DeptRes deptRes = items.get(position);
        holder.nameText.setText(deptRes.deptName);

        // 选中设置样式
        if (selectedPosition == position) {
            holder.nameText.setTextColor(0xff2772FF);
            holder.tagText.setVisibility(View.VISIBLE);
            holder.deptLayout.setBackgroundColor(0xffffffff);
        } else {
            holder.nameText.setTextColor(0xff666666);
            // INVISIBLE keeps the tag's space, so the row layout does not shift when the selection
            // moves.
            holder.tagText.setVisibility(View.INVISIBLE);
            holder.deptLayout.setBackgroundColor(0xfff0f0f0);
        }
        return convertView;
    }

    class DeptLeftHolder {
        RelativeLayout selectLeft;
        RelativeLayout deptLayout;
        TextView tagText;
        TextView nameText;

        DeptLeftHolder(View itemView) {
            selectLeft = (RelativeLayout) itemView.findViewById(R.id.select_depart_left);
            deptLayout = (RelativeLayout) itemView.findViewById(R.id.dept_rl);
            tagText = (TextView) itemView.findViewById(R.id.tag_tv);
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}

/*
 * Lists sub-departments by name and colours the text of the row whose position equals the stored
 * selection. Rows are reused through a holder kept in the view tag, and setting the selection
 * redraws the list.
 */
package brirolin.ui.adapter.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import brirolin.R;
import brirolin.net.res.department.DeptsMinorRes;

public class MinorDeptAdapter extends BaseListAdapter<DeptsMinorRes> {
    /**
     * Starts at 0, so the first row is coloured as selected until setSelectedPosition changes it.
     */
    private int selectedPos;

    public MinorDeptAdapter() {

    }

    public void setSelectedPosition(Integer pos){
        selectedPos=pos;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {

        MinorDeptHolder holder;
        if (convertView == null) {
            holder = new MinorDeptHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mbase_item_option_condition, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.dept_tv);
            convertView.setTag(holder);
        } else {
            // A recycled row brings its holder back from the tag instead of looking the view up
            // again.
            holder = (MinorDeptHolder) convertView.getTag();
        }

        DeptsMinorRes item = items.get(position);
        holder.nameView.setText(item.deptName);
        // Both branches set the colour so a recycled row does not keep the colour of the other
        // state.
        if(selectedPos==position){
            holder.nameView.setTextColor(0xff3b9dff);
        }else{
            holder.nameView.setTextColor(0xff333333);
        }

        return convertView;
    }

    class MinorDeptHolder {
        TextView nameView;
    }
}

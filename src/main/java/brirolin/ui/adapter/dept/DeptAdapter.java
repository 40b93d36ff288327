/*
 * Renders a list of departments by name and highlights the one row chosen by position. Each row
 * view is inflated once and reused through a holder stored in its tag. setSelectedPosition stores
 * the index and asks the list to redraw, and createItemView compares each row's position with that
 * index to choose the selected or plain colours.
 */
package brirolin.ui.adapter.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import brirolin.R;
import brirolin.net.res.department.DeptRes;

public class DeptAdapter extends BaseListAdapter<DeptRes> {

    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPos=-1;

    public DeptAdapter() {
    }

    public void setSelectedPosition(Integer pos){
        selectedPos=pos;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DeptHolder holder;
        if (convertView == null) {
            holder = new DeptHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mbase_item_option_condition, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.dept_tv);
            holder.selectView =convertView.findViewById(R.id.select_view);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so the view lookups are
            // skipped.
            holder = (DeptHolder) convertView.getTag();
        }

        DeptRes item = items.get(position);
        holder.nameView.setText(item.deptName);
        // Colours are set in both branches because a reused row may still show the other state.
        if(selectedPos==position){
            holder.nameView.setTextColor(0xff3b9dff);
            holder.nameView.setBackgroundColor(0xfffafafa);
            holder.selectView.setBackgroundColor(0xff3b9dff);
            holder.selectView.setVisibility(View.VISIBLE);
        }else{
            holder.nameView.setTextColor(0xff333333);
            holder.nameView.setBackgroundColor(0xffF0F0F0);
            holder.selectView.setBackgroundColor(0xfff1f1f1);
            holder.selectView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class DeptHolder {
        TextView nameView;
        View selectView;
    }
}

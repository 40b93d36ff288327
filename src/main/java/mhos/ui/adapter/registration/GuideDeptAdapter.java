/*
 * Lists departments together with their hospital names for a ListView, recycling row views through
 * a holder kept in the view tag. A selected row gets a different name color, and the divider under
 * the last row is hidden. Loading a new list clears the selection.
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

public class GuideDeptAdapter extends BaseListAdapter<DeptsMinorRes> {

    private Context context;
    /**
     * -1 matches no position, so no row is highlighted, and nothing in this class sets it to
     * another value.
     */
    private int selectedPosition = -1;

    public GuideDeptAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setItems(List<DeptsMinorRes> list) {
        // Reset before the new list lands, so an index from the old list does not highlight an
        // unrelated row.
        selectedPosition = -1;
        if (list == null) {
            // A null list becomes empty, so the base adapter's items are never null.
            list = new ArrayList<>();
        }
        super.setItems(list);
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        GuideDeptHolder holder;
        // The first use inflates the row and stores the holder in the view's tag. Recycled views
        // reuse that holder, which skips repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.hos_item_guide_dept, null);
            holder = new GuideDeptHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GuideDeptHolder) convertView.getTag();
        }

        DeptsMinorRes minorRes = items.get(position);
        holder.nameView.setText(minorRes.getDeptName());
        holder.hosNameView.setText(minorRes.yymc);
        if (selectedPosition == position) {
            holder.nameView.setTextColor(0xff80ACFF);
        } else {
            holder.nameView.setTextColor(0xff333333);
        }
        int visibility = View.VISIBLE;
        // Only the last row hides its divider; for example, with 3 items, position 2 gets GONE.
        if (position + 1 == items.size()) {
            visibility = View.GONE;
        }
        holder.lineView.setVisibility(visibility);
        return convertView;
    }

    class GuideDeptHolder {
        TextView nameView;
        View lineView;
        TextView hosNameView;

        GuideDeptHolder(View view) {
            nameView = (TextView) view.findViewById(AppResources.IdRes.dept_name_tv);
            lineView = view.findViewById(AppResources.IdRes.line_view);
            hosNameView = (TextView) view.findViewById(AppResources.IdRes.hos_name_tv);
        }
    }
}

/*
 * Shows one row per Cost with its name, its formatted amount, and a line made of the formatted
 * unit price, the item count and the unit. Each row is inflated once, and its subviews are cached
 * in a DetailHolder kept in the view tag.
 */
package mhos.ui.adapter.examine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.res.paydata.Cost;

public class ProjectDetailsAdapter extends BaseListAdapter<Cost> {

    @Override
    protected View createItemView(int position, View itemView, ViewGroup parent) {
        DetailHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.hos_item_project_charge, null);
            holder = new DetailHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (DetailHolder) itemView.getTag();
        }

        Cost cost = items.get(position);

        holder.nameTv.setText(cost.costname);
        holder.chargeValueTv.setText(MoneyFormat.format(cost.amount));
        // The price goes through MoneyFormat, while itemnumber and unit are appended as they are.
        holder.countTv.setText(MoneyFormat.format(cost.price) + "" + cost.itemnumber + cost.unit);

        // The divider is hidden on the first row, so the list starts without a line above its
        // first entry.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return itemView;
    }

    class DetailHolder {
        TextView nameTv, chargeValueTv, countTv;
        View lineView;

        DetailHolder(View v) {
            lineView = v.findViewById(IdRes.line_view);
            nameTv = (TextView) v.findViewById(IdRes.project_name_tv);
            chargeValueTv = (TextView) v.findViewById(IdRes.project_charge_value_tv);
            countTv = (TextView) v.findViewById(IdRes.project_count_tv);
        }
    }


}

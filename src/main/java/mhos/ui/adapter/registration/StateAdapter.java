/*
 * Shows a list of time slots, one text per row taken from each bean's numtime, with views recycled
 * through a holder kept in the view tag.
 */
package mhos.ui.adapter.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.registered.StateBean;

public class StateAdapter extends BaseListAdapter<StateBean> {
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        TimeSlotHolder holder;
        if (convertView == null) {
            // Uses the parent's context for inflation, so no context has to be passed in.
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_dept_number, null);
            holder = new TimeSlotHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TimeSlotHolder) convertView.getTag();
        }
        StateBean res = items.get(position);
        holder.timeView.setText(res.numtime);
        return convertView;
    }

    /**
     * Being static nested, it holds no reference to the adapter; it caches the single time view.
     */
    static class TimeSlotHolder {

        TextView timeView;

        TimeSlotHolder(View view) {
            timeView = (TextView) view.findViewById(AppResources.IdRes.time_tv);
        }
    }
}

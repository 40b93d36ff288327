/*
 * Lists schedule slots, each showing a time, a booking fee and a state label on a background that
 * marks whether the slot can be booked. Only state "0" counts as bookable. Rows are recycled
 * through a holder kept in the view tag.
 */
package mhos.ui.adapter.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.registered.WsScheme;

public class SchemeNumberAdapter extends BaseListAdapter<WsScheme> {
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        SchemeNumberHolder holder;
        if (convertView == null) {
            // Inflates from the parent's context, so the adapter needs no context of its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_doc_number, null);
            holder = new SchemeNumberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchemeNumberHolder) convertView.getTag();
        }
        WsScheme scheme = items.get(position);
        holder.timeView.setText(scheme.getTime());
        // The fee text is always set, then hidden below when the slot cannot be booked.
        holder.priceView.setText(scheme.getBookFee() + "元");

        String schstate = scheme.getSchstate();
        boolean isAvailable = "0".equals(schstate);

        holder.priceView.setVisibility(isAvailable ? View.VISIBLE : View.GONE);

        // The defaults describe an unavailable slot, and the block below switches both to the
        // bookable look only for state "0". Because both values are always applied, a recycled
        // view never keeps stale colors.
        int textColor = 0xff999999;
        int drawableId = AppResources.DrawableRes.hos_number_activate_false;

        if (isAvailable) {
            textColor = 0xffffffff;
            drawableId = AppResources.DrawableRes.hos_number_activate_true;
        }

        holder.stateView.setText(getStateText(schstate));
        holder.stateView.setTextColor(textColor);
        holder.stateView.setBackgroundResource(drawableId);
        return convertView;
    }

    /**
     * "0" to "3" map to labels, and other codes or null yield three full-width spaces rather than
     * an empty string.
     */
    public String getStateText(String schstate) {
        String schstate_ = "\u3000\u3000\u3000";
        if ("0".equals(schstate)) {
            schstate_ = "预约";
        }

        if ("1".equals(schstate)) {
            schstate_ = "停诊";
        }
        if ("2".equals(schstate)) {
            schstate_ = "已结束";
        }
        if ("3".equals(schstate)) {
            schstate_ = "已满";
        }
        return schstate_;
    }

    class SchemeNumberHolder {
        TextView timeView;
        TextView priceView;
        TextView stateView;

        SchemeNumberHolder(View view) {
            timeView = (TextView) view.findViewById(AppResources.IdRes.hos_number_time_tv);
            priceView = (TextView) view.findViewById(AppResources.IdRes.hos_number_price_tv);
            stateView = (TextView) view.findViewById(AppResources.IdRes.hos_number_state_tv);
        }
    }
}

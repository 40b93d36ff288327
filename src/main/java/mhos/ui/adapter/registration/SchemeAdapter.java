/*
 * Feeds an ExpandableListView. Each group is a department schedule showing its name and an arrow
 * icon that follows the expanded state. Its children are the schedule slots, each with a time,
 * booking fee and state. Groups and children are read by index straight from the current list, and
 * no ids are stable, so the list view relies on positions.
 */
package mhos.ui.adapter.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources;
import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.WsScheme;

public class SchemeAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty, so the counts are 0 before any data arrives.
     */
    private List<GhHisSchemeVo> schemes = new ArrayList<>();

    public void setSchemes(List<GhHisSchemeVo> schemes) {
        // A null argument is ignored, which keeps the current list and skips the redraw.
        if (schemes == null) {
            return;
        }
        // The caller's list is kept by reference, not copied.
        this.schemes = schemes;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return schemes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's schemeList must be non-null, since its size is read directly.
        return schemes.get(groupPosition).schemeList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return schemes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return schemes.get(groupPosition).schemeList.get(childPosition);
    }

    /**
     * Every id is 0 and hasStableIds returns false, so ids carry no meaning here.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_doc_dept, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        int icon;
        // The arrow icon is set on every bind, so recycled group views reflect the current
        // expanded state.
        if (isExpanded) {
            icon = AppResources.MipmapRes.hos_arrows_down_blue;
        } else {
            icon = AppResources.MipmapRes.hos_arrows_right_blue;
        }

        holder.arrowView.setImageResource(icon);

        GhHisSchemeVo schemeVo = schemes.get(groupPosition);
        holder.nameView.setText(schemeVo.ksmc);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_doc_number, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        WsScheme scheme = schemes.get(groupPosition).schemeList.get(childPosition);

        holder.timeView.setText(scheme.getTime());
        holder.priceView.setText(scheme.getBookFee() + "元");

        String schstate = scheme.getSchstate();
        // Any state other than "0", including null, counts as unavailable: the price is hidden and
        // the inactive background is used.
        boolean isNotAvailable = !"0".equals(schstate);
        holder.priceView.setVisibility(isNotAvailable ? View.GONE : View.VISIBLE);

        int drawableId = isNotAvailable ? AppResources.DrawableRes.hos_number_activate_false : AppResources.DrawableRes.hos_number_activate_true;

        holder.stateView.setBackgroundResource(drawableId);
        holder.stateView.setText(getStateText(schstate));
        return convertView;
    }

    /**
     * "0" to "3" get labels, and anything else, including null, gets three full-width spaces.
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

    /**
     * Returning true lets child rows be selected and clicked.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView nameView;
        ImageView arrowView;

        GroupHolder(View view) {
            nameView = (TextView) view.findViewById(AppResources.IdRes.dept_name_tv);
            arrowView = (ImageView) view.findViewById(AppResources.IdRes.expansion_iv);
        }
    }

    class ChildHolder {
        TextView timeView;
        TextView priceView;
        TextView stateView;

        ChildHolder(View view) {
            timeView = (TextView) view.findViewById(AppResources.IdRes.hos_number_time_tv);
            priceView = (TextView) view.findViewById(AppResources.IdRes.hos_number_price_tv);
            stateView = (TextView) view.findViewById(AppResources.IdRes.hos_number_state_tv);
        }
    }
}

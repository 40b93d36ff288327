/*
 * Shows help entries as a list with one row per entry, showing only the title. Row views are
 * reused through a holder kept in each view's tag.
 */
package maccount.ui.adapter.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import maccount.AppRes2;
import maccount.net.res.help.HelpRes;

public class HelpAdapter extends BaseListAdapter<HelpRes> {

    @Override
    protected View createItemView(int position, View v, ViewGroup parent) {

        HelpHolder holder;
        // A reused view already carries its holder in its tag, so only new rows are inflated and
        // have their child view looked up.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(AppRes2.LayoutRes.item_help, null);
            holder = new HelpHolder(v);
            v.setTag(holder);
        } else {
            holder = (HelpHolder) v.getTag();
        }

        HelpRes bean = items.get(position);
        holder.nameView.setText(bean.title);
        return v;
    }


    class HelpHolder {

        TextView nameView;

        HelpHolder(View v) {
            nameView = (TextView) v.findViewById(AppRes2.IdRes.help_name_tv);
        }
    }


}

/*
 * Fills a plain list with one row per IllPatRes, showing only its commpatName in the time_tv text
 * view of the item_option_time layout.
 */
package lorrizo.ui.adapter.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.R;
import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.net.res.pat.IllPatRes;

public class CardOptionAdapter extends BaseListAdapter<IllPatRes> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        OptionHolder holder;
        // A new row is inflated only when no recycled view is passed in; the holder rides on the
        // view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_time, null);
            holder = new OptionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }

        IllPatRes dataRes = items.get(position);
        holder.timeTv.setText(dataRes.commpatName);

        return convertView;
    }

    class OptionHolder {

        TextView timeTv;

        OptionHolder(View itemView) {
            timeTv = itemView.findViewById(R.id.time_tv);
        }
    }
}

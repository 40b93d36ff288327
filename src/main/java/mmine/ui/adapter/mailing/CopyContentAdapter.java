/*
 * Lists selectable content tags. Tapping a tag flips the selected flag on the item itself and
 * redraws only that row, which swaps its background and text color. getContentText then gathers
 * the texts of the selected tags into a JSON array string for the caller.
 */
package mmine.ui.adapter.mailing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import mmine.R;
import mmine.net.res.mailing.ConfigPurpose;

import org.json.JSONArray;

public class CopyContentAdapter extends AbstractRecyclerAdapter<ConfigPurpose, CopyContentAdapter.ContentHolder> {

    private Context mContext;

    public CopyContentAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected ContentHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_copy_content, null);
        return new ContentHolder(view);
    }

    @Override
    protected void onCreateData(ContentHolder holder, final int position) {
        final ConfigPurpose config = list.get(position);
        holder.textView.setText(config.purposeText);
        // The listener captures the item and the position of this bind. notifyItemChanged rebinds
        // the row, which runs the styling below again with the new flag.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.isSelectState = !config.isSelectState;
                notifyItemChanged(position);
            }
        });
        // Selected tags get the select background with colorff text; unselected tags get the
        // unselect background with color66 text.
        holder.textView.setBackgroundResource(config.isSelectState ?
                R.drawable.purpose_tag_bg_select :
                R.drawable.purpose_tag_bg_unselect);
        holder.textView.setTextColor(mContext.getResources()
                .getColor(config.isSelectState ?
                        R.color.colorff :
                        R.color.color66));
    }

    /**
     * Returns the selected texts in list order, for example ["A","C"] when the first and third of
     * three tags are selected. Returns null when none are selected, so callers must handle null
     * rather than an empty array.
     */
    public String getContentText() {
        JSONArray jsonArray = new JSONArray();
        for (ConfigPurpose data : list) {
            if (data.isSelectState) {
                jsonArray.put(data.purposeText);
            }
        }
        if (jsonArray.length() == 0) {
            return null;
        }
        return jsonArray.toString();
    }

    class ContentHolder extends BaseHolder {
        TextView textView;

        ContentHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tvPurpose);
        }
    }
}

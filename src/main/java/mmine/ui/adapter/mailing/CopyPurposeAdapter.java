/*
 * Lists selectable purpose tags. Tapping a tag flips the item's selected flag, tells the
 * registered listener, and then redraws that row in the selected or unselected style.
 * getPurposeText returns the texts of the selected purposes as a JSON array string, or null when
 * none is selected.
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

public class CopyPurposeAdapter extends AbstractRecyclerAdapter<ConfigPurpose, CopyPurposeAdapter.PurposeHolder> {

    private Context mContext;

    public CopyPurposeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Callback told which tag was tapped, after that tag's selected flag has already changed.
     */
    public interface OnPurposeClickListener{
        void onPurposeClick(View view, int position);
    }

    /**
     * Must be set before any tag is tapped, since the click handler calls it without a null check.
     */
    OnPurposeClickListener onPurposeClickListener;

    public void setOnPurposeClickListener(OnPurposeClickListener onPurposeClickListener) {
        this.onPurposeClickListener = onPurposeClickListener;
    }

    @Override
    protected PurposeHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purpose, null);
        return new PurposeHolder(view);
    }

    @Override
    protected void onCreateData(PurposeHolder holder, final int position) {
        final ConfigPurpose config = list.get(position);
        holder.textView.setText(config.purposeText);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the callback, so the listener reads the new selection
                // state of the item at this position.
                config.isSelectState = !config.isSelectState;
                onPurposeClickListener.onPurposeClick(v, position);
                notifyItemChanged(position);
            }
        });
        // Styling is applied again on every bind because recycled rows keep the previous item's
        // look.
        holder.textView.setBackgroundResource(config.isSelectState ?
                R.drawable.purpose_tag_bg_select :
                R.drawable.purpose_tag_bg_unselect);
        holder.textView.setTextColor(mContext.getResources()
                .getColor(config.isSelectState ?
                        R.color.colorff :
                        R.color.color66));
    }

    /**
     * Collects the selected texts in list order. For example, with tags X, Y and Z and only Z
     * selected, the result is ["Z"]. An empty selection returns null, not "[]".
     */
    public String getPurposeText() {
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

    class PurposeHolder extends BaseHolder {
        TextView textView;

        PurposeHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tvPurpose);
        }
    }
}

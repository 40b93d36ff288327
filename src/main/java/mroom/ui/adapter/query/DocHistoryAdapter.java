/*
 * Lists history strings, each with a row tap and a delete button, and both report to the
 * ItemHistoryListener set through setListener. Delete removes the entry from the adapter's list
 * and refreshes before it calls the listener.
 */
package mroom.ui.adapter.query;

import android.content.Context;
import android.view.View;

import modulebase.ui.adapter.BaseDataAdapter;

import mroom.AppResources;

/**
 * @describe 医生查询历史列表适配器
 */

public class DocHistoryAdapter extends BaseDataAdapter<String> {

    private ItemHistoryListener listener;

    public DocHistoryAdapter(Context context) {
        super(context, AppResources.Layouts.item_query_doc_history);
    }

    @Override
    public void convertAt(ViewHolder viewHolder, String item, final int pos) {
        // The text is read from getItems() by position, not from the item argument.
        viewHolder.setText2(AppResources.Id.doctor_history_tv, getItems().get(pos));

        viewHolder.findView(AppResources.Id.item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setonItemHistory(v, pos);
            }
        });

        viewHolder.findView(AppResources.Id.del_history_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener then receives the index the removed entry had, which now points to
                // the next entry or past the end.
                getItems().remove(pos);
                notifyDataSetChanged();
                listener.setonItemHistory(v, pos);
            }
        });
    }

    public void setListener(ItemHistoryListener listener) {
        this.listener = listener;
    }

    public interface ItemHistoryListener {
        void setonItemHistory(View v, int pos);
    }
}

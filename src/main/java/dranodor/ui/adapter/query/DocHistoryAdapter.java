/*
 * Lists saved doctor-search history strings. Tapping a row or its delete icon reports the clicked
 * view and its position to one listener, and a delete first removes the entry.
 */
package dranodor.ui.adapter.query;

import android.content.Context;
import android.view.View;

import modulebase.ui.adapter.BaseDataAdapter;

import dranodor.AppResources;

/**
 * 医生搜索历史adapter
 */
public class DocHistoryAdapter extends BaseDataAdapter<String> {
  /**
   * Must be set before any row is clicked, because both click handlers call it without a null
   * check.
   */
  private HistoryItemListener listener;

  public DocHistoryAdapter(Context context) {
    super(context, AppResources.Layout.item_query_doc_history);
  }

  @Override
  public void convertAt(ViewHolder b, final String s, final int pos) {

    // Reads the text from the backing list by position, which gives the same value as s.
    b.setText2(AppResources.Id.doctor_history_tv, getItems().get(pos));

    b.findView(AppResources.Id.item_ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.setonItemHistory(v, pos);
      }
    });

    // The entry is removed and the list refreshed before the listener runs. The listener therefore
    // receives the index the item held before removal.
    b.findView(AppResources.Id.del_history_iv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getItems().remove(pos);
        notifyDataSetChanged();
        listener.setonItemHistory(v, pos);
      }
    });

  }

  public interface HistoryItemListener {
    void setonItemHistory(View v, int pos);
  }

  public void setListener(HistoryItemListener listener) {
    this.listener = listener;
  }


}

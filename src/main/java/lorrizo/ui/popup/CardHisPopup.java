/*
 * Shows a popup that lists card-type strings and reports the tapped row to an OnCardSelected
 * callback. initViews inflates the layout, finds the ListView and wires the cancel button, so
 * setCards only works after the ListView has been found there. Each setCards call builds a new
 * adapter and hands it to the ListView.
 */
package lorrizo.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import app.resources.R;
import modulebase.ui.win.popup.BasePopupWindow;
import lorrizo.ui.adapter.cards.his.HisCardTypeAdapter;

/**
 * 就诊卡(his)
 */
public class CardHisPopup extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView;
    private HisCardTypeAdapter adapter;
    OnCardSelected listener;
    public void setPopupCallback(OnCardSelected listener) {
        this.listener = listener;
    }
    public CardHisPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_card_type);
        listView = (ListView) findView(R.id.card_lv);
		findView(R.id.type_cancel_tv).setOnClickListener(this);
    }

    public void setCards(List<String> array){
        adapter = new HisCardTypeAdapter(activity);
        adapter.setData(array);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.type_cancel_tv){
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The reported name comes from the adapter's getCardTypeName applied to the row item, not
        // from the raw string. setPopupCallback must have been called before a row is tapped.
        listener.onSelected(position,adapter.getCardTypeName(adapter.getItem(position)));
        dismiss();
    }

    public interface OnCardSelected{
        void onSelected(int index,String name);
    }
}

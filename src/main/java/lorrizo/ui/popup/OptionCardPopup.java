/*
 * Lets the user choose a frequently used patient or ask to add a new one. initViews creates an
 * empty adapter, and callers fill it through getAdapter. A row tap reports (false, item, position)
 * and an add tap reports (true, null, 0) to the OnPatSelected listener. Cancel closes the popup
 * silently.
 */
package lorrizo.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.win.popup.BasePopupWindow;

import app.resources.R;
import lorrizo.ui.adapter.cards.CardOptionAdapter;

/**
 * 常用就诊人选择
 */
public class OptionCardPopup extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private CardOptionAdapter adapter;
    private ListView listView;
    private OnPatSelected listener;

    public OptionCardPopup(Activity activity) {
        super(activity);

    }


    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_option_card);
        listView =(ListView) findView(R.id.lv);
        listView.setOnItemClickListener(this);
		findView(R.id.time_cancel_tv).setOnClickListener(this);
		findView(R.id.add_pat_tv).setOnClickListener(this);
        ((TextView)findView(R.id.time_title_tv)).setText("选择就诊人");
        adapter=new CardOptionAdapter(); 
        listView.setAdapter(adapter); 
    }

    public CardOptionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id ==R.id.add_pat_tv){ //添加用户
            // Unlike the row handler, this path does not check listener first, so setListener must
            // run before the add button is used.
            listener.onSelected(true,null,0);
        }
        // Reached on both cancel and add, so the popup always closes after either button.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, a row tap neither reports nor dismisses, so the popup stays open.
        if (listener==null){
            return;
        }
        IllPatRes data= adapter.getItem(position);
        listener.onSelected(false,data,position);
        dismiss();
    }

    public void setListener(OnPatSelected listener) {
        this.listener = listener;
    }

    public interface OnPatSelected{
        void onSelected(boolean isAdd, IllPatRes data, int position);
    }
}

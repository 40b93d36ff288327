/*
 * Pop-up list of delivery methods from which the user picks one. showLogistics loads the given
 * items into the adapter made in the constructor and attaches it to the list. Tapping an item
 * hands the chosen LogisticsInfoRes to the listener and closes the pop-up, while the cancel button
 * just closes it.
 */
package evnelia.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import evnelia.R;
import evnelia.net.res.logistics.LogisticsInfoRes;
import evnelia.ui.adapter.prescriptions.me.LogisticsInfoAdapter;

import modulebase.ui.view.button.CommonButton;
import modulebase.ui.win.popup.BasePopupWindow;

/**
 * 物流方式选择
 */
public class LogisticsPopup extends BasePopupWindow implements AdapterView.OnItemClickListener {

    private ListView listView;
    private CommonButton cancelButton;
    public OnLogisticsSelectListener listener;
    private LogisticsInfoAdapter adapter;

    public interface OnLogisticsSelectListener {
        void onSelect(LogisticsInfoRes info);
    }

    public void setPopupCallback(OnLogisticsSelectListener listener) {
        this.listener = listener;
    }

    public LogisticsPopup(Activity activity) {
        super(activity);
        adapter = new LogisticsInfoAdapter(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.evnelia_popup_logistics);
        listView = (ListView) findView(R.id.logistics_lv);
        cancelButton = (CommonButton) findView(R.id.cancel_cb);
        cancelButton.setOnClickListener(this);

        listView.setOnItemClickListener(this);
    }

    public void showLogistics(List<LogisticsInfoRes> dataList) {
        adapter.setData(dataList);
        // The adapter is attached here, so the list has no adapter until this method is first
        // called.
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the item at the tapped position. It must be set before any tap, since
        // it is called without a check.
        listener.onSelect(adapter.getItem(position));
        dismiss();
    }
}

/*
 * Shows a list of StateBean time entries in a popup and passes the tapped entry to a
 * StateCallback. initViews binds the header text and the list with its StateAdapter. setTimeText
 * and setStates then fill them, so both need initViews to have run first. A tap always closes the
 * popup, and the entry is reported only when a listener has been set.
 */
package mhos.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mhos.AppResources;
import mhos.net.res.registered.StateBean;
import mhos.ui.adapter.registration.StateAdapter;
import modulebase.ui.win.popup.BasePopupWindow;

/**
 * 挂号 详情界面 时间选择弹窗
 */

public class TimeListPopup extends BasePopupWindow implements AdapterView.OnItemClickListener {

    private StateAdapter adapter;
    private ListView timeList;
    private TextView timeText;
    private StateCallback listener;

    public TimeListPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(AppResources.LayoutRes.hos_popup_view_vumbers);

        timeText = ((TextView) findView(AppResources.IdRes.time_tv));
        timeList = ((ListView) findView(AppResources.IdRes.time_lv));
        timeList.setOnItemClickListener(this);
        adapter = new StateAdapter();
        timeList.setAdapter(adapter);

    }

    public void setTimeText(String text){
        timeText.setText(text);
    }

    public void setStates(List<StateBean> states) {
        adapter.setItems(states);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter before dismiss. dismiss runs even when no listener is
        // set, so in that case a tap only closes the popup.
        StateBean item = (StateBean) parent.getItemAtPosition(position);
        dismiss();
        if (listener == null) return;
        listener.onStateSelected(item);
    }

    public void setListener(StateCallback listener) {
        this.listener = listener;
    }

    public  interface StateCallback{
        void onStateSelected(StateBean stateBean);
    }
}

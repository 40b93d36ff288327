/*
 * Popup that lists bookable number slots in a two-column grid, under a time label. The caller
 * fills it with setTimeText and setNumbers. onNumberSelected closes the popup and reports the
 * chosen WsResNum to popupCallback with the arguments 1 and 0.
 */
package mroom.ui.dept;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import mroom.AppResources;
import mroom.net.res.registered.WsResNum;
import mroom.ui.adapter.registered.PopupDeptNumberAdapter;

/**
 * 号源
 */
public class DeptNumberPopup extends modulebase.ui.win.popup.BasePopupWindow {
    public DeptNumberPopup(Activity activity) {
        super(activity);
    }

    private TextView timeView;
    private RecyclerView recyclerView;

    @Override
    protected void initViews() {
        setContentLayout(AppResources.Layouts.popup_view_vumbers);
        timeView = (TextView) findView(AppResources.Id.time_tv);
        recyclerView = (RecyclerView) findView(AppResources.Id.rv);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this popup itself rather than the activity, which gives it access to
        // onNumberSelected.
        adapter = new PopupDeptNumberAdapter(this);
        adapter.setOnItemClickListener(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Works only after initViews has assigned timeView.
     */
    public void setTimeText(String str) {
        timeView.setText(str);
    }

    private PopupDeptNumberAdapter adapter;

    public void setNumbers(List<WsResNum> list) {
        adapter.setData(list);
    }

    public void onNumberSelected(WsResNum wsResNum) {
        // The popup is dismissed before the callback runs, so the receiver sees it already closed.
        dismiss();
        popupCallback.onPopupBack(1, 0, wsResNum);
    }
}

/*
 * Shows a three-option popup and reports the tapped option through the inherited popupCallback:
 * the week-calendar row gives type 1, the today row gives type 2, and cancel reports nothing. Each
 * of the three rows dismisses the popup before anything else happens.
 */
package mhos.ui.popup;

import android.app.Activity;
import android.view.View;

import mhos.AppResources;
import modulebase.ui.win.popup.BasePopupWindow;

/**
 * 挂号 日期类型弹窗
 */

public class DateTypePopup extends BasePopupWindow implements View.OnClickListener {

    public DateTypePopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(AppResources.LayoutRes.hos_popup_view_number_type);
        ((View) findView(AppResources.IdRes.type_dates_ll)).setOnClickListener(this);
        ((View) findView(AppResources.IdRes.type_date_now_ll)).setOnClickListener(this);
        ((View) findView(AppResources.IdRes.cancel_tv)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int type = v.getId() == AppResources.IdRes.type_dates_ll ? 1 : 0;//周历
        type = v.getId() == AppResources.IdRes.type_date_now_ll ? 2 : type;//今日
        // The cancel check runs after type is computed, so cancel only closes the popup. For the
        // other rows, the callback's first argument is always 0 and its text is always empty.
        if(v.getId() == AppResources.IdRes.cancel_tv)return;
        popupCallback.onPopupBack(0, type, "");
    }
}

/*
 * Shows a popup of up to three navigation-app choices. updateVisibility hides each entry whose
 * package name is absent from the given list, and a tap dismisses the popup and reports the choice
 * to popupCallback.
 */
package com.galnonix.ui.navigation.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.galnonix.AppResources;
import modulebase.ui.win.popup.BasePopupWindow;

public class NavigationPopup extends BasePopupWindow {
    private TextView baiduView, tenxView, gaodeView;

    public NavigationPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(AppResources.LayoutIds.mmap_popup_navigation_app);

        baiduView = (TextView) findView(AppResources.ViewIds.baidu_tv);
        tenxView = (TextView) findView(AppResources.ViewIds.tenx_tv);
        gaodeView = (TextView) findView(AppResources.ViewIds.gaode_tv);

        baiduView.setOnClickListener(this);
        tenxView.setOnClickListener(this);
        gaodeView.setOnClickListener(this);
    }

    /**
     * A null list throws; an empty list hides all three entries. Each check is an exact string
     * match on a package name.
     */
    public void updateVisibility(List<String> list) {
        baiduView.setVisibility(list.contains("com.baidu.BaiduMap") ? View.VISIBLE : View.GONE);
        tenxView.setVisibility(list.contains("com.tencent.com.map") ? View.VISIBLE : View.GONE);
        gaodeView.setVisibility(list.contains("com.autonavi.minimap") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before reporting. Each callback uses type 11 with 1, 2 or 3 for the first,
        // second and third entry, and taps on any other view report nothing.
        dismiss();
        int i = v.getId();
        if (i == AppResources.ViewIds.baidu_tv) {
            popupCallback.onPopupBack(11, 1, null);

        } else if (i == AppResources.ViewIds.tenx_tv) {
            popupCallback.onPopupBack(11, 2, null);

        } else if (i == AppResources.ViewIds.gaode_tv) {
            popupCallback.onPopupBack(11, 3, null);

        }
    }
}

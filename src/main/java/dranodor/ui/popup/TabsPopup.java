/*
 * Shows text labels as tabs and reports the choice through popupCallback with code 101. The
 * position is the tapped tab's, or -1 for the "all" view. Either choice dismisses the popup first,
 * and popupCallback must be set before any tap.
 */
package dranodor.ui.popup;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.win.popup.BasePopupWindow;
import dranodor.R;
import dranodor.ui.view.TabsLayout;

public class TabsPopup extends BasePopupWindow {
    private TabsLayout tabsLayout;

    public TabsPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        this.setContentLayout(R.layout.popup_tabs);
        this.tabsLayout = (TabsLayout) this.findView(R.id.tab_layout);
        this.tabsLayout.setOnTabClickListener(new TabClickHandler());
        this.findView(R.id.tabs_all_tv).setOnClickListener(this);
    }

    /**
     * Null becomes an empty list, and an empty list gets one blank label, so TabsLayout always
     * receives at least one tab; an empty list from the caller is changed in place.
     */
    public void showTabs(List<String> labels) {
        if (labels == null) {
            labels = new ArrayList<>();
        }
        if (labels.size() == 0) {
            labels.add("");
        }

        this.tabsLayout.setTabs(labels);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        this.popupCallback.onPopupBack(101, -1, "");
    }

    class TabClickHandler implements TabsLayout.OnTabClickListener {
        TabClickHandler() {
        }

        @Override
        public void onTabClick(int position) {
            TabsPopup.this.dismiss();
            TabsPopup.this.popupCallback.onPopupBack(101, position, "");
        }
    }
}

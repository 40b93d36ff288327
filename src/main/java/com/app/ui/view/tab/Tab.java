/*
 * TabLayout whose tabs get a custom item view built from titles and icons set beforehand.
 * setTabTxt and setIcon only store their arrays. setTabMain must run after them, and after any
 * tabs created elsewhere, to build the views. countRest needs those views to exist.
 */
package com.app.ui.view.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hospital.patients.R;

import java.util.ArrayList;

/**
 * The main screen's tab bar: each tab shows its icon, its title and a count of unread items.
 */
public class Tab extends TabLayout {

    /**
     * One title per tab; the number of titles sets how many tabs setTabMain fills.
     */
    private String[] titles;
    /**
     * Drawable resource ids matched to titles by index; the list may be shorter than the titles or
     * null.
     */
    private ArrayList<Integer> icons;

    public Tab(Context context) {
        super(context);
    }

    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabTxt(String[] titles) {
        this.titles = titles;
    }

    public void setIcon(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    /**
     * Gives every tab its icon, title and count; a tab is added where the pager gave none.
     */
    public void setTabMain() {
        // Nothing is built until titles are set.
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            // Existing tabs are reused and missing ones are added; for example, 4 titles with 3
            // tabs present fill those 3 and add a fourth. Existing tabs beyond the titles are left
            // as they are.
            TabLayout.Tab tab = i < getTabCount() ? getTabAt(i) : null;
            if (tab == null) {
                tab = newTab();
                addTab(tab);
            }
            // Inflated without a parent, so the item's root layout parameters are not applied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.main_tab_item, null);
            ((TextView) view.findViewById(R.id.tab_tv)).setText(titles[i]);
            // A tab without a matching icon keeps the layout's default image.
            if (icons != null && i < icons.size()) {
                ((ImageView) view.findViewById(R.id.tab_iv)).setImageResource(icons.get(i));
            }
            tab.setCustomView(view);
        }
    }

    /**
     * Sets the count of the tab at index; 0 or less hides it.
     */
    public void countRest(int index, int count) {
        TabLayout.Tab tab = getTabAt(index);
        // Needs the custom view from setTabMain; without it nothing changes.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView countTv = (TextView) tab.getCustomView().findViewById(R.id.tab_count_tv);
        // The text is never negative; for example, 5 shows "5", while -2 sets "0" and hides the
        // count.
        countTv.setText(String.valueOf(Math.max(count, 0)));
        countTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}

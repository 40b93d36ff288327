/*
 * TabLayout whose tabs use a custom view with a title, a time line and a count badge. Callers set
 * the titles and times, then call setTabMain to rebuild the tabs. The first tab hides its time,
 * and tab i shows times entry i - 1. Every count helper goes through setCount, which parses the
 * badge text, applies the change, floors the result at zero and hides the badge at zero.
 */
package mroom.ui.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;

import java.util.List;

import mroom.AppResources;

public class MRoomTab extends TabLayout {

    public MRoomTab(Context context) {
        super(context);
    }

    public MRoomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRoomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<Integer> icons;

    public void setIcon(List<Integer> icons) {
        this.icons = icons;
    }

    private List<String> times;
    private String[] tabTimes;

    public void setTabTimes(List<String> times) {
        this.times = times;
    }

    private List<String> titles;

    public void setTabTxt(List<String> titles) {
        this.titles = titles;
    }

    public void setTabMain() {
        // Nothing is rebuilt until titles are set. times needs at least titles.size() - 1 entries,
        // because tab i reads entry i - 1.
        if (titles == null)
            return;
        final Context context = getContext();
        // Old tabs are removed first, so calling this again replaces the tabs instead of adding
        // more.
        removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = newTab();
            View view = LayoutInflater.from(context).inflate(AppResources.Layouts.mroom_home_tab, null);
            TextView txt = (TextView) view.findViewById(AppResources.Id.tad_tv);
            TextView ttxt = (TextView) view.findViewById(AppResources.Id.tad_time_tv);
            txt.setText(titles.get(i));
            if (i == 0) {
                ttxt.setVisibility(View.GONE);
            } else {
                ttxt.setText(times.get(i - 1));
                ttxt.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
            addTab(tab);
        }
    }

    private void setCount(int index, int type, int v) {
        // Indexes past the last tab are ignored. The badge is looked up in the tab's custom view,
        // so the tabs must have been built by setTabMain.
        if (index >= getTabCount())
            return;
        TabLayout.Tab tab = getTabAt(index);
        View view = tab.getCustomView();
        TextView count_txt = (TextView) view.findViewById(AppResources.Id.tab_count_tv);
        String temp = count_txt.getText().toString();
        int count = NumberParser.parseInt(temp, 0);
        int i;
        switch (type) {
            case 1: //添加
                i = count + v;
                break;
            case 2: //减
                i = count - v;
                break;
            case 3://重置
                i = v;
                break;
            default://不变
                i = count;
                break;
        }
        // Results below zero are clamped to 0. For example, a badge of 2 minus 5 gives 0 and hides
        // the badge, while a reset to 4 shows "4".
        if (i <= 0)
            i = 0;
        int vs = i == 0 ? View.GONE : View.VISIBLE;
        count_txt.setText(i + "");
        count_txt.setVisibility(vs);
    }

    /**
     * 添加 tab 数量
     */
    public void countAdd(int index) {
        // Adds one to the current badge value.
        countAdd(index, 1);
    }

    /**
     * 添加 tab 数量
     */
    public void countAdd(int index, String v) {
        // The String overloads parse the value with NumberParser and then delegate to the int
        // versions.
        int i = NumberParser.parseInt(v);
        countAdd(index, i);
    }

    /**
     * 添加 tab 数量
     */
    public void countAdd(int index, int v) {
        setCount(index, 1, v);
    }

    /**
     * 减 tab 数量
     */
    public void countDelecte(int index) {
        // Subtracts one; thanks to the clamp in setCount the badge never goes below zero.
        countDelecteNumber(index, 1);
    }

    /**
     * 减 tab 数量
     */
    public void countDelecteNumber(int index, String v) {
        int i = NumberParser.parseInt(v);
        countDelecteNumber(index, i);
    }

    /**
     * 减 tab 数量
     */
    public void countDelecteNumber(int index, int v) {
        setCount(index, 2, v);
    }

    /**
     * 重置
     */
    public void countRest(int index, String v) {
        int i = NumberParser.parseInt(v);
        countRest(index, i);
    }

    /**
     * 重置
     */
    public void countRest(int index, int v) {
        // Sets the badge directly to v, and hides it when v is zero or less.
        setCount(index, 3, v);
    }

}

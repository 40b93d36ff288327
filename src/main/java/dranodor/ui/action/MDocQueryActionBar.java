/*
 * Wraps each page in a custom bar with a back button, an unread badge and three tabs. Both
 * setContentView overloads add the bar layout, and initView then finds the bar views and wires
 * their clicks. Bar colours asked for before those views exist are kept in clors and applied
 * during initView. Tab taps go through onTabChange, which asks onSelectPager before moving the
 * selection.
 */
package dranodor.ui.action;

import modulebase.util.TextViewUtils;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;


import dranodor.AppResources;
import modulebase.ui.activity.MBaseActivity;

public class MDocQueryActionBar extends MBaseActivity implements View.OnClickListener {
    private TextView unreadTv;
    private TextView leftTv;

    /**
     * Index i holds tab i's title, kept in step with tabIndicator. The selected state of the title
     * marks the current tab.
     */
    public TextView[] tabValue = new TextView[3];
    private TextView[] tabIndicator = new TextView[3];
    /**
     * Stays -1 until a tab is first chosen, so the first tap on any tab, even index 0, is not
     * skipped.
     */
    private int indexPager = -1;
    private int[] clors;

    protected void setBarColor() {
        // Calls the two-argument overload. If this runs before initView, the colours are only
        // stored.
        setViewColor(0xff333333, Color.WHITE);
    }

    @Override
    public void setContentView(int id, boolean hasTitle) {
        super.setContentView(id, AppResources.Layout.action_bar_doc_query, hasTitle);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id, AppResources.Layout.action_bar_doc_query, false);
    }

    @Override
    protected void initView() {
       unreadTv = (TextView) findViewById(AppResources.Id.unread_tv);
        leftTv = (TextView) findViewById(AppResources.Id.bar_left_tv);
        leftTv.setVisibility(View.GONE);

        tabValue[0] = (TextView) findViewById(AppResources.Id.tab_value_1_tv);
        tabValue[1] = (TextView) findViewById(AppResources.Id.tab_value_2_tv);
        tabValue[2] = (TextView) findViewById(AppResources.Id.tab_value_3_tv);
        tabIndicator[0] = (TextView) findViewById(AppResources.Id.tab_line_1_tv);
        tabIndicator[1] = (TextView) findViewById(AppResources.Id.tab_line_2_tv);
        tabIndicator[2] = (TextView) findViewById(AppResources.Id.tab_line_3_tv);

        findViewById(AppResources.Id.tab_1_rl).setOnClickListener(this);
        findViewById(AppResources.Id.tab_2_rl).setOnClickListener(this);
        findViewById(AppResources.Id.tab_3_rl).setOnClickListener(this);

        setViewColor();
        setTvOnClick();
    }

    protected void setTvOnClick() {
        leftTv.setOnClickListener(this);
    }

    private void setViewColor() {
        if (clors == null) return;
        setViewColor(clors[0], clors[1]);
    }

    private void setViewColor(int colorText, int colorBg) {
        // leftTv is null until initView runs, so early calls save the colours in clors to be
        // painted later.
        if (barView == null || leftTv == null) {
            clors = new int[2];
            clors[0] = colorText;
            clors[1] = colorBg;
        } else {
            barView.setBackgroundColor(colorBg);
            leftTv.setTextColor(colorText);
        }
    }

    @Override
    public void onClick(View v) {
        onBarClick(v.getId());
    }

    private void onBarClick(int id) {
        if (id == AppResources.Id.bar_left_tv) onBackPressed();
        if (id == AppResources.Id.tab_1_rl) onTabChange(0);
        if (id == AppResources.Id.tab_2_rl) onTabChange(1);
        if (id == AppResources.Id.tab_3_rl) onTabChange(2);
    }

    protected void onTabChange(int index) {
        if (indexPager == index) return;
        // A subclass can block the switch by returning false, and then neither the tabs nor
        // indexPager change.
        if (!onSelectPager(index)) return;
        for (int i = 0; i < tabValue.length; i++) {
            boolean isSelect = (i == index);
            tabValue[i].setSelected(isSelect);
            // INVISIBLE instead of GONE keeps each indicator's space in the layout while it is
            // hidden.
            tabIndicator[i].setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        }
        if (indexPager == -1) {
            indexPager = index;
        } else {
            indexPager = index;
        }
    }

    protected boolean onSelectPager(int index) {
        return true;
    }

    protected void setBarBack() {
        TextViewUtils.setTextWithDrawable(this, leftTv, AppResources.DrawableIds2.back, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    protected void setUnresd(int num){
        // Zero hides the badge, and any other number, including a negative one, is shown as text;
        // for example, 3 shows "3".
        unreadTv.setVisibility(num==0?View.GONE:View.VISIBLE);
        if(num==0) return;
        unreadTv.setText(""+num);
    }
}

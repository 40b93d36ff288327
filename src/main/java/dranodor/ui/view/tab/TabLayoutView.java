/*
 * A horizontal row of equally weighted tabs built from a list of titles. Each tab is a vertical
 * column holding an inflated title and tag view above a colored underline. setTabTitle must run
 * before selectTab, setTagVisible or setTabEnabled, because it creates the arrays those methods
 * index. A click reads the column's view id, which equals its index, and passes it to selectTab.
 * selectTab skips disabled or already-selected tabs, toggles the selected state and underline
 * visibility, and notifies the listener only when asked to.
 */
package dranodor.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import modulebase.util.Logger;
import dranodor.AppResources;

public class TabLayoutView extends LinearLayout implements View.OnClickListener {
	private TextView[] titleViews;
	private TextView[] tagViews;
	private TabSelectListener tabOptionListener;
	private ImageView[] lineViews;
	/**
	 * Underline width in pixels. It is read only while setTabTitle builds the lines, so
	 * setLineWidth must be called before it.
	 */
	private int lineWidth = 70;
	/**
	 * -1 means no tab is selected. selectTab compares against this value to skip re-selecting the
	 * same tab.
	 */
	private int selectedIndex = -1;

    /**
     * Disabled tab indices stored as decimal strings, such as "2". Both onClick and selectTab
     * check this list.
     */
    private ArrayList<String> disabledTabs=new ArrayList<>();

	public TabLayoutView(Context context) {
		super(context);
		init(context);
	}

	public TabLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);

	}

	public void setLineWidth(int widthPx) {
		this.lineWidth = widthPx;
	}

	public void setTabTitle(String ... titles) {
		if (titles == null)
			return;
		// Clearing the old tabs makes a repeated call replace the row rather than append to it.
		if (getChildCount() > 0) {
			removeAllViews();
		}
		titleViews = new TextView[titles.length];
		tagViews = new TextView[titles.length];
		lineViews = new ImageView[titles.length];
		Context context = getContext();
		for (int i = 0; i < titles.length; i++) {
			// Every column gets weight 1, so the tabs share the row's width equally.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setLayoutParams(layoutParams);
			// The id is the tab index, starting at 0, so onClick can recover which tab was
			// pressed.
			linearLayout.setId(i);
			linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			linearLayout.setOrientation(LinearLayout.VERTICAL);

			View view = LayoutInflater.from(context).inflate(AppResources.Layout.tab_doc_card, null);
			TextView textView = (TextView) view.findViewById(AppResources.Id.tad_tv);
			textView.setText(titles[i]);
			titleViews[i] = textView;

			TextView textCount = (TextView) view.findViewById(AppResources.Id.tad_tag_tv);
			textCount.setVisibility(GONE);
			tagViews[i] = textCount;

			// Each underline is 4 px tall and lineWidth px wide (70 by default).
			LayoutParams paramListLine = new LayoutParams(lineWidth, 4);
			ImageView imageViewLine = new ImageView(context);
			imageViewLine.setBackgroundColor(0xFF0893FF);
			imageViewLine.setLayoutParams(paramListLine);
			lineViews[i] = imageViewLine;

			linearLayout.addView(view);
			linearLayout.addView(lineViews[i]);
			linearLayout.setOnClickListener(this);
			addView(linearLayout);
		}
        // selectedIndex is reset so that every call selects tab 0, and the listener is never
        // notified.
        selectedIndex = -1;
        // If index 0 is still in disabledTabs from an earlier call, this returns early and
        // selectedIndex stays -1.
        selectTab(0,false);
	}


	@Override
	public void onClick(View v) {
		int tabIndex = v.getId();
		if(disabledTabs.contains(String.valueOf(tabIndex)))
			return;
		if (v instanceof LinearLayout) {
            Logger.logError("点击","id="+tabIndex+" tabIndex="+selectedIndex);
			selectTab(tabIndex,true);
		}
	}

	public void selectTab(int index,boolean notify) {
        if(disabledTabs.contains(String.valueOf(index)))
            return;
		if(selectedIndex==index)
			return;
		selectedIndex = index;
        // titleViews is null until setTabTitle runs, so calling this method earlier throws.
        for (int i = 0; i < titleViews.length; i++) {
            titleViews[i].setSelected(i == index);
            // INVISIBLE keeps the line's 4 px of space, so tab heights do not change when the
            // selection moves.
            lineViews[i].setVisibility(i == index ?  VISIBLE : INVISIBLE);
        }
        if(!notify)
            return;
        if (tabOptionListener == null)
            return;
        tabOptionListener.onTabSelected(index);
	}

	public void setTagVisible(int tabIndex,boolean vis){
		// tabIndex must fall within the tabs built by setTabTitle, or the array access throws.
		tagViews[tabIndex].setVisibility(vis ? VISIBLE: GONE);
	}

    public void setTabEnabled(int tabIndex,boolean enable){
        if(enable) {
            titleViews[tabIndex].setTextColor(0xFF333333);
            disabledTabs.remove(String.valueOf(tabIndex));
        }else {
            titleViews[tabIndex].setTextColor(0xFF999999);
            // Each index is stored only once, so one enable call clears it.
            if(!disabledTabs.contains(String.valueOf(tabIndex)))
                disabledTabs.add(String.valueOf(tabIndex));
        }
    }

	/**
	 * Returns -1 before any tab has been selected.
	 */
	public int getOptionTabPosition() {
		return this.selectedIndex;
	}

	public void setOnTabOptionListener(TabSelectListener tabOptionListener) {
		this.tabOptionListener = tabOptionListener;
	}

	public interface TabSelectListener {
		void onTabSelected(int tabIndex);
	}
}

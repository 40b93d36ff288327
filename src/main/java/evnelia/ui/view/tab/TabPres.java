/*
 * Tab strip whose tabs get a custom title-and-badge view. Call setTabTxt, then call setTabConsult
 * once the tabs exist; countRest later updates a single badge.
 */
package evnelia.ui.view.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import evnelia.R;

/**
 * The status tabs of the prescription lists: each tab shows its title and a count badge.
 */
public class TabPres extends TabLayout {
    private ArrayList<String> titles = new ArrayList<>();

    public TabPres(Context context) {
        super(context);
    }

    public TabPres(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabTxt(ArrayList<String> titles) {
        // The list itself is kept, not copied, and setTextTab reads it again.
        this.titles = titles;
    }

    /** Gives every tab the title-and-badge view and writes the titles into it. */
    public void setTabConsult() {
        for (int i = 0; i < getTabCount(); i++) {
            // Tabs added after this call keep the default view, and countRest skips them.
            getTabAt(i).setCustomView(LayoutInflater.from(getContext()).inflate(R.layout.evnelia_tab_pres, null));
        }
        setTextTab();
    }

    /** Writes the titles into the tabs' views. */
    public void setTextTab() {
        // Stops at whichever runs out first, tabs or titles; for example, 4 tabs and 3 titles
        // leave the last tab without a title.
        for (int i = 0; i < getTabCount() && i < titles.size(); i++) {
            View view = getTabAt(i).getCustomView();
            if (view != null) {
                ((TextView) view.findViewById(R.id.tad_tv)).setText(titles.get(i));
            }
        }
    }

    /** Shows count on the badge of the tab at index; a count of 0 hides the badge. */
    public void countRest(int index, int count) {
        Tab tab = getTabAt(index);
        // An index out of range gives a null tab, so the call is ignored.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView badge = (TextView) tab.getCustomView().findViewById(R.id.tad_tag_tv);
        badge.setText(String.valueOf(count));
        // For example, 3 shows "3", while 0 or a negative count hides the badge.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * A design-library TabLayout in which each tab shows an inflated custom view with a title and a
 * count badge. setTabTxt must be called before setTabMain. Every count method funnels into
 * setCount with an operation code. The count exists only as the badge's text: it is parsed back on
 * each change, clamped at zero, and the badge is hidden whenever the count is zero.
 */
package dranodor.ui.view.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;

import dranodor.AppResources;

public class TabMsgNew extends TabLayout {
    private ArrayList<Integer> icons;
    private String[] tabTxts;

    public TabMsgNew(Context context) {
        super(context);
    }

    public TabMsgNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabMsgNew(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(ArrayList<Integer> icons){
        this.icons = icons;
    }

    public void setTabTxt(String[] tabTxts){
        this.tabTxts = tabTxts;
    }

    public void setTabMain() {
        Context context = getContext();
        for (int i=0; i < tabTxts.length;i++) {
            newTab();
            // A tab must already be in this layout at index i, because newTab only creates a Tab
            // without adding it. Otherwise tabAt is null.
            TabLayout.Tab tabAt = getTabAt(i);
            View tabV=LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_tab_msg_new, null);
            TextView tab_txt=(TextView)tabV.findViewById(AppResources.Id.tad_tv);
            tab_txt.setText(tabTxts[i]);
            tabAt.setCustomView(tabV);
        }
    }

    public void countAdd(int tabIndex) {
        countAdd(tabIndex, 1);
    }

    public void countAdd(int tabIndex, String num) {
        countAdd(tabIndex, NumberParser.parseInt(num));
    }

    public void countAdd(int tabIndex, int num) {
        // The false passed for show does not matter for codes 1 to 3, because setCount recomputes
        // it from the result.
        setCount(tabIndex, 1, num, false);
    }

    public void countDelecte(int tabIndex) {
        countDelecteNumber(tabIndex, 1);
    }
    public void countDelecteNumber(int tabIndex, String num) {
        countDelecteNumber(tabIndex, NumberParser.parseInt(num));
    }
    public void countDelecteNumber(int tabIndex, int num) {
        setCount(tabIndex, 2, num, false);
    }

    public void countRest(int tabIndex, String num) {
        countRest(tabIndex, NumberParser.parseInt(num));
    }
    public void countRest(int tabIndex, int num) {
        setCount(tabIndex, 3, num, false);
    }

    public void countShow(int tabIndex, boolean show) {
        // The num of 0 is ignored for code 4, which only changes visibility.
        setCount(tabIndex, 4, 0, show);
    }


    /**
     * 设置数量
     * @param tabIndex
     * @param type  1.添加，2.减去，3.重置，4.是否显示
     * @param num
     * @param show
     */
    private void setCount(int tabIndex, int type, int num, boolean show) {
        // An index at or past the tab count returns quietly. Negative indices are not filtered
        // here.
        if(tabIndex>=getTabCount())
            return;
        TabLayout.Tab tabAt = getTabAt(tabIndex);
        // The custom view comes from setTabMain. A tab without one has no badge to update.
        View tabV=tabAt.getCustomView();
        TextView tab_count=(TextView)tabV.findViewById(AppResources.Id.tab_count_tv);
        // The badge text is the only record of the count, so it is read back on each change.
        String mtext=tab_count.getText().toString();
        int nowNum = NumberParser.parseInt(mtext, 0);
        int nowWantNum = 0;
        switch (type) {
            case 1:
                nowWantNum=nowNum+num;
                break;
            case 2:
                nowWantNum=nowNum-num;
                break;
            case 3:
                nowWantNum=num;
                break;
            case 4:
                // Code 4 returns before the clamp, leaving the text and the stored count
                // untouched.
                tab_count.setVisibility(show?View.VISIBLE:View.GONE);
                return;
            default:
                // An unknown code keeps the current value but still re-clamps and redraws it.
                nowWantNum=nowNum;
                break;
        }

        // Example: with a count of 3, subtracting 5 gives -2, which clamps to 0 and hides the
        // badge. Adding 2 to 3 gives 5, which is shown.
        nowWantNum=nowWantNum>0 ? nowWantNum : 0;
        // The show argument is overwritten here, so only code 4 uses the caller's value.
        show=nowWantNum==0 ? false : true;
        tab_count.setText(String.valueOf(nowWantNum));
        tab_count.setVisibility(show?View.VISIBLE:View.GONE);
    }
}

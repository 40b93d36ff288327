/*
 * Flow layout of text tabs that wrap into rows, with one selected tab at a time. setTabs adds each
 * label through addTab, which inflates item_tab and registers this view as its click listener,
 * then appends one hidden tab. onClick marks the tapped child selected, clears the others and
 * reports its index. onLayout places children left to right with a 60px gap and starts a new row
 * 100px lower.
 */
package dranodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.list.library.view.FlowLayout;
import dranodor.AppResources;
import modulebase.util.Logger;

public class TabsLayout extends FlowLayout implements View.OnClickListener {
    private OnTabClickListener listener;

    public TabsLayout(Context context){
        super(context);
    }

    public TabsLayout(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public TabsLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void initialize() {
        // onLayout hardcodes the same 60 and 100 rather than reading these values, so both must
        // change together.
        setMarginWidth(60);
        setMarginHeight(100);
    }

    /**
     *设置数据
     */
    @Override
    public void setTabs(List<String> list) {
        super.setTabs(list);
        // one extra tab is appended and kept invisible
        addTab("测试");
        // Index list.size() is the appended tab only when the list's tabs occupy children 0 to
        // size-1; INVISIBLE still takes layout space.
        getChildAt(list.size()).setVisibility(INVISIBLE);
    }

    @Override
    protected void addTab(String s) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // Inflated without a parent; the cast below requires item_tab's root to be a TextView.
        View view=inflater.inflate(AppResources.Layout.item_tab,null);
        ((TextView)view).setText(s);
        addView(view);
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Selection is reset across all children, so one tab stays selected, and the index is
        // reported even when the tap repeats the current tab.
        int count=getChildCount();
        int position=-1;
        for (int i=0;i<count;i++){
            View child=getChildAt(i);
            if(child==v){
                child.setSelected(true);
                position=i;
            }else {
                child.setSelected(false);
            }
        }
        if(listener==null) return;
        // Stays -1 only when the clicked view is not a child; that is logged, not reported.
        if(position==-1){
            Logger.logError("---","无效");
        }else {
            listener.onTabClick(position);
        }
    }


    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        int rightX = getPaddingRight();
        int contentWidth = i2 - i;
        int count=getChildCount();
        int endY = 0;
        for (int j=0;j<count;j++){
            View child=getChildAt(j);
            int x ;
            // Every child but the first gets the 60px gap; a child that wraps resets it to 0.
            x=j>0?60:0;
            // wrap to a new row below the last laid out child when it doesn't fit
            if(contentWidth < startX + x + child.getMeasuredWidth() + rightX){
                startX = getPaddingLeft();
                startY = endY + 100;
                x=0;
            }
            int statrX=startX+x;
            int endX=statrX + child.getMeasuredWidth();
            endY=startY+child.getMeasuredHeight();
            child.layout(statrX,startY,endX,endY);
            startX = endX;
            Logger.logError("contentWidth:"+contentWidth,"statrX:"+statrX+" endX:"+endX+" startY"+startY+" endY:"+endY);

        }
    }

    public void setOnTabClickListener(OnTabClickListener listener){
        this.listener=listener;
    }
    public interface OnTabClickListener{
        void onTabClick(int pos);
    }
}

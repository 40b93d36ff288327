/*
 * Stops the nearest ancestor ScrollView from taking touches while the user presses on a full
 * EditText, so the EditText can scroll its own lines. Subclasses supply the EditText and its line
 * limit through getEditText and getMaxLines. The ancestor is looked up lazily and cached. Touch
 * interception by this layout itself is left to LinearLayout.
 */
package modulebase.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * @usage EditText滚动的时候不允许父控件滚动
 */
public class ScrollInterceptLayout  extends LinearLayout {
    /**
     * Cached after the first successful search; while no ScrollView ancestor exists the search
     * repeats on each event.
     */
    private ScrollView parentScroll;

    public ScrollInterceptLayout(Context context) {
        super(context);
    }

    public ScrollInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollInterceptLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * 控制EditText是否可以滚动，而不滚动它的parentScroll
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (parentScroll == null) {
            parentScroll = findParentScroll();
        }
        if (parentScroll == null) {
            return super.onInterceptTouchEvent(event);
        }
        // With a subclass whose getMaxLines is 0, any line count of 0 or more passes, so every
        // press locks the parent until the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && getEditText() != null
                && getEditText().getLineCount() >= getMaxLines()) {
            //手指按下
            setParentScrollAble(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //手指离开屏幕，恢复parentScroll滚动
            setParentScrollAble(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 如果parentScroll存在，控制它是否可以滚动
     */
    private void setParentScrollAble(boolean flag) {
        // A ScrollView flagged this way stops intercepting the current gesture, leaving its moves
        // to this layout's children.
        parentScroll.requestDisallowInterceptTouchEvent(!flag);
    }

    /**
     * Walks up the parent chain and returns null when no ScrollView is found.
     */
    private ScrollView findParentScroll() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        return (ScrollView) parent;
    }

    //由子类覆盖
    public EditText getEditText(){
        return null;
    }
    public int getMaxLines(){
        return 0;
    }

}

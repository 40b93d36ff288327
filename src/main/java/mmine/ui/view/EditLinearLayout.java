package mmine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Holds an input field inside a ScrollView: once locked, a touch that starts in it keeps the outer
 * ScrollView from taking the drag, so the field scrolls its own text; lifting the finger gives the
 * scrolling back.
 */
public class EditLinearLayout extends LinearLayout {
    private ScrollView parentScrollview;
    private boolean isLock;

    public EditLinearLayout(Context context) {
        super(context);
    }

    public EditLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lockScroll() {
        isLock = true;
    }

    public void setParentScrollview(ScrollView parentScrollview) {
        this.parentScrollview = parentScrollview;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLock && parentScrollview != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                parentScrollview.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parentScrollview.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

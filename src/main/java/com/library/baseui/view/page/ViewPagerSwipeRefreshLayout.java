/*
 * Decides for each gesture who gets the drag. On down it notes the start point, and on each move
 * it compares the distance travelled on both axes. A clearly sideways drag is left to the children
 * for the rest of the gesture. Anything else goes to SwipeRefreshLayout's own interception.
 */
package com.library.baseui.view.page;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves horizontal drags to a ViewPager inside it and refreshes only
 * on a vertical pull.
 */
public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX, startY;
    private boolean pagerDragging;

    public ViewPagerSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pagerDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Sideways wins once the drag passes the touch slop and beats the vertical
                // distance. With a slop of 8 px, dx 20 and dy 5 leave the drag to the pager, while
                // dx 20 and dy 25 do not.
                if (dx > touchSlop && dx > dy) {
                    pagerDragging = true;
                    return false;
                }
                break;
            default:
                // Up, cancel and other actions end the gesture, so the next one is judged afresh.
                pagerDragging = false;
                break;
        }
        // Down also reaches the parent class, so it can track the gesture for a later pull.
        return super.onInterceptTouchEvent(ev);
    }
}

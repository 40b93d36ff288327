/*
 * Stops an enclosing ScrollView from intercepting touches while an input field has reached a line
 * threshold, so the field can handle the drag itself. On each intercept check it finds and caches
 * the nearest ScrollView ancestor. On ACTION_DOWN it disables that ancestor's interception when
 * getEditText's line count is at least getMaxLines, and on ACTION_UP it enables it again. Every
 * event then goes on to the default LinearLayout interception.
 */
package brirolin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ScrollInterceptLayout extends LinearLayout {
    private ScrollView scrollView;

    public ScrollInterceptLayout(Context context) {
        super(context);
    }

    public ScrollInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The ancestor is looked up here rather than in a constructor because the view has no
        // parent yet at construction; while none is found, the walk repeats on every event.
        if (scrollView == null) {
            scrollView = findScrollView();
        }
        if (scrollView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EditText editText = getEditText();
            // As written here getEditText returns null, so this lock applies only where
            // getEditText and getMaxLines are overridden.
            if (editText != null && editText.getLineCount() >= getMaxLines()) {
                setParentScrollAble(false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            setParentScrollAble(true);
        }
        return super.onInterceptTouchEvent(ev);

    }

    private ScrollView findScrollView() {
        ViewParent parent = getParent();
        // Walks up through getParent until it reaches a ScrollView or the top of the hierarchy, so
        // the method returns null when no ScrollView encloses this layout.
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        return (ScrollView) parent;
    }

    private void setParentScrollAble(boolean flag) {
        // The flag is inverted: passing false sets disallow to true, which stops the ScrollView
        // from taking the gesture.
        scrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    public EditText getEditText() {
        return null;
    }

    public int getMaxLines() {
        return 0;
    }
}

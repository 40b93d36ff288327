package modulebase.ui.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.view.wheelview.adapter.BaseWheelTextAdapter;

/**
 * A vertical wheel of text rows: the current item sits in the middle with visibleItems rows
 * around it; dragging up or down turns it a row per row height.
 */
public class WheelView extends LinearLayout {
    private BaseWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    private boolean scrolling;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(BaseWheelTextAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        removeAllViews();
        fillRows();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        fillRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** A cyclic wheel goes on from its first item after its last one, and back. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        fillRows();
    }

    /** Moves to index (kept inside the items, or wrapped round on a cyclic wheel) and tells the
     * changing listeners. */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        fillRows();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** The rows on show are handed back to the adapter to fill again, so turning makes no new ones. */
    private void fillRows() {
        List<View> rows = new ArrayList<>();
        for (int c = 0; c < getChildCount(); c++) {
            rows.add(getChildAt(c));
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = visibleItems / 2;
        int count = adapter.getItemsCount();
        for (int i = currentItem - half; i <= currentItem + half && count > 0; i++) {
            boolean inside = i >= 0 && i < count;
            View cached = rows.isEmpty() ? null : rows.remove(0);
            View row = adapter.getItem(cyclic ? (i % count + count) % count : Math.max(0, Math.min(i, count - 1)), cached, this);
            // On a plain wheel the rows before the first and after the last item stay empty.
            row.setVisibility(inside || cyclic ? VISIBLE : INVISIBLE);
            addView(row);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = getChildCount() == 0 ? 0 : getHeight() / getChildCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrolling = true;
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rowHeight > 0 && Math.abs(event.getY() - lastY) >= rowHeight) {
                    int rows = (int) ((lastY - event.getY()) / rowHeight);
                    lastY -= rows * rowHeight;
                    setCurrentItem(currentItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

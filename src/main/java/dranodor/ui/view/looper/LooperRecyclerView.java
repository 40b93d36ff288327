/*
 * A RecyclerView that advances itself on a timer and ignores all touch input. start() posts
 * PageAdvanceTask after 20 ms. Each run smooth-scrolls to the next index and reposts itself every
 * 2000 ms, but only while both running and canRun are true. stop() clears running and removes the
 * pending post. Both tasks hold the view through a weak reference.
 */
package dranodor.ui.view.looper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class LooperRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL   = 20;
    private static final long TIME_AUTO_POLL_1 = 2000;

    private int                   index          = 0;
    private boolean               running;
    private boolean               canRun;

    private ContinuousScrollTask looperllTask = new ContinuousScrollTask(this);
    private PageAdvanceTask      looperTask1 = new PageAdvanceTask(this);

    public LooperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Returning false drops every touch event before it reaches the children or the scroll
        // handling, so the user cannot drag or tap items.
        return false;
    }

    public void start() {
        if (running) {
            // The pending post is removed first so that two chains of page advances cannot run at
            // once.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(looperTask1, TIME_AUTO_POLL);
    }

    public void stop() {
        // Clearing the flag makes a run that still fires return without reposting. removeCallbacks
        // drops the one still queued.
        running = false;
        removeCallbacks(looperTask1);
    }

    /** 自定义layoutManger来控制特定速度 移动一个item */
    static class PageAdvanceTask implements Runnable {
        /**
         * Held weakly so that a post waiting in the message queue does not keep the view
         * reachable.
         */
        private final WeakReference viewRef;

        public PageAdvanceTask(LooperRecyclerView view) {
            this.viewRef = new WeakReference(view);
        }

        @Override
        public void run() {
            LooperRecyclerView view = (LooperRecyclerView) viewRef.get();
            if (view != null && view.running) {
                if (view.canRun) {
                    // index is pre-incremented and never wraps, giving 1, 2, 3 and so on. The
                    // scroll speed comes from the view's layout manager.
                    view.smoothScrollToPosition(++view.index);
                    view.postDelayed(view.looperTask1, TIME_AUTO_POLL_1);
                }
            }
        }
    }

    /** 连续滚动 */
    static class ContinuousScrollTask implements Runnable {
        private final WeakReference<LooperRecyclerView> viewRef;

        public ContinuousScrollTask(LooperRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            LooperRecyclerView view = viewRef.get();
            if (view != null && view.running) {
                if (view.canRun) {
                    view.scrollBy(2, 2);
                    // Reposts every 20 ms. At 2 px per step this is about 100 px per second along
                    // the axis the layout manager can scroll.
                    view.postDelayed(view.looperllTask, TIME_AUTO_POLL);
                }
            }
        }
    }
}

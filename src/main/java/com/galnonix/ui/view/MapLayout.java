/*
 * Turns a RelativeLayout into a draggable panel whose top margin slides between 0 (fully raised)
 * and expandedMargin (at rest, showing the top fifth). dispatchTouchEvent drags the panel through
 * moveBy unless an inner ListView can still scroll up. On release, a fling animation carries the
 * panel on in the gesture's direction. adjustLayout must run first to size the panel, and
 * resetPosition animates it back to rest.
 */
package com.galnonix.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import modulebase.util.AppInfo;

public class MapLayout extends RelativeLayout {

    boolean listScrolling;
    boolean dragging;
    int moveDistance;
    float downY;
    long touchDownTime;

    private ListView listView; // 内容listView
    private int expandedMargin; // 展开时顶部的上边距
    private float lastTouchY;    // 最近一次touchMove事件的y
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public MapLayout(Context context) {
        super(context);
        initVelocityTracker();
    }

    public MapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVelocityTracker();
    }

    public MapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVelocityTracker();
    }

    private void initVelocityTracker() {
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Example: with a 1920 px screen, 42 dp as 126 px and a 66 px status bar, the height is 1728
     * and expandedMargin is 1728 / 5 * 4 = 1380 (integer division first), so 348 px show at rest.
     */
    public void adjustLayout() {
        // 布局高度
        float screenH = AppInfo.getInstance().getScreenHeight();
        float title = AppInfo.getInstance().dipToPx(42);
        float topBar = AppInfo.getInstance().getStatusBarHeight();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.height = (int) (screenH - title - topBar);
        // 计算展开时的margin
        expandedMargin = params.height / 5 * 4;

        // 展开部分只显示20%
        params.topMargin = expandedMargin;
        setLayoutParams(params);

        // 查找listView
        int childCount = getChildCount();
        // Keeps only the first ListView child; if there is none, the field keeps its previous
        // value (null unless setListView was called).
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ListView) {
                listView = (ListView) childAt;
                break;
            }
        }

        // 禁止点击事件向下传递
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * True whenever the panel sits below the parent's top, that is, at any position except fully
     * raised.
     */
    private boolean isAtTop() {
        return getTop() > 0;
    }

    /**
     * Clamps the new top to [0, expandedMargin]; for example, top 100 moved by -150 gives 0. Fresh
     * MATCH_PARENT params replace the current ones and carry only the top margin.
     */
    private void moveBy(float movedY) {
        int top = getTop();
        int target = (int) (top + movedY);

        // 防止移动到屏幕顶部以上去
        if (target < 0) {
            target = 0;
        }

        if (target > expandedMargin) {
            target = expandedMargin;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = target;
        setLayoutParams(params);
    }

    /**
     * True only when the panel is fully raised and the list has content above its current
     * position, which is the case where a move should scroll the list instead of the panel.
     */
    private boolean isListScrollableUp() {
        if (listView == null)
            return false;

        // 只有布局完全拉到顶部时才检查列表能否上滚
        if (getTop() != 0)
            return false;

        return listView.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                listScrolling = false;
                moveDistance = 0;

                lastTouchY = ev.getRawY();
                downY = lastTouchY;
                touchDownTime = System.currentTimeMillis();
                cancelAnimation();
                break;

            // Once listScrolling turns true it stays so until the next ACTION_DOWN. Otherwise the
            // panel follows every move: top 0 and a 30 px downward move give top 30, after which
            // dragging becomes true.
            case MotionEvent.ACTION_MOVE:
            {
                velocityTracker.addMovement(ev);
                if (!listScrolling) { // 已确定list正在滚动就不再计算了
                    listScrolling = isListScrollableUp();
                }

                if (listScrolling) { // 列表在滚动时本次move交给列表处理
                    dragging = false;
                }
                else { // 列表未上滑时
                    if (!dragging)
                        dragging = isAtTop();

                    float y = ev.getRawY();
                    float movedY = y - lastTouchY;
                    moveDistance += Math.abs(movedY);
                    lastTouchY = y;
                    moveBy(movedY);

                }
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                long moveTime = System.currentTimeMillis();
                // touch事件是否是点击(没拖动，且快速触发)
                if (moveDistance < 10 && (moveTime - touchDownTime < 200))
                    dragging = false;


                if (dragging) {
                    // Velocity is in px per second, capped at 1000. Its sign is then forced to the
                    // net direction from down to up, so a last flick back does not reverse the
                    // fling.
                    velocityTracker.computeCurrentVelocity(1000, 1000);// 计算初始速度
                    float velocityY = velocityTracker.getYVelocity();
                    float rawY = ev.getRawY();
                    if (rawY > downY) {
                        velocityY = Math.abs(velocityY);
                    }
                    else if (rawY < downY) {
                        velocityY = -Math.abs(velocityY);
                    }
                    fling(velocityY);
                }
                velocityTracker.clear();
                break;
            }
        }

        // 已拦截的事件不再向下传递
        if (dragging) {
            // While dragging, the event stops here and children never see it. dragging is not
            // reset on ACTION_UP, so the release is swallowed too.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 回到初始位置, 位置有变化时返回true
     */
    public boolean resetPosition() {
        int top = getTop();
        boolean hasExpanded = top != expandedMargin;
        if (listView != null) {
            listView.setSelection(0);
        }
        if (hasExpanded) {
            animateTo(top, expandedMargin);
        }
        return hasExpanded;
    }

    private void cancelAnimation() {
        if (animator == null)
            return;
        animator.cancel();
    }

    /**
     * Treats velocity as a pixel distance: top 300 with velocity 1000 gives 1300, clamped to
     * expandedMargin. Returns early when the panel is already at the limit the fling heads toward.
     */
    private void fling(float velocityY) {
        final int top = getTop();
        if (top == 0 && velocityY < 0) return;
        if (top == expandedMargin && velocityY > 0) return;

        float target = top + velocityY;
        if (target < 0) {
            target = 0;
        }
        if (target > expandedMargin) {
            target = expandedMargin;
        }
        animateTo(top, target);
    }

    /**
     * One animator is reused. Cancelling it and dropping old listeners first means only this run's
     * listener moves the panel, over 200 ms with deceleration.
     */
    private void animateTo(float from, float to) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat();
        }
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.setFloatValues(from, to);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float y = (float) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.topMargin = (int) y;
                setLayoutParams(params);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker == null)
            return;
        velocityTracker.recycle();
        velocityTracker.clear();
        // Nulling the field lets onAttachedToWindow obtain a new tracker if the view is attached
        // again.
        velocityTracker = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null)
            initVelocityTracker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseVelocityTracker();
    }
}

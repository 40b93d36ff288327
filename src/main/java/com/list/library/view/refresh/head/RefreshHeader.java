/*
 * Gives headers the shared pieces: the refreshing flag, a main-thread handler that forwards
 * delayed messages to handleMessage, a value animator whose steps subclasses turn into header
 * movement, and an arrow rotation. The header is its own refresh callback and its own animator
 * listener. The list reports the pull to it, and each animation step comes back to
 * onAnimationUpdate in the subclass.
 */
package com.list.library.view.refresh.head;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Base of the pull-down headers of RefreshCustomList: the list hands the pull to it, and its
 * handler and animator drive the header back when loading completes.
 */
public abstract class RefreshHeader extends LinearLayout implements RefreshCustomList.RefreshCallback,
        Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    protected boolean isRefreshing;
    /**
     * Delayed messages (e.g. the spring back after "加载完成") reach handleMessage.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            RefreshHeader.this.handleMessage(msg);
        }
    };

    public RefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RefreshCustomList.RefreshCallback getRenovationListener() {
        return this;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * @return 头部可见高度
     */
    public abstract int getVisiableHeight();

    protected void handleMessage(Message msg) {
    }

    /**
     * Animates a float value from 0 to distance; subclasses move the header in onAnimationUpdate.
     */
    protected void animateHeader(int distance, int duration) {
        // Creates a new animator on each call, with the header as both update and lifecycle
        // listener. For a distance of 100 the values run from 0 to 100 over the given duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, distance);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.start();
    }

    /**
     * 旋转箭头
     */
    protected void rotateArrow(ImageView view, int fromDegrees, int toDegrees, int duration, boolean fillAfter) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        // fillAfter keeps the arrow at toDegrees after the rotation ends instead of letting it
        // snap back.
        rotate.setFillAfter(fillAfter);
        view.startAnimation(rotate);
    }

    /**
     * These lifecycle hooks are empty so subclasses override only the ones they need.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

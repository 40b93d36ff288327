/*
 * Detects the soft keyboard through an invisible, zero-width, full-height popup whose window
 * resizes for the keyboard. It compares the popup's visible frame bottom with the first bottom
 * measured. PopupShowListener shows the popup once the decor view has height.
 * KeyboardLayoutListener turns each layout into a closed/opened/changed state, notifies the
 * KeyboardListener and animates the height change. Multi-window mode resets tracking and reports
 * state 3.
 */
package com.library.baseui.keyboard;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class KeyboardManager extends PopupWindow {
    private View contentView;
    private KeyboardListener listener;
    /**
     * Visible-frame bottom with the keyboard closed, captured on the first measurement; 0 means
     * not yet captured.
     */
    private int baseBottom;

    private WindowModeChecker windowModeChecker;

    private ValueAnimator animator;

    private KeyboardHeightAnimator heightUpdater;

    public KeyboardManager(Activity activity) {
        super(activity);
        contentView = new View(activity);
        setContentView(contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener()
        );

        // The transparent background and zero width keep the popup unseen, while full height and
        // ADJUST_RESIZE make its window shrink by the keyboard height.
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupShowListener(decorView));

    }

    public void setWindowModeChecker(WindowModeChecker windowModeChecker) {
        this.windowModeChecker = windowModeChecker;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * 键盘高度变化时，执行从fromNum到toNum的高度动画
     */
    private void animateHeight(int fromNum, int toNum) {
        // Equal heights produce no animation and no onKeyboardAnimating calls.
        if (fromNum == toNum) {
            return;
        }
        if (animator == null) {
            // setFloatValues below makes every animated value a Float, which
            // KeyboardHeightAnimator casts to.
            animator = ValueAnimator.ofInt();
            heightUpdater = new KeyboardHeightAnimator();
            animator.addUpdateListener(heightUpdater);
        }

        if (animator.isRunning()) {
            animator.cancel();
        }
        heightUpdater.setTargetHeight(toNum);
        animator.setFloatValues(fromNum, toNum);
        animator.setDuration(200L);
        //加一个空的Listener
        animator.addListener(new Animator.AnimatorListener() {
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
        });
        animator.start();
    }


    /**
     * 在DecorView布局完成（高度大于0）后显示popupWindow
     */
    class PopupShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View anchorView;

        private PopupShowListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onGlobalLayout() {
            if (anchorView.getHeight() <= 0) {
                return;
            }
            // The layout callback can fire many times; the popup is shown once, and then this
            // listener removes itself.
            if (isShowing()) {
                return;
            }
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }


    class KeyboardLayoutListener implements
            ViewTreeObserver.OnGlobalLayoutListener {
        private int lastHeight;
        private int lastState;

        @Override
        public void onGlobalLayout() {
            if (windowModeChecker == null || !windowModeChecker.isInMultiWindowMode()) {
                checkKeyboardLayout();
                return;
            }
            // Zeroing everything makes leaving multi-window mode re-capture the base bottom and
            // start again from the closed state.
            baseBottom = 0;
            lastHeight = 0;
            lastState = 0;
            if (listener == null) {
                return;
            }
            listener.onKeyboardStateChanged(false, 0, 3);
        }


        private void checkKeyboardLayout() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            if (baseBottom == 0) {
                baseBottom = rect.bottom;
            }
            int bottom = baseBottom - rect.bottom;

            //键盘关着，而且之前的状态也一样的话直接return
            if (bottom == 0 && lastHeight == 0) {
                return;
            }

            // With base 1920, a visible bottom of 1100 gives bottom 820 after 0, so state 1,
            // listener(true, 820, 1) and an animation from 0 to 820. A later bottom of 920 gives
            // state 2, and a return to 1920 gives state 0 with a 920 to 0 animation.
            int state = 0;
            if (bottom > 0 && lastHeight == 0) {
                state = 1;
            }
            if (bottom > 0 && lastHeight > 0) {
                state = 2;
            }
            //如果状态和上一次一样，return
            if (state == lastState) {
                // Only the state is compared, so height changes while it stays 2 are dropped and
                // lastHeight keeps the older value.
                return;
            }
            // The state still advances without a listener, so attaching one later does not replay
            // an old transition.
            if (listener == null) {
                lastHeight = bottom;
                lastState = state;
                return;
            }
            listener.onKeyboardStateChanged(state != 0, bottom, state);
            animateHeight(lastHeight, bottom);
            lastHeight = bottom;
            lastState = state;
        }
    }

    class KeyboardHeightAnimator implements
            ValueAnimator.AnimatorUpdateListener {

        private int height;

        private void setTargetHeight(int height) {
            this.height = height;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float offset = (Float) animation.getAnimatedValue();
            // height is the final target set in animateHeight and is passed with every
            // intermediate frame.
            listener.onKeyboardAnimating(offset, height);
        }
    }

    public interface WindowModeChecker {
        boolean isInMultiWindowMode();
    }
}

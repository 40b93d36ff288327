/*
 * Detects the soft keyboard by watching global layouts of the activity's content child and
 * comparing the bottom of the window's visible frame with that view's full height.
 * KeyboardLayoutListener turns a shrink of at least 100dp into a shown event and a return to full
 * height into a hidden event, passing the keyboard height to onKeyboardChanged. onKeyboardChanged
 * records the state, runs a 200 ms animation if a progress listener is set, and then notifies the
 * state listener. attach needs a content view already set, so the content layout has a child.
 */
package modulebase.ui.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardHelper {

    private KeyboardStateListener listener;

    /**
     * While this is null, onKeyboardChanged skips the animation.
     */
    private KeyboardAnimationListener progressListener;

    private boolean keyboardShown;
    private ValueAnimator animator;
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
        final ViewGroup contentLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        // getChildAt(0) returns null if no content view has been set, and the next line then
        // throws.
        final View contentLayoutChild = contentLayout.getChildAt(0);
        ViewTreeObserver viewTreeObserver = contentLayoutChild.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener(contentLayoutChild));
    }

    public void setListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    /**
     * @param view any {@link View}
     *
     * @return the status bar height
     */
    private int getStatusBarHeight(View view) {
        int result = 0;
        // Looks up the platform dimension by name and returns 0 if the resource is not found.
        int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = view.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    private void onKeyboardChanged(boolean shown, int height) {
        this.keyboardShown = shown;
        if (progressListener != null) {
            animate(shown, height);
        }

        if (listener != null) {
            listener.onStateChanged(shown, height);
        }
    }

    private void animate(final boolean show, final int height) {
        if (animator == null) {
            // Created with no values; setFloatValues below replaces them, so the animated values
            // are Floats, which makes the float cast in the update listener valid.
            animator = ValueAnimator.ofInt();
        }
        float start = 0.0f;
        float end = height;
        if (!show) {
            start = height;
            end = 0.0f;
        }

        // Cancelling and clearing the listeners first stops a running opposite animation. For
        // example, hiding while the show animation is halfway through restarts it from the full
        // height down to 0.
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.setFloatValues(start, end);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The value passed on as progress is the animated pixel offset, for example 0 to
                // 600 for a 600 px keyboard, not a 0..1 fraction.
                float fraction = (float) valueAnimator.getAnimatedValue();
                progressListener.onProgress(show, height, fraction);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {

            }

            @Override public void onAnimationEnd(Animator animator) {

            }

            @Override public void onAnimationCancel(Animator animator) {

            }

            @Override public void onAnimationRepeat(Animator animator) {

            }
        });

        animator.start();
    }

    class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private boolean keyboardVisible;
        private int keyboardHeight;
        private int statusBarHeight;
        private boolean statusBarAdjust;
        private View rootView;
        private int fullHeight;
        private int threshold;

        public KeyboardLayoutListener(View rootView) {
            this.rootView = rootView;
            // The threshold is 100dp converted to pixels, for example 300 px at density 3.
            threshold = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                    activity.getResources().getDisplayMetrics()));
        }

        @Override public void onGlobalLayout() {
            Rect visibleRect = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleRect);
            // bottom is the lowest visible y in the window. When the keyboard is up it moves up by
            // roughly the keyboard's height.
            int currentHeight = visibleRect.bottom;
            // The first layout fixes fullHeight and decides once whether the status bar must be
            // subtracted. statusBarAdjust becomes true when the visible bottom already differs
            // from the view height at that point.
            if (fullHeight == 0) {
                fullHeight = rootView.getHeight();
                statusBarHeight = getStatusBarHeight(rootView);
                statusBarAdjust = currentHeight != fullHeight;
            }
            // A height still at 0 means the view is not laid out yet, so the next layout tries
            // again.
            if (fullHeight == 0) {
                return;
            }
            // For example, with fullHeight 1794 and a 63 px status bar, a bottom of 1857 becomes
            // 1794, which equals fullHeight and counts as hidden.
            if (statusBarAdjust) {
                currentHeight -= statusBarHeight;
            }

            // A hidden event fires only on a change from visible to hidden, and it carries the
            // last shown height.
            if (currentHeight >= fullHeight) {
                if (!keyboardVisible) {
                    return;
                }
                keyboardVisible = false;
                onKeyboardChanged(false, keyboardHeight);
            } else {
                int keyboardHeight = fullHeight - currentHeight;
                // Shrinks smaller than the threshold are ignored, for example a 150 px change
                // against a 300 px threshold.
                if (keyboardHeight < threshold) return;
                // A keyboard that is already visible reports again only when its height changes.
                if (keyboardVisible && this.keyboardHeight == keyboardHeight) {
                    return;
                }

                this.keyboardHeight = keyboardHeight;
                keyboardVisible = true;
                onKeyboardChanged(true, this.keyboardHeight);
            }
        }
    }

    /**
     * 软键盘状态变更监听
     */
    public interface KeyboardStateListener {
        void onStateChanged(boolean show, int keyboardHeight);
    }

    public interface KeyboardAnimationListener {
        void onProgress(boolean show, int keyboardHeight, float progress);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imeManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's application window token, so any view attached to the window can close
        // the keyboard.
        if (imeManager.isActive()) {
            imeManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
}

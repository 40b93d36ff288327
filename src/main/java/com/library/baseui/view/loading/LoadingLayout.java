/*
 * Builds its own views in code: a frame stacking two centred images above a grey message.
 * startLoading shows the loading images and spins the upper one without end. loadingSucceed stops
 * the spin and hides the whole layout. showFailure and showEmpty stop the spin, show one image
 * with a message and record a tag. resetTag and tappable together decide whether a tap is reported
 * through the OnResetListener and with which tag.
 */
package com.library.baseui.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hospital.patients.R;

/**
 * The state view laid over a page while its data loads: a spinning image while loading, then
 * gone on success, or a failure or empty image with a message that can be tapped.
 */
public class LoadingLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The tag handed to the listener when the failure view is tapped.
     */
    public static final int TAG_FAILURE = 0;

    /**
     * fixationIv stays still. tailorIv lies over it in the same frame and is the one that rotates.
     */
    private ImageView fixationIv, tailorIv;
    private TextView msgTv;
    private int fixationImg, tailorImg, failureImg;
    private LoadingCallbacks.OnResetListener onResetListener;
    /**
     * -1 while loading; TAG_FAILURE or the empty view's tag otherwise.
     */
    private int resetTag = -1;
    /**
     * Decides whether a tap reaches the listener. It is false while loading.
     */
    private boolean tappable;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xffffffff);
        FrameLayout imageFl = new FrameLayout(context);
        fixationIv = new ImageView(context);
        tailorIv = new ImageView(context);
        imageFl.addView(fixationIv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageFl.addView(tailorIv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(imageFl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        msgTv = new TextView(context);
        msgTv.setTextColor(0xff999999);
        msgTv.setGravity(Gravity.CENTER);
        LayoutParams msgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 12 dp gap above the message, converted to pixels by the screen density.
        msgParams.topMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(msgTv, msgParams);
        // The whole layout takes the tap, so a tap anywhere on the covered page counts.
        setOnClickListener(this);
    }

    /**
     * @param fixationImg the still image shown while loading
     * @param tailorImg   the image that turns over it while loading
     * @param failureImg  the image shown when loading failed
     */
    public void setLoadingImages(Context context, int fixationImg, int tailorImg, int failureImg) {
        this.fixationImg = fixationImg;
        this.tailorImg = tailorImg;
        this.failureImg = failureImg;
        // Restarts only a layout that is visible and still loading (-1), so the new images replace
        // the old ones on screen at once. A failure or empty view is left as it is.
        if (resetTag == -1 && getVisibility() == VISIBLE) {
            startLoading();
        }
    }

    public void setOnResetLoagding(LoadingCallbacks.OnResetListener onResetListener) {
        this.onResetListener = onResetListener;
    }

    public void startLoading() {
        resetTag = -1;
        tappable = false;
        setVisibility(VISIBLE);
        setImage(fixationIv, fixationImg);
        setImage(tailorIv, tailorImg);
        msgTv.setText(R.string.library_loading);
        // The pivot is the image's centre. It makes one linear turn per second and repeats until
        // clearAnimation is called.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        tailorIv.startAnimation(rotate);
    }

    public void loadingSucceed() {
        tailorIv.clearAnimation();
        setVisibility(GONE);
    }

    public void showFailure() {
        showState(failureImg, getContext().getString(R.string.library_loading_failed), TAG_FAILURE);
        // Set after showState, which leaves tappable false because TAG_FAILURE is 0. The failure
        // view must still take taps.
        tappable = true;
    }

    /**
     * @param tag handed to the listener on a tap; 0 makes the empty view ignore taps
     */
    public void showEmpty(int imgId, String msg, int tag) {
        showState(imgId, msg, tag);
    }

    private void showState(int imgId, String msg, int tag) {
        tailorIv.clearAnimation();
        setVisibility(VISIBLE);
        setImage(fixationIv, imgId);
        // Clears the upper image so only the state image shows.
        setImage(tailorIv, 0);
        msgTv.setText(msg);
        resetTag = tag;
        // A tag of 0 is what makes an empty view ignore taps. showFailure overrides this
        // afterwards.
        tappable = tag != 0;
    }

    private void setImage(ImageView view, int imgId) {
        // An id of 0 means no image: the view is cleared instead of loading a resource.
        if (imgId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(imgId);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps while loading, and on an empty view without a tag, are ignored; the failure view
        // always reports TAG_FAILURE.
        if (!tappable || onResetListener == null) {
            return;
        }
        onResetListener.onReset(resetTag);
    }
}

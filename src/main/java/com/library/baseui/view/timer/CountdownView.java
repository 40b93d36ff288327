/*
 * A text button with two states, kept in counting. Idle shows the get-code text and passes taps to
 * the OnRequestCodeListener; counting ignores taps and shows the seconds left. startCountDown runs
 * a 60-second CountDownTimer that ticks every second and ends in resetCountDown. Every state
 * change goes through showState, which picks the colour and background. Only one timer exists at a
 * time, and it is cancelled on reset, on restart and when the view leaves the window.
 */
package com.library.baseui.view.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.hospital.patients.R;

/**
 * The "send code" button: a tap asks the listener for a code (onRequestCode); startCountDown then
 * disables it for 60 seconds, showing the seconds left, and resetCountDown makes it tappable again.
 */
public class CountdownView extends AppCompatTextView implements View.OnClickListener {

    private static final int COUNT_SECONDS = 60;

    protected OnRequestCodeListener codeListener;
    private OnCountDownListener countDownListener;
    private CountDownTimer timer;
    /**
     * True from startCountDown until the timer ends or a reset; onClick checks it to ignore taps.
     */
    private boolean counting;
    /**
     * {idle, counting}
     */
    private int[] textColors, bgIcons;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        // Starts idle. The colour and background arrays are still null here, so showState changes
        // nothing until setTextColors or setBgIcons call it again.
        resetCountDown();
    }

    /**
     * @param colors {idle colour, counting colour}
     */
    public void setTextColors(int[] colors) {
        textColors = colors;
        showState();
    }

    /**
     * @param icons {idle background, counting background}
     */
    public void setBgIcons(int[] icons) {
        bgIcons = icons;
        showState();
    }

    public void setOnRequestCode(OnRequestCodeListener codeListener) {
        this.codeListener = codeListener;
    }

    public void setOnCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Asks for a code once the current setup is done, as a tap would.
     */
    public void autoSendCode() {
        // Posting defers the click to the view's message queue, so a listener set later in the
        // same code still receives it.
        post(new Runnable() {
            @Override
            public void run() {
                onClick(CountdownView.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // No request is made while counting, so repeated taps cannot ask for several codes.
        if (counting || codeListener == null) {
            return;
        }
        codeListener.onRequestCode(this);
    }

    public void startCountDown() {
        // Drops any running timer first, so a second start restarts the count instead of running
        // two timers.
        cancelTimer();
        counting = true;
        showState();
        if (countDownListener != null) {
            countDownListener.onCountDownStart();
        }
        // Counts 60,000 ms in 1,000 ms steps.
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: with 59,400 ms left it shows 60, and with 58,999 ms
                // it shows 59.
                String seconds = String.valueOf((millisUntilFinished + 999) / 1000);
                setText(getContext().getString(R.string.library_code_counting, seconds));
                if (countDownListener != null) {
                    countDownListener.onCountDown(seconds);
                }
            }

            @Override
            public void onFinish() {
                // Returns to idle before telling the listener, so the listener already sees a
                // tappable button.
                resetCountDown();
                if (countDownListener != null) {
                    countDownListener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Back to the tappable "get code" state.
     */
    public void resetCountDown() {
        cancelTimer();
        counting = false;
        setText(R.string.library_code_get);
        showState();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showState() {
        // Index 0 is the idle entry and 1 the counting one. An array too short for the index is
        // skipped.
        int index = counting ? 1 : 0;
        if (textColors != null && textColors.length > index) {
            setTextColor(textColors[index]);
        }
        if (bgIcons != null && bgIcons.length > index) {
            setBackgroundResource(bgIcons[index]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so that no tick or finish calls setText or the listener after the view
        // is detached.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public interface OnRequestCodeListener {
        /**
         * The button was tapped: check the input and send the code.
         */
        void onRequestCode(CountdownView view);

        /**
         * The code was checked: succeed tells whether it was right.
         */
        void onVerifyResult(boolean succeed, Object obj);

        /**
         * Sending failed with the request's what-code (e.g. 602: the number is not registered).
         */
        void onSendFailed(int code);
    }

    public interface OnCountDownListener {
        void onCountDown(String time);

        void onCountDownStart();

        void onCountDownFinish();
    }
}

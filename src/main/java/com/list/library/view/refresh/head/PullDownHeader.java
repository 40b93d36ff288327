/*
 * Pull-to-refresh header, 165dp tall, showing an arrow, a hint, a time line and a progress bar,
 * and hidden by a top padding of minus its height. onPull maps the finger offset to padding and
 * flips the arrow whenever the visible height crosses the 80dp trigger. On release,
 * isReadyToRefresh either starts a refresh, animating back so exactly the trigger height stays
 * visible, or animates fully closed. onRefreshComplete shows the done text, then a delayed handler
 * message springs the header shut. isRefreshing, handler, animateHeader and rotateArrow come from
 * RefreshHeader.
 */
package com.list.library.view.refresh.head;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.list.library.ResourceIds;

public class PullDownHeader extends RefreshHeader {
    //头部视图
    private View headerView;
    //文字信息
    private TextView messageText;
    //时间
    private TextView timeText;
    //进度条
    private ProgressBar progressBar;
    //方向icon
    private ImageView arrowView;
    //箭头已翻转
    private boolean arrowFlipped;
    //高度
    private int headerHeight;
    //触发高度
    private int triggerHeight;

    /**
     * Padding at the start of the current animation; onAnimationUpdate subtracts each animated
     * value from it.
     */
    private int startPaddingTop;

    /**
     * msg is shown in the hint text view and does not change afterwards.
     */
    public PullDownHeader(Context context, String msg) {
        super(context);
        initView(context, msg);
    }

    private void initView(Context context, String msg) {
        //转换高度
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                165, getContext().getResources().getDisplayMetrics());
        // Trigger is 80dp, less than the 165dp header, so a refresh can start before the header is
        // fully pulled.
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                80, getContext().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight);
        headerView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_refresh_header, null);
        addView(headerView, params);
        TextView hintTv = (TextView) findViewById(ResourceIds.ViewIds.refresh_hint_tv);
        hintTv.setText(msg);
        messageText = (TextView) findViewById(ResourceIds.ViewIds.refresh_msg_tv);
        timeText = (TextView) findViewById(ResourceIds.ViewIds.refresh_time_tv);
        progressBar = (ProgressBar) findViewById(ResourceIds.ViewIds.refresh_progressbar);
        arrowView = (ImageView) findViewById(ResourceIds.ViewIds.refresh_arrows_iv);
        // Only the arrow shows in the idle state; the progress bar appears once a refresh starts.
        progressBar.setVisibility(View.GONE);
        setPadding(0, headerHeight * -1, 0, 0);
        postInvalidate();
    }

    /**
     * 设置刷新类型
     *
     * @param refreshType 刷新样式,有刷新中,刷新完成,下拉可以样式
     */
    private void setRefresh(int refreshType) {
        switch (refreshType) {
            case 1:
                //更新中
                arrowView.clearAnimation();
                messageText.setText("刷新中...");
                arrowView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                //刷新完成
                messageText.setText("刷新完成");
                // Only the text changes; the progress bar stays visible until state 3.
                break;
            case 3:
                messageText.setText("下拉可以刷新");
                // Restores the idle look: progress bar hidden, arrow shown.
                progressBar.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPull(float offsetY) {
        // Clamps the offset to 0..headerHeight before turning it into padding.
        if (offsetY < 0) {
            offsetY = 0f;
        }
        if (offsetY > headerHeight) {
            offsetY = headerHeight;
        }
        //设置下拉高度
        setPadding(0, (int) (-(headerHeight - offsetY)), 0, 0);
        postInvalidate();
        //刷新中
        if (isRefreshing) {
            // While refreshing, the header still follows the finger but the arrow and text stay as
            // they are.
            return;
        }
        //可见高度
        int visibleHeight = getPaddingTop() + headerHeight;
        //高度大于有更新的高度
        if (visibleHeight >= triggerHeight) {
            //可以翻转
            if (!arrowFlipped) {
                // The flag makes the rotation run once per crossing of the trigger, not on every
                // move event.
                arrowFlipped = true;
                rotateArrow(arrowView, 0, 180, 200, true);
                messageText.setText("松开刷新");
            }
        }
        if (visibleHeight < triggerHeight) {
            //不能翻转
            if (arrowFlipped) {
                arrowFlipped = false;
                // Rotates back only if the arrow was flipped, mirroring the block above.
                rotateArrow(arrowView, 180, 0, 200, false);
                messageText.setText("下拉可以刷新");
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Handles the delayed message from onRefreshComplete: it clears refreshing, then animates
        // by the whole visible height so the header ends fully hidden.
        isRefreshing = false;
        int padding = Math.abs(getPaddingTop());
        int target = headerHeight - padding;
        animateHeaderTo(target);
    }

    /**
     * 开始动画
     *
     * @param toTop 拉伸长度
     */
    private void animateHeaderTo(int toTop) {
        // Must be set before animateHeader so onAnimationUpdate measures from the current padding.
        startPaddingTop = getPaddingTop();
        animateHeader(toTop, 200);
    }

    @Override
    public boolean isReadyToRefresh() {
        // Example at density 3 (header 495px, trigger 240px): visible 400 gives target 160,
        // padding moves from -95 to -255, and exactly 240px stays visible during the refresh.
        int padding = Math.abs(getPaddingTop());
        int target = headerHeight - padding;
        //是否可以在刷新
        boolean triggler = target >= triggerHeight;
        if (triggler) {
            //减去高度
            target -= triggerHeight;
        }
        //在刷新中,就不可以
        if (isRefreshing) {
            // A release during a refresh starts nothing new and reports false.
            triggler = false;
        }
        //不在刷新中&&可以刷新
        if (!isRefreshing && triggler) {
            // The flag is set before the animation starts, so onAnimationEnd leaves the partly
            // open header in place.
            isRefreshing = true;
            setRefresh(1);
        }
        //回弹
        animateHeaderTo(target);
        // true only when this release started a refresh; the list then calls onLoading(true).
        return triggler;
    }

    @Override
    public void onRefreshComplete() {
        // Ignored unless a refresh is running.
        if (!isRefreshing) {
            return;
        }
        //加载完成
        setRefresh(2);
        //延时回弹
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public int getVisiableHeight() {
        // 0 when hidden, headerHeight when fully pulled.
        return headerHeight + getPaddingTop();
    }

    /**
     * 动画结束
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        //刷新中-不调用
        if (isRefreshing) {
            // While refreshing, the animation only opens the header to the trigger height, so the
            // state is kept.
            return;
        }
        //恢复状态
        setPadding(0, -headerHeight, 0, 0);
        // Back to the idle look, after the padding has been reset to fully hidden.
        setRefresh(3);
        invalidate();
    }

    /**
     * 动画更新
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animated value v gives padding startPaddingTop - v, truncated to whole pixels.
        int paddingTop = (int) ((float) animation.getAnimatedValue());
        int target = startPaddingTop - paddingTop;
        if (target < -headerHeight) {
            // Never lets the header move above its fully hidden position.
            target = -headerHeight;
        }
        setPadding(0, target, 0, 0);
        postInvalidate();
    }


    /**
     * 设置下拉时间
     *
     * @param msg 信息
     */
    public void setMsgTime(String msg) {
        // Changes only the time line; nothing else is redrawn or moved.
        timeText.setText(msg);
    }
}

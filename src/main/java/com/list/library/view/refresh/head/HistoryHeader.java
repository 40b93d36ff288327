/*
 * Pull header for loading older messages, 60dp tall and hidden by a top padding of minus its
 * height. onPull turns the finger offset into padding and sets the hint text. isReadyToRefresh
 * runs on release and may start loading; because triggerHeight equals headerHeight, loading starts
 * only when the header is fully pulled out. onRefreshComplete shows the done text, and 500 ms
 * later a handler message springs the header back. When the animation ends, the header is reset to
 * its hidden state unless loading is still in progress. isRefreshing, handler and animateHeader
 * come from RefreshHeader.
 */
package com.list.library.view.refresh.head;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.list.library.ResourceIds;

/**
 * 下拉加载历史消息的头部
 */
public class HistoryHeader extends RefreshHeader {

    private View headerView;
    private TextView messageText;
    private ProgressBar progressBar;
    private int headerHeight;
    /**
     * Equal to headerHeight in this header.
     */
    private int triggerHeight;
    /**
     * Captured at the start of each animation; every animated value is subtracted from it.
     */
    private int startPaddingTop;

    public HistoryHeader(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onRefreshComplete() {
        // Does nothing while not loading, so the done text and the delayed spring-back are not
        // repeated.
        if (!isRefreshing) {
            return;
        }
        setRefresh(2);
        //回弹
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public int getVisiableHeight() {
        // 0 when fully hidden (padding -headerHeight) and headerHeight when fully shown (padding
        // 0).
        return headerHeight + getPaddingTop();
    }

    @Override
    public void onPull(float offsetY) {
        // Clamps the offset to 0..headerHeight. Example: header 180px and offset 90 give padding
        // -90, so half the header is shown.
        if (offsetY < 0) {
            offsetY = 0f;
        }
        if (offsetY > headerHeight) {
            offsetY = headerHeight;
        }
        setPadding(0, (int) (-(headerHeight - offsetY)), 0, 0);
        postInvalidate();
        // While loading, only the position follows the finger and the text stays unchanged.
        if (isRefreshing) {
            return;
        }
        int visibleHeight = getPaddingTop() + headerHeight;
        if (visibleHeight >= triggerHeight) {
            messageText.setText("松开加载消息");
        }
        if (visibleHeight < triggerHeight) {
            messageText.setText("下拉加载消息");
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Handles the delayed message: it clears loading, then animates by the full visible
        // height, which pushes the padding back to -headerHeight. Example: padding 0 and header
        // 180 give target 180.
        isRefreshing = false;
        int padding = Math.abs(getPaddingTop());
        int target = headerHeight - padding;
        animateHeaderTo(target);
    }

    /**
     * target starts as the visible height. If loading starts, the target is reduced by
     * triggerHeight so the header stays open; otherwise the whole visible height is animated away.
     * Example: visible 180 and trigger 180 give target 0, so the header holds its position while
     * loading.
     */
    @Override
    public boolean isReadyToRefresh() {
        int padding = Math.abs(getPaddingTop());
        int target = headerHeight - padding;
        //是否可以在刷新
        boolean triggler = target >= triggerHeight;
        if (triggler) {
            target -= triggerHeight;
        }
        if (isRefreshing) {
            triggler = false;
        }
        if (!isRefreshing && triggler) {
            isRefreshing = true;
            setRefresh(1);
        }
        animateHeaderTo(target);
        return triggler;
    }

    private void animateHeaderTo(int toTop) {
        // Must be captured before animateHeader starts, because onAnimationUpdate offsets from it.
        startPaddingTop = getPaddingTop();
        animateHeader(toTop, 200);
    }

    private void initView(Context context) {
        // Converts 60dp to pixels for the screen density.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                60, getContext().getResources().getDisplayMetrics());
        triggerHeight = headerHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight);
        headerView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_refresh_chat, null);
        addView(headerView, params);
        messageText = (TextView) findViewById(ResourceIds.ViewIds.chat_msg_tv);
        progressBar = (ProgressBar) findViewById(ResourceIds.ViewIds.chat_progressbar);
        messageText.setText("加载历史消息");
        // A negative top padding equal to the height hides the header above the list's first row.
        setPadding(0, headerHeight * -1, 0, 0);
        postInvalidate();
    }

    /**
     * 刷新中
     *
     * @param refreshType 刷新样式
     */
    private void setRefresh(int refreshType) {
        // 1 is loading, 2 is done, 3 is the idle pull hint; any other value leaves the views
        // unchanged.
        switch (refreshType) {
            case 1:
                //更新中
                messageText.setText("加载中...");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                messageText.setText("加载完成");
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                messageText.setText("下拉加载消息");
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * After a spring-back with no loading in progress, forces the fully hidden padding and the
     * idle text; while loading, the header is left where it is.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        //刷新中-不调用
        if (isRefreshing) {
            return;
        }
        //恢复状态
        setPadding(0, -headerHeight, 0, 0);
        setRefresh(3);
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator delivers a Float, which is unboxed and then truncated to whole pixels.
        int paddingTop = (int) ((float) animation.getAnimatedValue());
        int target = startPaddingTop - paddingTop;
        // Never lets the header move above its fully hidden position.
        if (target < -headerHeight) {
            target = -headerHeight;
        }
        setPadding(0, target, 0, 0);
        postInvalidate();
    }
}

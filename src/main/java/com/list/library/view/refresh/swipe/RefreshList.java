/*
 * Finds its SwipeRefreshLayout among its direct parents and caches it. setOpenRefresh hooks the
 * layout's pull to the inherited loadingListener. onRenovationComplete stops the layout's spinner
 * after the base list has done its own completion work.
 */
package com.list.library.view.refresh.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.list.library.view.LoadMoreListView;

/**
 * 下拉刷新、上拉加载的列表：放在SwipeRefreshLayout里，下拉通知onLoading(true)，滑到底部通知
 * onLoading(false)加载下一页
 */
public class RefreshList extends LoadMoreListView {

    private SwipeRefreshLayout swipeLayout;

    public RefreshList(Context context) {
        super(context);
    }

    public RefreshList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return the SwipeRefreshLayout the list sits in, or null when it has none
     */
    public SwipeRefreshLayout getSwipeLayout() {
        if (swipeLayout == null) {
            ViewParent parent = getParent();
            // Only a direct parent counts. While none is found, the lookup runs again on each
            // call.
            if (parent instanceof SwipeRefreshLayout) {
                swipeLayout = (SwipeRefreshLayout) parent;
            }
        }
        return swipeLayout;
    }

    /**
     * 打开下拉刷新；监听可以在之后设置
     */
    public void setOpenRefresh() {
        SwipeRefreshLayout layout = getSwipeLayout();
        if (layout == null) {
            return;
        }
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener is read at refresh time, so a listener set after setOpenRefresh is
                // still called.
                if (loadingListener != null) {
                    loadingListener.onLoading(true);
                }
            }
        });
    }

    /**
     * 刷新或加载完成：收起刷新圈和底部加载视图
     */
    @Override
    public void onRenovationComplete() {
        super.onRenovationComplete();
        // Uses the cached field, which is set once getSwipeLayout has found the layout. The
        // spinner is cleared only while it is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}

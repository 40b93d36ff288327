/*
 * ListView that adds a loading footer and calls LoadingListener.onLoading(false) when a scroll
 * state change happens while the last visible row is at or past the final item and load-more is
 * enabled. Its scroll listener records the last visible position on every scroll event. The footer
 * stays until loadMoreComplete or onRenovationComplete removes it, and while it is present
 * hasFootView blocks further triggers. Helper methods post a selection or a smooth scroll to the
 * message queue.
 */
package com.list.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.list.library.ResourceIds;
import com.list.library.listener.LoadingListener;

/**
 * 封装加载更多listview
 */
public class LoadMoreListView extends ListView {
    /**
     * Written in onScroll and read in onScrollStateChanged.
     */
    private int lastVisiblePosition;
    private View loading;
    //加载更多回调
    protected LoadingListener loadingListener;
    //可以加载更多
    private boolean isLoadMore = false;
    //有尾部视图
    private boolean hasFootView;

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置加载视图和滑动监听
     */
    private void init() {
        // Installs the class's own scroll listener; setting another scroll listener later replaces
        // it and stops load-more triggers.
        setLoadingMoreView(ResourceIds.LayoutIds.footer_loading_small);
        setOnScrollListener(new ScrollListener());
    }

    /**
     * 添加尾部视图
     */
    private void addFootView() {
        // hasFootView is set together with the add, so the trigger cannot fire again before
        // loadMoreComplete.
        hasFootView = true;
        addFooterView(loading);
    }

    /**
     * 加载完成
     */
    protected void loadMoreComplete() {
        // Does nothing when no footer is shown, so extra completion calls have no effect.
        if (!hasFootView) {
            return;
        }
        removeFooterView(loading);
        hasFootView = false;
    }

    /**
     * 刷新完成
     */
    public void onRenovationComplete() {
        // Subclasses override this to finish their own refresh as well.
        loadMoreComplete();
    }

    /**
     * 跳转到指定位置
     *
     * @param position 目标位置
     */
    public void postSetSelection(final int position) {
        // Posting runs the selection after messages already queued on the UI thread, for example
        // right after an adapter change.
        post(new Runnable() {
            @Override
            public void run() {
                setSelection(position);
            }
        });
    }

    /**
     * 平滑滚动
     *
     * @param position 目标位置
     */
    public void postSmoothScrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToPosition(position);
            }
        });
    }

    /**
     * 设置adapter时临时加上头部
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // A temporary header is added before super.setAdapter so the list sets up header and
        // footer support, which lets the footer be added and removed later.
        TextView headerView = new TextView(getContext());
        addHeaderView(headerView);
        super.setAdapter(adapter);
        removeHeaderView(headerView);
    }

    /**
     * 加载更多可用
     *
     * @param loadMore 是否可用
     */
    public void setLoadMore(boolean loadMore) {
        // Turning this off stops new triggers but does not remove a footer that is already shown.
        this.isLoadMore = loadMore;
    }

    /**
     * 设置加载更多视图
     *
     * @param resourceId 布局文件
     */
    public void setLoadingMoreView(int resourceId) {
        // The inflated view is used the next time the footer is added.
        loading = LayoutInflater.from(getContext()).inflate(resourceId, null);
    }

    /**
     * 加载更多监听
     *
     * @param loadingListener 加载更多监听器
     */
    public void setOnLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * listview滑动状态更新
     */
    class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // getCount includes header and footer rows. Example: count 20 and last visible 19
            // trigger on any scroll state change, including the start of a drag.
            if (lastVisiblePosition >= getCount() - 1 && isLoadMore && !hasFootView) {
                //最后可见的大于等于count,
                addFootView();
                //加载监听不为空
                if (loadingListener != null) {
                    // false marks a load-more request; RefreshCustomList passes true for a pull
                    // refresh.
                    loadingListener.onLoading(false);
                }
            }
        }

        /**
         * 获取最后可见Position
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastVisiblePosition = getLastVisiblePosition();
        }
    }

}

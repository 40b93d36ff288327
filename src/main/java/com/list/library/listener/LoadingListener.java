package com.list.library.listener;

/**
 * 列表加载监听：下拉刷新或滑到底部加载更多
 */
public interface LoadingListener {
    /**
     * @param isRefresh true 下拉刷新（从第一页重新加载），false 加载下一页
     */
    void onLoading(boolean isRefresh);
}

/*
 * Extends the load-more list with a pull header that is added as a list header. In
 * onInterceptTouchEvent, ACTION_DOWN records the start Y and clears pulling. In onTouchEvent,
 * ACTION_MOVE at the top of the list feeds a damped offset into the header's onPull, and ACTION_UP
 * or ACTION_CANCEL asks isReadyToRefresh, calling onLoading(true) when a refresh starts.
 * onRenovationComplete removes the load-more footer and then tells the header to finish. Until
 * createHeader has run, headerListener is null and pulls are ignored.
 */
package com.list.library.view.refresh.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.list.library.view.LoadMoreListView;

public class RefreshCustomList extends LoadMoreListView {
    //为true时不处理下拉刷新
    private boolean refreshEnabled;
    /**
     * Becomes true once a move is passed to the header, and stays true until the next ACTION_DOWN,
     * so the release is also kept from the list.
     */
    private boolean pulling;
    /**
     * Raw screen Y where the current pull is measured from; it moves with the finger while a pull
     * is not possible.
     */
    private float lastTouchY = -1;
    //头部
    private RefreshHeader headerView;
    /**
     * The header's callback, taken from the header when it is created.
     */
    private RefreshCallback headerListener;

    public RefreshCustomList(Context context) {
        super(context);
        initView(context);
    }

    public RefreshCustomList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshCustomList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
    }

    /**
     * 创建头部视图
     *
     * @param type 类型
     * @param hint 提示文字
     */
    public void createHeader(int type, String hint) {
        // Type 1 builds PullDownHeader with the hint, type 2 builds HistoryHeader; the header is
        // added as a list header row.
        switch (type) {
            case 1:
                headerView = new PullDownHeader(getContext(), hint);
                break;
            case 2:
                headerView = new HistoryHeader(getContext());
                break;
            default:
                break;
        }
        headerListener = headerView.getRenovationListener();
        addHeaderView(headerView);
    }

    /**
     * 添加头部
     *
     * @param type 添加类型
     */
    public void setHeadType(int type) {
        // Uses an empty hint, which only PullDownHeader shows.
        createHeader(type, "");
    }

    /**
     * 重新拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // onInterceptTouchEvent receives ACTION_DOWN before any row handles it, so every
                // gesture starts from a fresh Y and pulling is cleared.
                lastTouchY = ev.getRawY();
                //下拉状态
                pulling = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 完成刷新
     */
    @Override
    public void onRenovationComplete() {
        // The footer is removed first, then the header is told to finish its refresh.
        super.onRenovationComplete();
        if (headerListener == null) {
            return;
        }
        headerListener.onRefreshComplete();
    }

    /**
     * 重新加上刷新的操作
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不可以刷新
        if (refreshEnabled) {
            // true bypasses all pull handling, so the list scrolls as a plain load-more list.
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            //手指抬起
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a release, so an interrupted pull can still start a refresh.
            case MotionEvent.ACTION_CANCEL:
                //刷新事件
                if (headerListener != null && headerListener.isReadyToRefresh()) {
                    //加载监听回调
                    if (loadingListener != null) {
                        //通知刷新
                        loadingListener.onLoading(true);
                    }
                }
                break;
            // deltaY is the total distance from lastTouchY, not the change since the last event,
            // so onPull receives an absolute offset.
            case MotionEvent.ACTION_MOVE:
                //滑动位移
                float deltaY = ev.getRawY() - lastTouchY;
                //回调不为空
                if (headerListener != null) {
                    //列表在顶部,头部已拉出或向下滑动,且不在刷新中时下拉头部
                    if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0) && !headerView.isRefreshing()) {
                        // The 1.8 damping makes the header move slower than the finger. Example: a
                        // 180px drag opens the header by 100px.
                        headerListener.onPull(deltaY / 1.8f);
                        pulling = true;
                    } else {
                        //更新起始位置
                        lastTouchY = ev.getRawY();
                    }
                }
                break;
            default:
                break;
        }
        // While pulling, events are not passed to ListView, so the list does not scroll under the
        // header.
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * 设置刷新信息时间
     *
     * @param msg 时间
     */
    public void setMsgTime(String msg) {
        // Only PullDownHeader has a time line; other headers, or no header at all, ignore the
        // call.
        if (headerView == null) {
            return;
        }
        if (!(headerView instanceof PullDownHeader)) {
            return;
        }
        ((PullDownHeader) headerView).setMsgTime(msg);
    }

    /**
     * true turns pull-to-refresh off; see onTouchEvent.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * 刷新回调
     */
    public interface RefreshCallback {
        /**
         * Called on each move at the list top with the damped offset; the offset can be negative
         * when the header is already showing.
         */
        void onPull(float offsetY);

        /**
         * Called on release; returning true means a refresh just started, and the list then calls
         * onLoading(true).
         */
        boolean isReadyToRefresh();

        /**
         * Called from onRenovationComplete after the footer has been removed.
         */
        void onRefreshComplete();
    }
}

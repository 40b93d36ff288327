/*
 * Base RecyclerView adapter that orders adapter positions as header views, then the subclass's
 * children, then an optional load-more footer. Each region gets its own view type, so only
 * children reach onCreateHolder and onCreateData. A scroll listener fires
 * LoadingListener.onLoading(false) when the final row comes into view, then blocks further
 * requests until onRenovationComplete clears isLoadRuning. A parent or given SwipeRefreshLayout
 * fires onLoading(true) instead. Item clicks are attached during binding and reported with indices
 * that exclude headers.
 */
package com.list.library.adapter.recycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.list.library.ResourceIds;
import com.list.library.listener.LoadingListener;
import com.list.library.listener.OnItemClickListener;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<VH extends BaseHolder> extends RecyclerView.Adapter<VH> {

    //  VIEW_TYPE 预留MAX_INT -99, -1000,
    //预留足够的首尾位置
    final protected int VIEW_TYPE_TLOAD_MORE = -99;
    final protected int VIEW_TYPE_HEAD_VIEW = -1000; //View 起始值，
    //=50 数量限定
    protected ArrayList<View> headViews = new ArrayList<>();

    private LoadingListener onLoadingListener;
    /**
     * isLoadRuning is set when a load-more request fires and cleared by onRenovationComplete;
     * while it is set, scrolling sends no new request.
     */
    protected boolean isOnItemClick, isLoadRuning;
    protected RecyclerView recyclerView;

    private OnItemClickListener onItemClickListener;
    private boolean isAddScroll;
    private SwipeRefreshLayout swipeLayout;
    protected boolean isLoadMore; //打开底部加载

    BaseRecyclerAdapter() {
    }


    /**
     * Carries either a child index (itemClick true, sent to onItemViewClick) or a type plus an
     * extra value sent to onViewClick; extra stays 0 unless the two-int constructor is used.
     */
    public class ClickListener implements View.OnClickListener {

        //第一位
        private int type, extra;
        private boolean itemClick;

        public ClickListener(int type) {
            this.type = type;
        }

        public ClickListener(int type, int extra) {
            this.type = type;
            this.extra = extra;
        }

        public ClickListener(int type, boolean itemClick) {
            this.type = type;
            this.itemClick = itemClick;
        }

        @Override
        public void onClick(View v) {

            if (itemClick) {
                onItemViewClick(v, type);
            } else {
                onViewClick(v, type, extra);
            }

        }
    }

    /**
     * 添加滑动加载数据监听
     */
    class ScrollLoadListener extends RecyclerView.OnScrollListener {

        private LinearLayoutManager layoutManager;
        private RecyclerView.Adapter adapter;


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            if (!BaseRecyclerAdapter.this.isLoadMore) {
                return;
            }

            if (BaseRecyclerAdapter.this.isLoadRuning) { //加载中
                return;
            }

            Log.e("滑动中", "---：" + isLoadRuning);

            if (this.adapter == null) {
                this.adapter = recyclerView.getAdapter();
            }
            RecyclerView.LayoutManager layout = null;

            if (this.layoutManager == null) {
                layout = recyclerView.getLayoutManager();
            }

            if (this.layoutManager == null && layout == null) {
                return;
            }

            // The first scroll with a LinearLayoutManager only caches it and returns, so checking
            // starts with the next scroll event; any other layout manager leaves it null and
            // loading never fires.
            if (layout != null && layout instanceof LinearLayoutManager) {
                this.layoutManager = (LinearLayoutManager) layout;
                return;
            }



            if (this.layoutManager == null) {
                return;
            }

            int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition == 0) {
                recyclerView.setNestedScrollingEnabled(true);
            }
            // 计算lastVisibleItemPosition
            int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
            if (lastVisibleItemPosition == getItemCount() && onLoadingListener != null) {
                isLoadRuning = true;
                // Nested scrolling stays off while loading and is turned back on once the first
                // item is visible again.
                recyclerView.setNestedScrollingEnabled(false);
                onLoadingListener.onLoading(false);
            }

        }


    }

    /**
     * 刷新监听
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            if (onLoadingListener != null) {
                onLoadingListener.onLoading(true);
            }
        }
    }

    public void addHeaderView(View view) {

        //限定 =50
        if (headViews.size() == 50) {
            return;
        }

        if (view == null) {
            return;
        }

        if (headViews.contains(view)) {
            return;
        }
        headViews.add(view);
        notifyDataSetChanged();


    }

    /**
     * @return Child count excluding headViews and progress bar for loading
     */
    protected abstract int getChildCount();

    protected int getChildViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * @return Header View count
     */
    public int getHeaderViewCount() {
        return headViews.size();
    }

    @Override
    public int getItemCount() {
        // Example: 10 children, 2 headers and isLoadMore give 13.
        int count = getChildCount();

        if (isLoadMore) {
            count++;
        }

        //Header View count
        count += getHeaderViewCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int ViewType;

        if (position < headViews.size()) {
            //-1999  int  上限值
            ViewType = VIEW_TYPE_HEAD_VIEW + -(position);
            return ViewType;
        }

        // The position just after the last child is the footer.
        if (position == (getChildCount() + headViews.size())) { // 比最后一个还大1.说明是上拉刷新的布局
            ViewType = VIEW_TYPE_TLOAD_MORE;
        } else {
            // Children get the subclass's type for their header-free index; those types must not
            // collide with -99 or with values at or below -1000.
            ViewType = getChildViewType(position - headViews.size());
        }

        return ViewType;
    }

    /**
     * 加载文本
     */
    protected int getMoreLayoutId() {
        return ResourceIds.LayoutIds.footer_loading_small;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Header and footer views already hold their content, so they are not bound.
        if (position < headViews.size()) { //顶部View
            return;
        }

        //创建View底部
        if (position == (getChildCount() + headViews.size())) {
            return;
        }

        int index = position - headViews.size();
        onCreateData(holder, index);
        //是否点击

        if (!isOnItemClick) {
            return;
        }

        View childView = holder.itemView;
        // Set on every bind so a recycled view reports its current index, which excludes headers.
        childView.setOnClickListener(new ClickListener(index, true));
    }

    public void onCleanHighlight() {
        //避免闪烁
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // The cast requires the item animator to be a SimpleItemAnimator; with change animations
        // off, a rebound row is not cross-faded.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * 创建Adapter数据
     *
     * @param index  不含切头index
     */
    protected abstract void onCreateData(VH holder, int index);


    /**
     * 创建Adapter，该函数返回的VH不能为空
     */
    protected abstract VH onCreateHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = null;

        if (viewType <= VIEW_TYPE_HEAD_VIEW) {

            //创建View顶部
            int index = VIEW_TYPE_HEAD_VIEW + -(viewType);

            if (viewType < headViews.size()) {
                View view = headViews.get(index);
                holder = (VH) new BaseHolder(view);
                return holder;
            }
        }

        if (viewType == VIEW_TYPE_TLOAD_MORE) { //更新进度条
            Context context = parent.getContext();
            int layoutId = getMoreLayoutId();
            LayoutInflater inflater = LayoutInflater.from(context);
            // The footer is inflated from getMoreLayoutId without attaching it to parent, as
            // RecyclerView requires for item views.
            View itemView = inflater.inflate(layoutId, parent, false);
            holder = (VH) new BaseHolder(itemView);
            return holder;
        }

        // Every other type is a child; subclasses must return a non-null holder.
        holder = onCreateHolder(parent, viewType);
        return holder;
    }


    /**
     * 点击item事件
     */
    public void onItemViewClick(View view, int index) {
        if (onItemClickListener == null) {
            return;
        }

        onItemClickListener.onItemClickListener(view, index);
    }

    public void onRenovationComplete() {
        // Must be called after each load finishes, otherwise isLoadRuning stays true and load-more
        // never fires again; it also stops the refresh spinner.
        isLoadRuning = false;

        //刷新
        if (swipeLayout != null) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }

        Log.e("刷新完成", "---：" + isLoadRuning);
    }


    public void onViewClick(View view, int index, int extraIndex) {
    }

    public void removeHeaderIndex(int index) {
        // Indices at or beyond the header count are ignored.
        if (index >= headViews.size()) {
            return;
        }

        headViews.remove(index);
        notifyDataSetChanged();

    }

    public void removeHeaderView(View view) {
        if (!headViews.contains(view)) {
            return;
        }

        headViews.remove(view);
        notifyDataSetChanged();
    }

    /**
     * 设置自动加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // Adds or drops the footer row, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * 条目单击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        isOnItemClick = true;

        this.onItemClickListener = onItemClickListener;
        // Rebinds every row so onBindViewHolder attaches the click listener.
        this.notifyDataSetChanged();
    }

    /**
     * 设置是否可以点击
     */
    public void setOnItemClickListener(boolean isOnClick) {
        // Only rows bound after this call are affected, since nothing is refreshed here.
        isOnItemClick = isOnClick;
    }

    /**
     * 底部加载更多监听
     */
    public void setOnLoadingListener(LoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    /**
     * 打开自动刷新及不带刷新，兼容性比较好
     */
    public void setOpenRefresh() {
        RecyclerView.OnScrollListener scrollListener;

        // isAddScroll makes sure only one ScrollLoadListener is added across both setOpenRefresh
        // overloads; recyclerView must already be set.
        if (!isAddScroll) {
            scrollListener = new ScrollLoadListener();
            recyclerView.addOnScrollListener(scrollListener);
            isAddScroll = true;
        }

        if (swipeLayout != null) {
            return;
        }

        Object object = recyclerView.getParent();

        if (object == null) {
            return;
        }

        // Refresh is hooked only when the RecyclerView's direct parent is a SwipeRefreshLayout.
        if (object instanceof SwipeRefreshLayout) {
            swipeLayout = (SwipeRefreshLayout) object;
            SwipeRefreshLayout.OnRefreshListener swipeListener = new RefreshListener();
            swipeLayout.setOnRefreshListener(swipeListener);

        }

    }

    public void setOpenRefresh(SwipeRefreshLayout swipeLayout) {
        RecyclerView.OnScrollListener scrollListener;

        // A layout that is already stored is kept and the argument is ignored.
        if (this.swipeLayout == null) {
            this.swipeLayout = swipeLayout;
            SwipeRefreshLayout.OnRefreshListener swipeListener = new RefreshListener();
            this.swipeLayout.setOnRefreshListener(swipeListener);

        }

        if (!isAddScroll) {
            scrollListener = new ScrollLoadListener();
            recyclerView.addOnScrollListener(scrollListener);
            isAddScroll = true;
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 设置Type类型，1为线性
     * 在RecyclerView初始化之后调用才能生效
     */
    public void setRecyclerViewType(Context mContext, int type) {
        // Only type 1 is handled; other values change nothing.
        if (type == 1) { //线性
            LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManage);
            recyclerView.setHasFixedSize(true);
            return;
        }

    }
}

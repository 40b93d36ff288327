/*
 * Builds a ViewPager page lazily: the first getView runs the subclass hooks onViewCreated and
 * onInitData, then returns the content either alone or wrapped in a FrameLayout with the loading
 * view on top, and keeps that result for later calls. The loading view's state is driven by
 * loadingSucceed, loadingEmptyClick, loadingFailed and loadingRest. Its reset taps come back
 * through ResetListener, which either restarts loading and calls doRequest or hands the tag to
 * onLoadingClick. The loading layout and its height must be set before the first getView, because
 * the view is built only once.
 */
package com.library.baseui.pages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.baseui.view.loading.LoadingCallbacks;
import com.library.baseui.view.loading.LoadingLayout;

/**
 * A page of a ViewPager. Its view is built on the first getView: onViewCreated sets the content,
 * onInitData loads, and the loading view (if any) is laid over the content.
 */
public abstract class BaseViewPage {

    protected Context context;
    /**
     * The content set with setContentView.
     */
    protected View rootView;
    /**
     * Null when the page has no loading state; every loading method then does nothing.
     */
    protected LoadingLayout loadingView;
    /**
     * The view handed to the pager, built once by getView and returned on every later call.
     */
    private View view;
    /**
     * Read only while getView builds the frame, so a change after the first getView has no effect.
     */
    private int loadingViewHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public BaseViewPage(Context context) {
        this(context, false);
    }

    /**
     * @param isLoading true gives the page a loading view, in the loading state
     */
    public BaseViewPage(Context context, boolean isLoading) {
        this.context = context;
        if (isLoading) {
            // setLoadingLayout calls getLoadingImg here, inside the base constructor, so an
            // override runs before the subclass's own field initializers.
            setLoadingLayout(new LoadingLayout(context));
        }
    }

    public View getView() {
        if (view != null) {
            return view;
        }
        // Both hooks run before the content is checked, so onInitData may already call the loading
        // methods; a page that sets no content gets an empty FrameLayout.
        onViewCreated();
        onInitData();
        if (rootView == null) {
            rootView = new FrameLayout(context);
        }
        // A loading view that already has a parent sits in the page's own layout, so the content
        // is returned unwrapped.
        if (loadingView == null || loadingView.getParent() != null) {
            view = rootView;
            return view;
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second so it draws over the content; its height is loadingViewHeight, match-parent
        // unless set.
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                loadingViewHeight));
        view = frame;
        return view;
    }

    protected void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout root's own params are not applied; getView gives
        // it match-parent params only when it wraps it.
        rootView = LayoutInflater.from(context).inflate(layoutResID, null);
    }

    protected void setContentView(View view) {
        rootView = view;
    }

    protected View findViewById(int id) {
        // Needs the content set first; before setContentView rootView is null and this throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    /**
     * Uses a loading view of the page's own layout instead of one laid over it.
     */
    protected void setLoadingLayout(LoadingLayout loadingLayout) {
        loadingView = loadingLayout;
        int[] images = getLoadingImg();
        if (images != null) {
            // Expects at least three ids, in the order fixed, turning, failed.
            loadingView.setLoadingImages(context, images[0], images[1], images[2]);
        }
        loadingView.setOnResetLoagding(new ResetListener());
        // A new loading view starts in the loading state at once.
        loadingView.startLoading();
    }

    /**
     * @param height the loading view's height in pixels, instead of the page's
     */
    protected void setLoadingViewHeight(int height) {
        loadingViewHeight = height;
    }

    /**
     * 重写：加载图片 {固定图, 转动图, 失败图}
     */
    protected int[] getLoadingImg() {
        return null;
    }

    /**
     * 重写：设置视图
     */
    protected void onViewCreated() {
    }

    /**
     * 重写：视图建好后初始化数据
     */
    public void onInitData() {
    }

    /**
     * 重写：请求数据
     */
    public void doRequest() {
    }

    /**
     * 重写：页面被选中等操作
     */
    public void onOption(int type) {
    }

    /**
     * 重写：宿主传来的数据
     */
    public void onData(String... values) {
    }

    public void onResume() {
    }

    public void onDestory() {
    }

    /**
     * 重写：点击了带标记的空数据页；默认重新加载
     */
    protected void onLoadingClick(int mode) {
        // Default reload: shows the loading state again, then asks the subclass for data.
        loadingRest();
        doRequest();
    }

    protected void loadingSucceed() {
        if (loadingView != null) {
            loadingView.loadingSucceed();
        }
    }

    /**
     * @param isPage true makes a tap on the empty view call onLoadingClick(1)
     */
    public void loadingSucceed(boolean isEmpty, int imgId, String msg, boolean isPage) {
        // true maps to mode 1, false to mode 0.
        loadingSucceed(isEmpty, imgId, msg, isPage ? 1 : 0);
    }

    /**
     * @param mode handed to onLoadingClick when the empty view is tapped; 0 ignores taps
     */
    protected void loadingSucceed(boolean isEmpty, int imgId, String msg, int mode) {
        if (!isEmpty) {
            loadingSucceed();
            return;
        }
        loadingEmptyClick(imgId, msg, mode);
    }

    /**
     * 空数据页
     */
    protected void loadingEmptyClick(int imgId, String msg, int mode) {
        if (loadingView != null) {
            loadingView.showEmpty(imgId, msg, mode);
        }
    }

    protected void loadingFailed() {
        if (loadingView != null) {
            loadingView.showFailure();
        }
    }

    protected void loadingRest() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    class ResetListener implements LoadingCallbacks.OnResetListener {
        @Override
        public void onReset(int resetTag) {
            // A failure view always reloads; any other tag goes to onLoadingClick, whose default
            // also reloads.
            if (resetTag == LoadingLayout.TAG_FAILURE) {
                loadingRest();
                doRequest();
                return;
            }
            onLoadingClick(resetTag);
        }
    }
}

/*
 * Every setContentView overload funnels into the four-argument one. That method wraps the page in
 * a RelativeLayout, optionally adds a title bar above it and a LoadingLayout over the content,
 * installs the result, and then calls contentView and initView in that order. Subclasses override
 * doRequest to load data and report the outcome with loadingSucceed or loadingFailed. Tapping the
 * failure view returns to loading and calls doRequest again. The loading helpers do nothing on
 * pages built without a loading view, and the bar helpers do nothing on pages without a bar.
 */
package com.library.baseui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.library.baseui.view.loading.LoadingCallbacks;
import com.library.baseui.view.loading.LoadingLayout;

/**
 * Activity whose content sits in a main RelativeLayout under an optional title bar (barView),
 * with an optional loading view over the content that shows loading, failure and empty states.
 */
public class BaseCompatBarActivity extends BaseCompatActivity {

    /**
     * The bar layout given to setContentView; null when the page has no bar.
     */
    protected View barView;
    private LoadingLayout loadingView;

    @Override
    public void setContentView(int layoutResID) {
        // The plain overrides build the page without a bar and without loading, so pages using the
        // standard calls get neither.
        setContentView(layoutResID, false);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, false);
    }

    /**
     * @param isLoading true lays the loading view over the content, in the loading state
     */
    protected void setContentView(int layoutResID, boolean isLoading) {
        setContentView(layoutResID, 0, isLoading);
    }

    protected void setContentView(View view, boolean isLoading) {
        setContentView(view, 0, isLoading);
    }

    protected void setContentView(int layoutResID, int barLayoutId, boolean isLoading) {
        // The content is inflated with a null parent, so its root layout parameters are dropped;
        // contentParams later makes it fill the space.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view, barLayoutId, isLoading);
    }

    /**
     * Builds the main view (bar on top when barLayoutId is not 0, content below it, loading view
     * over the content), then calls contentView and initView.
     */
    protected void setContentView(View view, int barLayoutId, boolean isLoading) {
        RelativeLayout mainView = new RelativeLayout(this);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (barLayoutId != 0) {
            barView = LayoutInflater.from(this).inflate(barLayoutId, mainView, false);
            // The BELOW rule needs a real id, so a bar layout without one gets a generated id.
            if (barView.getId() == View.NO_ID) {
                barView.setId(View.generateViewId());
            }
            mainView.addView(barView);
            // The content starts under the bar instead of behind it.
            contentParams.addRule(RelativeLayout.BELOW, barView.getId());
        }
        mainView.addView(view, contentParams);
        if (isLoading) {
            loadingView = new LoadingLayout(this);
            int[] images = getLoadingImg();
            if (images != null) {
                // The array must hold at least three ids, in the order fixed image, rotating
                // image, failure image.
                loadingView.setLoadingImages(this, images[0], images[1], images[2]);
            }
            loadingView.setOnResetLoagding(new ResetListener());
            // A copy of the content parameters, so the loading view covers exactly the content
            // area and never the bar.
            mainView.addView(loadingView, new RelativeLayout.LayoutParams(contentParams));
            // The page shows loading until loadingSucceed or loadingFailed is called.
            loadingView.startLoading();
        }
        // The hooks run after the view is installed, so findViewById works inside them.
        super.setContentView(mainView);
        contentView(mainView);
        initView();
    }

    /**
     * 重写：主视图建好后调用
     */
    protected void contentView(RelativeLayout mainView) {
    }

    /**
     * 重写：初始化标题栏等视图，在contentView之后调用
     */
    protected void initView() {
    }

    /**
     * 重写：加载图片 {固定图, 转动图, 失败图}
     */
    protected int[] getLoadingImg() {
        return null;
    }

    /**
     * 重写：请求数据；点击失败页后重新调用
     */
    protected void doRequest() {
    }

    protected void barViewShow() {
        if (barView != null) {
            barView.setVisibility(View.VISIBLE);
        }
    }

    protected void barViewGone() {
        if (barView != null) {
            barView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载成功
     */
    protected void loadingSucceed() {
        if (loadingView != null) {
            loadingView.loadingSucceed();
        }
    }

    /**
     * @param isEmpty  false hides the loading view; true shows the empty image and message
     * @param isReload true makes a tap on the empty view load again
     */
    protected void loadingSucceed(boolean isEmpty, int imgId, String msg, boolean isReload) {
        // A result that is not empty is simply a success and hides the loading view.
        if (!isEmpty) {
            loadingSucceed();
            return;
        }
        if (loadingView != null) {
            loadingView.showEmpty(imgId, msg, isReload ? 1 : 0);
        }
    }

    /**
     * 加载失败：点击后重新加载
     */
    protected void loadingFailed() {
        if (loadingView != null) {
            loadingView.showFailure();
        }
    }

    /**
     * 回到加载中
     */
    protected void loadingRest() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    /**
     * Registered on the loading view. Every reset tag is handled the same way: back to loading,
     * then request again.
     */
    class ResetListener implements LoadingCallbacks.OnResetListener {
        @Override
        public void onReset(int resetTag) {
            // Loading is shown before doRequest, so a failure reported synchronously inside
            // doRequest is not overwritten.
            loadingRest();
            doRequest();
        }
    }
}

/*
 * Extends WebView with a collapsible header view above the page, a progress bar, and a host
 * callback that handles redirects, request interception, titles, file choosing, image long-presses
 * and page completion. Touches on the header, or drags on the page while it is scrolled to the
 * top, slide the header by changing its top padding between minus its height and zero. The clients
 * installed in init share state: pageLoading, true between page start and finish, decides which
 * progress values reach the bar. Progress of 50 or more and each page finish re-check header
 * visibility against back history. The progress view, header and callback are optional, and each
 * is skipped when unset.
 */
package modulebase.ui.view.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import modulebase.util.Logger;

public class WebViewFly extends WebView {
    /**
     * Raw screen Y of the previous touch, shared by the header's listener and onTouchEvent, so
     * each move is measured from the last seen position.
     */
    private int lastTouchY = 0;

    /**
     * Header height, read lazily on touch because it is 0 before layout; while it stays 0 the
     * header counts as collapsed and drags go to the page.
     */
    private int headHeight;
    private View headView;//头部视图
    /**
     * True when the header was already GONE when set or when a load began; updateHeadVisibility
     * then leaves the header alone.
     */
    private boolean headGone;
    private ProgressView progressView;
    private UiHandler uiHandler = new UiHandler();
    /**
     * Set in onPageStarted and cleared in onPageFinished; goBack and onProgressChanged read it.
     */
    private boolean pageLoading;
    /**
     * Pending chooser callback, stored by onShowFileChooser and consumed once by setWebData; the
     * raw type lets setWebData deliver either a Uri array or a single Uri.
     */
    private ValueCallback fileCallback;
    /**
     * Filled with the finished page's URL the first time a page finishes while it is still empty.
     */
    private String pageTitle;
    private WebViewCallback webClient;

    public WebViewFly(Context context) {
        // The caller's context is passed to both the WebView and init.
        super(context);
        init(context);
    }

    public WebViewFly(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("NewApi")
    public WebViewFly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this after super, so every instance routes page, chrome and
     * long-press events through the inner classes below.
     */
    public void init(Context context) {
        setWebViewClient(new WebClientImpl());
        setWebChromeClient(new ChromeClientImpl());
        setOnLongClickListener(new LongClickListener());
    }

    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
    }


    /**
     * Records whether the header starts GONE and attaches a listener so dragging the header itself
     * always moves it, whatever the page's scroll position.
     */
    public void setWebViewHead(View head) {
        if (head == null) {
            return;
        }
        headView = head;
        headGone = headView.getVisibility() == View.GONE;
        headView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//头部的触摸监听
                if (headHeight == 0) {//获取到头部的高度
                    headHeight = headView.getHeight();
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下的时候拿到角标
                        lastTouchY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float top = event.getRawY();
                        // Delta since the previous event: moving from raw Y 300 to 280 gives -20,
                        // which moveHead adds to the padding to slide the header up.
                        int det = (int) (top - lastTouchY);
                        lastTouchY = (int) top;
                        moveHead(det);
                        break;
                }
                // Consuming the DOWN is what keeps the header receiving the MOVE events that
                // follow it.
                return true;
            }
        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {//重写webView的事件 顶部下移之后判断

        //没有头部视图隐藏了直接上浮动作
        if (isHeadCollapsed()) {
            return super.onTouchEvent(event);
        }
        //顶部距离
        int top = headView.getPaddingTop();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                // DOWN still falls through to super so the page can track the gesture and handle
                // clicks.
                lastTouchY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                float nowTop = event.getRawY();
                int det = (int) (nowTop - lastTouchY);//判断y轴的位移
                lastTouchY = (int) nowTop;
                //向上滑动　如果到头了　滑动距离为负
                int sY = getScrollY();
                // Header fully hidden, page at its top and finger moving up: the page handles the
                // drag as a normal scroll.
                if (sY == 0 && -top == headHeight && det < 0) {
                    return super.onTouchEvent(event);
                }

                //网页已有滚动距离
                if (sY > 0) {
                    return super.onTouchEvent(event);
                }

                // Here the page is at its top and the header can still move, so the drag resizes
                // the header and is consumed, which keeps the page from scrolling.
                moveHead(det);
                return true;
        }
        //true头部所有点击失效
        //super.onTouchEvent(event)默认点击包含着跳转的点击
        return super.onTouchEvent(event);
    }

    /**
     * Returns true when there is no header to drag: none set, set to GONE, or not yet laid out
     * with height 0. It also caches the height on first measurement.
     */
    private boolean isHeadCollapsed() {
        if (headView == null || headView.getVisibility() == View.GONE) {
            return true;
        }
        if (headHeight == 0) {
            headHeight = headView.getHeight();
        }
        return headHeight == 0;
    }

    /**
     * Clamps the new padding to the range from -headHeight to 0. With height 120 and padding -100,
     * a det of -50 gives -150, clamped to -120 (fully hidden); a det of +130 gives 30, clamped to
     * 0.
     */
    private void moveHead(int det) {//头部隐藏显示的方法
        int t = headView.getPaddingTop();//头部的上边距
        t = t + det;//上边距加上 角标的位移量
        if (t < -headHeight) {//小于头部高度取头部高度
            t = -headHeight;
        }
        if (t > 0) {//上边距大于0 取0
            t = 0;
        }
        // Left, right and bottom padding are set to 0 along with the top.
        headView.setPadding(0, t, 0, 0);//设置上边距
    }


    /**
     * Re-reads whether the header is GONE before each load, so a header hidden at that moment
     * stays out of this page's visibility updates.
     */
    @Override
    public void loadUrl(String url) {
        if (headView != null) {
            headGone = headView.getVisibility() == View.GONE;
        }
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (headView != null) {
            headGone = headView.getVisibility() == View.GONE;
        }
        // Same header-state refresh as loadUrl before loading inline content.
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void goBack() {
        // If a page is still loading, the load is stopped and the bar is set to 1, so it shows
        // again from nearly empty while the previous page loads.
        if (pageLoading) {
            stopLoading();
        }
        if (pageLoading && progressView != null) {
            progressView.setProgress(1);
        }
        super.goBack();
    }

    /**
     * Delivers the result of a file chooser to the pending callback. A null intent cancels the
     * selection and clears the callback. After a result is delivered, the callback is cleared.
     */
    public void setWebData(Intent data) {
        if (fileCallback == null) {
            return;
        }
        if (data == null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
            return;
        }
        Uri realUri = data.getData();
        // API levels above 18 get an array holding the one chosen Uri, matching the Uri[] callback
        // from onShowFileChooser; older levels get the Uri itself.
        if (Build.VERSION.SDK_INT > 18) {
            fileCallback.onReceiveValue(new Uri[]{realUri});
        } else {
            fileCallback.onReceiveValue(realUri);
        }
        fileCallback = null;
    }

    /**
     * Created with the looper of the thread that constructs this view, so header changes requested
     * from onProgressChanged run on that thread; the message contents are ignored.
     */
    class UiHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            logEvent("UiHandler", "-----------------");
            updateHeadVisibility();
        }
    }

    class WebClientImpl extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        //所有的重定向都先经过此函数
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Without a host callback this returns false, so the WebView loads the URL itself;
            // otherwise the host decides.
            if (webClient == null) {
                return false;
            }
            logEvent("-----重定向---------", "url：" + getUrl() + " url:" + url);
            return webClient.shouldOverrideUrl(url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            if (webClient == null) {
                return super.shouldInterceptRequest(view, url);
            }
            // This string-only hook passes a null request, so the host's interceptRequest must
            // accept null for it.
            return webClient.interceptRequest(view, null, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (webClient == null) {
                return super.shouldInterceptRequest(view, request);
            }
            if (request == null) {
                return super.shouldInterceptRequest(view, request);
            }
            Uri url = request.getUrl();
            if (url == null) {
                return super.shouldInterceptRequest(view, request);
            }
            // Only GET requests with a URL reach the host; POST and other methods fall back to
            // default loading.
            if (!request.getMethod().equalsIgnoreCase("get")) {
                return super.shouldInterceptRequest(view, request);
            }
            String path = url.toString();
            return webClient.interceptRequest(view, request, path);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (webClient == null) {
                super.onLoadResource(view, url);
                return;
            }
            // With a host set, its handler replaces the default handling rather than adding to it.
            webClient.onResourceLoad(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageLoading = true;
            logEvent("-----开始---------", "url：" + view.getUrl() + " s:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            Logger.logError("-----结束---------", "url：" + view.getUrl() + " s:" + s);
            // The host is notified before pageLoading is cleared and the bar is hidden.
            if (webClient != null) {
                webClient.onPageFinished(view, s);
            }
            pageLoading = false;
            if (progressView != null) {
                // Setting 100 hides the bar, since ProgressView.setProgress treats 100 as
                // finished.
                progressView.setProgress(100);
            }
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = s;
            }
            Logger.logError("onPageFinished", "-----------------");
            updateHeadVisibility();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String s) {
            // On a load error the page is replaced with a blank one. Because the view is this
            // class, that load also goes through the overridden loadUrl.
            view.loadUrl("about:blank");
            super.onReceivedError(view, errorCode, description, s);
        }
    }

    class ChromeClientImpl extends WebChromeClient {

        //监听网页包含的网页的进度改变就会调用
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            logEvent("onProgressChanged", "进度" + newProgress + " url:" + view.getUrl());
            super.onProgressChanged(view, newProgress);
            // From 50 upward, every progress report posts a message so the header is re-checked on
            // the handler's thread.
            if (newProgress >= 50) {
                uiHandler.sendEmptyMessage(1);
            }
            if (progressView == null) {
                return;
            }

            // While a page is still loading, a report of 100 is skipped because onPageFinished
            // sets 100 itself. Reports of 30, 60 and 100 before the page finishes show 30 and 60
            // only; repeated equal values are skipped to avoid redraws.
            if (pageLoading && newProgress == 100) {
                return;
            }
            if (progressView.getProgress() == newProgress) {
                return;
            }
            progressView.setProgress(newProgress);

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (webClient != null) {
                webClient.onTitleReceived(title);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadfile, FileChooserParams fileChooserParams) {

            // The callback is stored before the host is asked, so setWebData can deliver the
            // result later. With no host, returning true still claims the chooser, leaving the
            // callback pending until setWebData runs.
            fileCallback = uploadfile;
            if (webClient != null) {
                return webClient.onFileChooser(webView, uploadfile, fileChooserParams);
            }
            return true;
        }
    }

    class LongClickListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            if (webClient == null) {
                return false;
            }
            // Only image and image-link hits pass their URL from getExtra to the host; returning
            // false in every case lets default long-press handling continue.
            WebView.HitTestResult result = getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = result.getExtra();
                // 获取图片
                webClient.onLongPress(url);
            }
            return false;
        }
    }

    public void setOnWebClient(WebViewCallback webClient) {
        this.webClient = webClient;
    }

    /**
     * Host hooks, each called only when a callback has been set through setOnWebClient.
     */
    public interface WebViewCallback {
        boolean onFileChooser(WebView webView, ValueCallback<Uri[]> uploadfile, WebChromeClient.FileChooserParams fileChooserParams);

        void onTitleReceived(String title);

        void onResourceLoad(WebView view, String path);

        void onPageFinished(WebView webView, String url);

        void onLongPress(String url);

        boolean shouldOverrideUrl(String url);

        WebResourceResponse interceptRequest(WebView view, WebResourceRequest request, String path);

    }

    /**
     * Shows the header while there is no back history and hides it once the page can go back,
     * unless headGone was recorded when the load began. It is called after progress reaches 50 and
     * when a page finishes, so following a link hides the header and returning to the first page
     * shows it again.
     */
    private void updateHeadVisibility() {
        if (headGone) {
            return;
        }
        boolean backEnable = canGoBack();
        WebBackForwardList forwardList = copyBackForwardList();
        int count = forwardList.getSize();
        if (headView == null) {
            return;
        }
        if (backEnable) {
            headView.setVisibility(View.GONE);
        }
        if (!backEnable) {
            headView.setVisibility(View.VISIBLE);
        }
    }

    //调试日志，当前不输出
    private void logEvent(String tag, String msg) {
    }
}

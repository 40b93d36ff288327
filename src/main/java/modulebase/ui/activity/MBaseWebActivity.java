/*
 * Base activity that configures a WebViewFly, relays its callbacks to overridable hooks, and
 * offers helpers to load a URL or HTML, run a page's callJS function and expose a Java object to
 * page script. Subclasses pass their view to setWebView, which must happen before any loading or
 * back-key use, because those methods use the field directly. WebEventListener forwards
 * page-finished, resource and URL-override events to the protected hooks, turns a long-pressed
 * base64 image into a Bitmap for onBitmap, and starts a gallery pick whose result onActivityResult
 * hands back to the view.
 */
package modulebase.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.web.WebViewFly;
import modulebase.util.Logger;
import modulebase.image.BitmapUtils;

public class MBaseWebActivity extends MBaseNormalBar {

    private static final int REQUEST_CODE_PICK_PHOTO = 12;
    private WebViewFly webView;
    protected MBaseWebActivity webActivity = this;

    @Override
    public void onBackPressed() {
        // System back walks the page history first and closes the activity only when there is
        // none; the bar's back button in onBackBar finishes directly instead.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onBackBar() {//返回
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The null check covers subclasses that never called setWebView.
            webView.stopLoading();
            webView.destroy();
            webView.clearCache(true);
            webView.clearHistory();
        }
        super.onDestroy();
    }

    //***************************设置一些Webview***********************
    protected void setWebView(WebViewFly webView) {
        // A null view is ignored, and the field keeps whatever it held before.
        if (webView == null) {
            return;
        }
        this.webView = webView;
        setSetting();
        setBarBack();
    }

    /**
     * 设置web
     */
    protected void setSetting() {
        WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setting.setMediaPlaybackRequiresUserGesture(false);
        }
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        // Cache limit of 8 * 1024 * 1024 = 8,388,608 bytes.
        setting.setAppCacheMaxSize(8 * 1024 * 1024);
        setting.setAllowFileAccess(true);
        setting.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());//设置webview缓存路径
        setting.setDomStorageEnabled(true);// 设置本地设置H5存本地

        setting.setSavePassword(false);//防止密码泄露
        // Overrides the setAllowFileAccess(true) above; the later call is the one that takes
        // effect.
        setting.setAllowFileAccess(false);

        // Removes these named script bridges so page script cannot reach them; the only object
        // this class adds is the one given to onJsCallAanroid.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setOnWebClient(new WebEventListener());
    }

    class WebEventListener implements WebViewFly.WebViewCallback {

        @Override
        public void onTitleReceived(String data) {
        }

        @Override
        public void onResourceLoad(WebView view, String url) {
            Logger.logError("");
            webActivity.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webActivity.onPageFinished(view, url);
        }

        @Override
        public boolean onFileChooser(WebView webView, ValueCallback<Uri[]> fileBackData, WebChromeClient.FileChooserParams fileChooserParams) {
            // The fileBackData callback and fileChooserParams are not used here; the picked image
            // returns through onActivityResult under REQUEST_CODE_PICK_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
            return true;//系统不处理，正常走设定逻辑
        }

        @Override
        public void onLongPress(String base64) {
            Logger.logError("保存的图片", base64);
            // Strips a JPEG or PNG data-URI header so only the base64 payload is decoded; other
            // image types keep their header.
            base64 = base64.replace("data:image/jpeg;base64,", "").replace("data:image/png;base64,", "");//去掉头
            Logger.logError("保存的图片", base64);
            Bitmap bitmap = BitmapUtils.decodeBase64(base64);
            onBitmap(bitmap);
        }

        @Override
        public boolean shouldOverrideUrl(String url) {
            // True means the subclass took over the navigation; the default hook returns false, so
            // the view loads the URL itself.
            if (webActivity.shouldOverrideUrlLoading(url)) {//用于拦截页面跳转加载，截获默认加载，然后做自己的逻辑
                return true;
            }

            return false;
        }

        @Override
        public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request, String url) {
            // Null is returned, so no substitute response is supplied here.
            WebResourceResponse response = null;

            return response;
        }


    }

    /**
     * 页面加载完成
     */
    protected void onPageFinished(WebView view, String url) {

    }

    ;

    /**
     * @param url 加载地址
     */
    protected boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    /**
     * @param view
     * @param url  即将加载地址
     */
    protected void onLoadResource(WebView view, String url) {
    }

    ;

    //设置网络上的url
    protected void setLoadingUrl(String url) {
        webView.loadUrl(url);
        Logger.logError(" url", url);
    }

    //设置html内容
    protected void setLoadingHtmlData(String html) {
        // Prepends a style that removes image borders and stretches each image to full width; with
        // a null base URL, relative links in the HTML have no page to resolve against.
        webView.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>" + html, "text/html", "utf-8", null); //根据网站布局调整图片大小
    }

    /**
     * 在web加载页面结束后，执行此方法，执行JavaScript脚本
     * **/
    protected void onCallJs19() {
        // evaluateJavascript passes the script's return value to onReceiveValue, which forwards it
        // to handleValue; handleValue is empty, so the value is dropped, while onCallJs below runs
        // the same script by URL and gets no value back.
        webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {//js脚本方法的返回值
                handleValue(value);
            }

            protected void handleValue(String value) {//处理js脚本方法的返回结果。

            }
        });
    }

    /**
     * 在web加载页面结束后，执行此方法，执行JavaScript脚本
     * **/
    protected void onCallJs() {
        webView.loadUrl("javascript:callJS()");//执行无参JavaScript模块的callJS方法
    }

    /**
     * js 调用 android方法
     * 实际上就是在activity中创建一个对象
     * addJavascriptInterface(组件对象,组件别名)
     * 键名  js使用  values 这个原方法 给到js使用
     *
     * @param components
     */
    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    protected void onJsCallAanroid(Object components) {
        // Page script reaches the object under the name android, and the name appears to page
        // script from the next page load on.
        webView.addJavascriptInterface(components, "android");
    }

    protected void onBitmap(Bitmap bitmap) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                // Hands the pick result, as received, back to the view whose chooser was opened in
                // onFileChooser.
                webView.setWebData(data);

                break;
        }
    }
}

/*
 * Shows one imaging exam page in a web view under the "云影像" title. The address is the
 * hospital.cloudimage.url property followed by a fixed exam path. If loading fails, the error
 * handler opens the department guide screen with the text after the first "=" of the failing
 * address, then closes this screen.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mhos.AppResources;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;

import modulebase.ui.activity.MBaseWebActivity;
import modulebase.ui.view.web.WebViewFly;
import modulebase.util.IntentHelper;

/**
 * 描述：云影像
 */

public class CloudImageActivity extends MBaseWebActivity {
    private WebViewFly mWebview;
    // the imaging server's address is the setting hospital.cloudimage.url (the hospital's server by default)
    private String webUrl = System.getProperty("hospital.cloudimage.url", "http://203.0.113.10:9200/") + "IDCAS/Mobile/PatientExam/ExamDetail?id=0003a767-188a-4f66-9008-a6ba66311220";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_left_hand);
        setBarBack(); // 设置默认返回点击事件
        setBarTvText(1, "云影像");
        initViews();
    }

    private void initViews() {
        mWebview = (WebViewFly) findViewById(AppResources.IdRes.webview);
        setWebView(mWebview);
        setLoadingUrl(webUrl);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //加载失败时，把地址中“=”之后的部分交给科室导诊页面，并关闭当前页面
                if (!TextUtils.isEmpty(failingUrl)) {
                    // For an address ending in "?id=abc" this passes "abc". With no "=", indexOf
                    // returns -1 and substring(0) passes the whole address.
                    IntentHelper.startActivity(HospitalGuideDeptsActivity.class, failingUrl.substring(failingUrl.indexOf("=") + 1));
                    mWebview.setVisibility(View.GONE);
                    finish();
                }
                // Runs even when failingUrl is empty, and in that case the screen stays open.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

    }
}

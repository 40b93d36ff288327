/*
 * Full-screen web page for hospital navigation with the title bar hidden. Without an "arg0" extra
 * it loads the floor URL from ApiConfig; otherwise it appends the extra to the hospital-id URL.
 * When the page fails to load one of the two custom navigation links, the web view is hidden and
 * the screen closes.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.MBaseWebActivity;
import modulebase.ui.view.web.WebViewFly;

import dranodor.R;

public class HospitaBlocksWebActivity extends MBaseWebActivity {
    private  String floorUrl = ApiConfig.getFloorUrl();
    private  String floorUrlError = "tyapp://navigation/index";
    private  String hosIdUrl = ApiConfig.getHosIdUrl();
    private  String hosUrlError = "tyapp://navigation/hos";

    private  WebViewFly mWebFly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_hospita_blocks_web);
        barViewGone();
        initViews();
        if (TextUtils.isEmpty(getStringExtra("arg0"))) {
            setLoadingUrl(floorUrl);
        } else
            setLoadingUrl(hosIdUrl + getStringExtra("arg0"));
    }

    private void initViews() {
        mWebFly = (WebViewFly) findViewById(R.id.webFly);
        setWebView(mWebFly);
        mWebFly.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors for any other URL are ignored here and leave the page open.
                if (floorUrlError.equals(failingUrl) || hosUrlError.equals(failingUrl)) {
                    mWebFly.setVisibility(View.GONE);
                    finish();
                }
            }
        });
    }

}

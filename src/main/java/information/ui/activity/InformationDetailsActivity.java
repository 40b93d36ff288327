/*
 * Shows one article in a WebView. onCreate reads the title and id extras, configures the WebView,
 * then starts an InformationDetailsRequest. onBack treats order 300 as success. A "URL" article is
 * loaded as a web address. Any other article is wrapped as HTML with an escaped title heading.
 * Every other order shows the failure state.
 */
package information.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.res.Resources;

import information.net.api.InformationDetailsRequest;
import information.net.res.InformationIntroRes;

import modulebase.ui.action.MBaseNormalBar;

public class InformationDetailsActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources.Layout.activity_webview, true);
        setBarColor();
        setBarBack();

        // arg0 is the provisional bar title; arg1 is the article id sent to the details call.
        String title = getStringExtra("arg0");
        String detailId = getStringExtra("arg1");

        setBarTvText(1, title);

        webView = (WebView) findViewById(Resources.Id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

        manager = new InformationDetailsRequest(this);
        manager.setDetailId(detailId);
        doRequest();
    }


    private InformationDetailsRequest manager;
    WebView webView;

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int order, Object paramObject, String url, String message) {
        if (order == 300) {

            InformationIntroRes info = (InformationIntroRes) paramObject;
            // A null result becomes an empty article, so newsType is null and the HTML branch
            // runs. With title and content both null it renders "<h3 align = center
            // >null</h3>null".
            if (info == null)
                info = new InformationIntroRes();

            String content;

            //判断是H5还是APP内容
            if ("URL".equals(info.newsType)) {
                webView.loadUrl(info.content);
                loadingSucceed();
            } else {

                content = info.content;
                // Only the title is HTML-escaped, e.g. "A<B" becomes "A&lt;B". content is inserted
                // as raw HTML.
                String titleText = info.title == null ? "null" : TextUtils.htmlEncode(info.title);
                content = "<h3 align = center >" + titleText + "</h3>" + content;

                // The prepended style rule makes every image span the full WebView width.
                webView.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>" + content, "text/html", "utf-8", null);
                setBarTvText(1, info.title);
                loadingSucceed();
            }

        } else
            loadingFailed();
        // Base handling runs after the local handling for every order, success or not.
        super.onBack(order, paramObject, url, message);
    }
}

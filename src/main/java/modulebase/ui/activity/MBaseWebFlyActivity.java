/*
 * Generic web screen that reads an MBaseWeb bean from the "bean" extra and, depending on its type,
 * loads a remote URL or HTML text under an optional title-and-message header. The bar title and
 * bar visibility come from the bean before setWebView wires up the view, and unknown types go to
 * setContentOther for subclasses.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvalio.utils.JsonUtil;

import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.web.WebViewFly;
import modulebase.util.Logger;

import res.AvatarResources;

public class MBaseWebFlyActivity extends MBaseWebActivity {

    TextView webTitleTv;
    TextView webMsgTv;

    private int type;

    private LinearLayout webTitleLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AvatarResources.layout.mbase_activity_webview);//默认内容
        setBarColor();
        setBarBack();
        WebViewFly webView = (WebViewFly) findViewById(AvatarResources.id.web_view);
        webTitleLl = (LinearLayout) findViewById(AvatarResources.id.web_title_ll);
        webTitleTv = (TextView) findViewById(AvatarResources.id.web_title_tv);
        webMsgTv = (TextView) findViewById(AvatarResources.id.web_msg_tv);
        // The extra must be present, because web.type is read without a null check.
        MBaseWeb web = (MBaseWeb) getObjectExtra("bean");
        type = web.type;
        Logger.logError("WebBean:", JsonUtil.toJson(web));

        String title = web.title;
        if (!TextUtils.isEmpty(title)){
            setBarTvText(1, title);
        }
        if (web.isNotBar){//隐藏顶部
            barViewGone();
        }
        setWebView(webView);
        webView.setWebViewHead(webTitleLl);

        setContent(web);
        // Runs after setContent, so the header row ends onCreate hidden even when setMsg made it
        // visible; the row was handed to the view through setWebViewHead.
        webTitleLl.setVisibility(View.GONE);
    }

    private void setContent(MBaseWeb web) {
        // Types 2 and 3 take the same path, with header text plus htmlCode rendered as HTML; type
        // 1 loads web.url instead.
        switch (type){
            case 1://网络地址

                webTitleLl.setVisibility(View.GONE);
                setLoadingUrl(web.url);
                break;
            case 2:
                setMsg(web.webTitle, web.webMsg);
                setLoadingHtmlData(web.htmlCode);

                break;
            case 3://Html文件
                setMsg(web.webTitle, web.webMsg);
                setLoadingHtmlData(web.htmlCode);
                break;
            default:
                setContentOther( web);
                break;
        }
    }

    protected void setContentOther(MBaseWeb web) {

    }

    /**
     * 显示标题和信息
     *
     * @param title
     */
    private void setMsg(String title, String msg) {
        int title_visibility = View.VISIBLE;
        int msg_visibility = View.VISIBLE;
        if (TextUtils.isEmpty(title)) {
            title_visibility = View.GONE;
        }
        if (TextUtils.isEmpty(msg)) {
            msg_visibility = View.GONE;
        }
        webTitleTv.setText(title);
        webMsgTv.setText(msg);
        webTitleTv.setVisibility(title_visibility);
        webMsgTv.setVisibility(msg_visibility);
        // The row hides only when both texts are empty; for example, title "Notice" with an empty
        // msg shows the row with just the title.
        if (title_visibility == View.GONE && msg_visibility == View.GONE) {
            webTitleLl.setVisibility(View.GONE);
        } else {
            webTitleLl.setVisibility(View.VISIBLE);
        }
    }
}

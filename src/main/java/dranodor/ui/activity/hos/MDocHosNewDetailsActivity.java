/*
 * Displays one hospital headline article from the HosNewBean passed in the "bean" extra, either as
 * a page loaded from a URL or as inline HTML. onCreate reads the bean and sets the bar texts, then
 * setContent fills the header views and picks the loading mode. For a shareable bean a share item
 * is put on the bar; option opens a share popup, and onPopupBack sends the title, a short summary
 * and a link to WeChat.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvalio.utils.JsonUtil;

import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.MBaseWebActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.web.WebViewFly;
import modulebase.ui.win.popup.SharePopup;
import modulebase.util.Logger;
import modulebase.util.WeChatShareManager;

import dranodor.R;
import dranodor.ui.bean.HosNewBean;

public class MDocHosNewDetailsActivity extends MBaseWebActivity {

    TextView webTitleTv, webTagTv, webTimeTv, webMsgTv;
    private LinearLayout webTitleLl;

    private HosNewBean bean;

    /**
     * Copied from bean.type. A value of 1 loads web.url, 2 loads web.htmlCode, and any other value
     * loads no body while the header still shows.
     */
    private int type;

    private boolean isShrae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_hos_new_details);
        setBarColor();
        setBarBack();

        WebViewFly wv = (WebViewFly) findViewById(R.id.web_view);

        webTitleLl = (LinearLayout) findViewById(R.id.web_title_ll);
        webTitleTv = (TextView) findViewById(R.id.web_title_tv);
        webTagTv = (TextView) findViewById(R.id.web_tag_tv);
        webTimeTv = (TextView) findViewById(R.id.web_time_tv);
        webMsgTv = (TextView) findViewById(R.id.web_msg_tv);

        bean = (HosNewBean) getObjectExtra("bean");
        type = bean.type;
        isShrae = bean.isShare;
        Logger.logError("WebBean:", JsonUtil.toJson(bean));
        String title = bean.title;
        if (!TextUtils.isEmpty(title)) setBarTvText(1, title);
        if (isShrae) setBarTvText(2, "分享");
        if (bean.isNotBar) barViewGone();
        setWebView(wv);

        wv.setWebViewHead(webTitleLl);
        setContent(bean);
    }

    private void setContent(MBaseWeb web) {
        setMsg();
        switch (type) {
            case 1:
                setLoadingUrl(web.url);
                break;
            case 2:
                setLoadingHtmlData(web.htmlCode);
                break;
        }
    }

    private void setMsg() {
        webTitleTv.setText(bean.msgName);
        webTagTv.setText(bean.tag);
        webTagTv.setVisibility(TextUtils.isEmpty(bean.tag)? View.GONE:View.VISIBLE);
        webTimeTv.setText(bean.time);
        webMsgTv.setText(bean.readSzie + " 阅读");
    }

    private SharePopup popupWindows;

    @Override
    protected void option() {
        // The popup is built once and reused on later taps.
        if (popupWindows == null) {
            popupWindows = new SharePopup(this);
            popupWindows.setPopupCallback(this);
        }
        popupWindows.showInRoot(Gravity.BOTTOM);
    }

    /**
     * Builds the share summary. Articles with a URL get a fixed label. Otherwise the HTML is
     * rendered to plain text and cut to its first 30 characters, so a 45-character text yields 30
     * characters and a null htmlCode yields an empty string.
     */
    private String getResume(){
        if(!TextUtils.isEmpty(bean.url)){
            return "[该文章来自于网页]";
        }
        String code = bean.htmlCode;
        Spanned resume = Html.fromHtml(code==null?"":code);
        TextView text = new TextView(this);
        text.setText(resume);
        code = text.getText().toString();
        return code.length()>30?code.substring(0,30):code;
    }

    private String getUrl(){
        // Articles without their own URL are shared through a details link built from the bean id.
        return TextUtils.isEmpty(bean.url)?ApiConfig.getDetailsUrl( bean.id, "头条详情"):bean.url;
    }

    @Override
    public void onPopupBack(int requestCode, int resultCode, Object resultData) {
        String key = getResume();
        String url = getUrl();
        // Result 1 shares to the WeChat timeline and 2 to a chat session. Other results send
        // nothing, though the summary and link are still built first.
        switch (resultCode) {
            case 1:
                WeChatShareManager.getInstance().shareToTimeline(this, bean.title, key, url, bean.imageShare, R.mipmap.ic_launcher);
                break;
            case 2:
                WeChatShareManager.getInstance().shareToSession(this, bean.title,key, url, bean.imageShare, R.mipmap.ic_launcher);
                break;
        }
    }
}

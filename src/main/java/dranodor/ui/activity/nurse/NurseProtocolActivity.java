/*
 * Shows a service agreement in a web view, set up from the MBaseWeb object in the intent extra
 * "bean", with agree and disagree buttons at the bottom. setContent chooses by type: 1 loads a
 * URL; 2 and 3 fill an optional title and subtitle header and load HTML; other values go to the
 * empty setContentOther hook. A tap on either button posts a FlagValue aimed at
 * ServiceIntroductionActivity over the EventBus, with selected true for agree and false for
 * disagree, and then closes the page.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import modulebase.ui.activity.MBaseWebActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.web.WebViewFly;
import modulebase.util.Logger;

import dranodor.R;
import dranodor.ui.item.FlagValue;

import webmodule.AvatarResources;

import com.jalvalio.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：护士入驻服务协议
 */
public class NurseProtocolActivity extends MBaseWebActivity {

    /**
     * Copied from the bean before setContent runs; setContent switches on this field.
     */
    private int type;//类型
    private LinearLayout webTitleLl;//web头部
    TextView webTitleTv;//标题
    TextView webMsgTv;//副标题


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_nurse_protocol);
        setBarColor();
        setBarBack();

        WebViewFly web = (WebViewFly) findViewById(AvatarResources.Id.web_view);

        webTitleLl = (LinearLayout) findViewById(AvatarResources.Id.web_title_ll);
        webTitleTv = (TextView) findViewById(AvatarResources.Id.web_title_tv);
        webMsgTv = (TextView) findViewById(AvatarResources.Id.web_msg_tv);

        MBaseWeb bean = (MBaseWeb) getObjectExtra("bean");

        type = bean.type;
        // Logs the whole bean as JSON.
        Logger.logError("WebBean:", JsonUtil.toJson(bean));
        String title = bean.title;
        if(!TextUtils.isEmpty(title)) setBarTvText(1,title);
        // When isNotBar is set, the title bar is hidden.
        if(bean.isNotBar) barViewGone();
        setWebView(web);
        web.setWebViewHead(webTitleLl);
        setContent(bean);
        // Runs after setContent, so the header ends hidden for every type, including 2 and 3 where
        // setMsg may have shown it.
        webTitleLl.setVisibility(View.GONE);

        //底部按钮
        initViews();
    }

    private void initViews(){
        findViewById(R.id.disagree_tv).setOnClickListener(this);
        findViewById(R.id.agree_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        super.onClick(v);
        // Built fresh for each click; only the two button ids set selected explicitly.
        FlagValue value = new FlagValue();
        //不同意
        if (v == R.id.disagree_tv){
            value.selected = false;
        }
        //同意
        if (v == R.id.agree_tv){
            value.selected = true;
        }

        // targetClass is set on both paths before posting, and the page closes right after.
        value.targetClass = ServiceIntroductionActivity.class;
        EventBus.getDefault().post(value);

        finish();

    }

    private void setContent(MBaseWeb bean){
        switch (type){
            case 1://URL(无标题)
                webTitleLl.setVisibility(View.GONE);
                setLoadingUrl(bean.url);
                break;
            case 2://HTML(有标题)
                setMsg(bean.webTitle, bean.webMsg);
                setLoadingHtmlData(bean.htmlCode);
                break;
            case 3:
                setMsg(bean.webTitle, bean.webMsg);
                setLoadingHtmlData(bean.htmlCode);
                break;
            default:
                setContentOther(bean);
                break;
        }
    }

    private void setMsg(String title,String text){
        // Each text view hides when its text is empty, and the header hides only when both are
        // empty; for example, title "A" with an empty message shows the title, hides the message
        // and keeps the header visible.
        int titleVisibility = View.VISIBLE;
        if (TextUtils.isEmpty(title)) titleVisibility = View.GONE;
        int msgVisibility = View.VISIBLE;
        if (TextUtils.isEmpty(text)) msgVisibility = View.GONE;

        webTitleTv.setText(title);
        webMsgTv.setText(text);
        webTitleTv.setVisibility(titleVisibility);
        webMsgTv.setVisibility(msgVisibility);
        if(titleVisibility == View.GONE && msgVisibility == View.GONE){
            webTitleLl.setVisibility(View.GONE);
        }else{
            webTitleLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty hook for every type other than 1, 2 and 3; subclasses can override it to load other
     * content.
     */
    protected void setContentOther(MBaseWeb bean){

    }
}

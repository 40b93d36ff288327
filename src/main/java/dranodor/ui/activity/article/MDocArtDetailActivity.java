/*
 * Shows one article with its author and a follow button, and shares the article to WeChat. The
 * article id comes from the "arg0" extra, or from the passed bean when that extra is empty. The
 * detail request's 300 response is kept in articleVo, which all later steps read: the author
 * header, the web content, the follow toggle and the share text. The follow button sends a follow
 * or unfollow request. Its 800 response updates articleVo, relabels the button and posts EventBus
 * events to the follow list, the doctor card and the chat page. The share popup's choice comes
 * back in onPopupBack.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import modulebase.net.config.ApiConfig;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.activity.MBaseWebActivity;
import modulebase.ui.event.CountEvent;
import modulebase.ui.view.web.WebViewFly;
import modulebase.ui.win.popup.SharePopup;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.util.WeChatShareManager;
import modulebase.image.ImageLoader;

import com.library.baseui.util.date.DateUtil;

import dranodor.R;
import dranodor.chat.ChatLastManager;
import dranodor.net.manager.article.ArticleDetailManager;
import dranodor.net.manager.docs.DocAttentionTask;
import dranodor.net.res.article.DocArticle;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.item.IndexedLabel;
import dranodor.ui.pages.doctor.ChatPage;
import dranodor.ui.pages.doctor.DoctorFollowPage;

/**
 * 文章详情
 * 文章类型 URL-跳转链接 HTML富文本  APP-原生
 */
public class MDocArtDetailActivity extends MBaseWebActivity {
    LinearLayout artBarLl;
    LinearLayout contentLt;
    TextView artTitleTv, artTimeTv, artRecommandTv;
    TextView readNumTv;
    private TextView docFocusTv;
    /**
     * Null until the 300 response; the follow and share handlers return early while it is null.
     */
    DocArticleRes articleVo;//资料
    TextView docDeptTv, docNameTv, docTitleTv, docHosTv;
    ImageView docAvterIv;
    private ArticleDetailManager detailManager;
    private DocAttentionTask docAttentionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_art_detail,true);
        setBarTvText(1,"文章详情");
        setBarColor();
        setBarBack();
        // The right-hand bar text "分享" is drawn in the ARGB colour 0xff0893ff.
        setBarTvText(2, 0xff0893ff, "分享");
        contentLt = (LinearLayout) findViewById(R.id.content_lt);
        docAvterIv = (ImageView) findViewById(R.id.doc_avter_iv);
        docNameTv = (TextView) findViewById(R.id.doc_name_tv);
        docTitleTv = (TextView) findViewById(R.id.doc_title_tv);
        docHosTv = (TextView) findViewById(R.id.doc_hos_tv);
        docDeptTv = (TextView) findViewById(R.id.doc_dept_tv);
        artBarLl = (LinearLayout) findViewById(R.id.art_bar_ll);
        artTitleTv = (TextView) findViewById(R.id.art_title_tv);
        artRecommandTv = (TextView) findViewById(R.id.art_recommand_tv);//推荐
        artTimeTv = (TextView) findViewById(R.id.art_time_tv);
        readNumTv = (TextView) findViewById(R.id.read_num_tv);
        docFocusTv = (TextView) findViewById(R.id.doc_focus_tv);
        docFocusTv.setOnClickListener(this);
        // The native title block stays hidden until setArtData finds an APP article.
        artBarLl.setVisibility(View.GONE);

        WebViewFly webview = (WebViewFly) findViewById(R.id.webview);
        webview.setWebViewHead(artBarLl);
        setWebView(webview);

        DocArticleRes bean = (DocArticleRes) getObjectExtra("bean");
        String artId = getStringExtra("arg0");
        // An explicit "arg0" id wins; the bean's article id is used only when "arg0" is empty.
        if (bean != null && TextUtils.isEmpty(artId))
            artId = bean.docArticle.id;

        detailManager = new ArticleDetailManager(this);
        detailManager.setArticle(artId, true);
        doRequest();
    }

    @Override
    protected void doRequest() {
        detailManager.request();
    }

    /**
     * Fills the author header from articleVo's doctor, with a gender-based placeholder avatar, and
     * refreshes the follow label. It reads articleVo without a null check, so it is called only
     * from the 300 branch.
     */
    private void setDocData() {
        DocRes doc = articleVo.getDoc();
        ImageLoader.loadWithPlaceholder(this, doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender), docAvterIv);
        docNameTv.setText(doc.docName);
        docTitleTv.setText(doc.docTitle);
        docHosTv.setText(doc.hosName);
        docDeptTv.setText(doc.deptName);
        setAttention();
    }

    /**
     * URL-跳转链接
     * HTML-富文本
     * APP-原生
     */
    private void setArtData() {
        if (articleVo == null || articleVo.docArticle == null) return;
        DocArticle article = articleVo.docArticle;

        String type = article.articleType;
        String content = articleVo.articleContent;
        // A null type becomes "" so the string switch does not throw. Any type other than the
        // three cases loads nothing and leaves the native header hidden.
        if (type == null) type = "";
        switch (type) {
            case "URL":
                // For URL articles the content field itself is the address loaded.
                setLoadingUrl(content);
                artBarLl.setVisibility(View.GONE);
                break;
            case "HTML":
                artBarLl.setVisibility(View.GONE);
                // HTML and APP both load the article page built from the API base plus the id; for
                // example, id "42" gives getArticleUrl() + "42". Only APP also fills and shows the
                // native title, date, recommended flag and read count.
                setLoadingUrl(ApiConfig.getArticleUrl() + article.id);
                break;
            case "APP":
                artTitleTv.setText(article.title);
                artRecommandTv.setVisibility(article.isGrade ? View.VISIBLE : View.GONE);
                artTimeTv.setText(DateUtil.formatDate(article.getTime(), DateUtil.SHORT_DATE_PATTERN));
                readNumTv.setText(article.readTimes + "阅读");
                String url = ApiConfig.getArticleUrl() + article.id;
                artBarLl.setVisibility(View.VISIBLE);
                setLoadingUrl(url);
                break;
        }
    }

    private SharePopup popupWindows;

    @Override
    protected void option() {
        // The popup is created once and reused. This activity is its callback, so the chosen
        // target arrives in onPopupBack.
        if (popupWindows == null) {
            popupWindows = new SharePopup(this);
            popupWindows.setPopupCallback(this);
        }
        popupWindows.showInRoot(Gravity.BOTTOM);
    }

    @Override
    protected void onClick(int v) {
        // The login check comes before the view check, so any click while logged out opens the
        // login screen with a toast instead of acting.
        if (!isLogin) {
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
            ToastUtils.showToast("请登录");
            return;
        }
        if (v == R.id.doc_focus_tv) { //关注与取消关注
            onDocAttention();
        }
    }

    //关注与取消关注
    private void onDocAttention() {
        if (docAttentionManager == null)
            docAttentionManager = new DocAttentionTask(this);
        // Uses articleVo from the last 300 response; a tap before the article loads does
        // nothing.
        if (articleVo == null) return;
        DocRes doc = articleVo.getDoc();
        // The request is chosen from the follow state held in articleVo, so each tap asks for the
        // opposite state.
        if (articleVo.isFollow()) //已关注
            docAttentionManager.unfollowDoctor(doc.id);
        else
            docAttentionManager.followDoctor(doc.id);
        // The dialog opened here is closed at the start of onBack.
        dialogShow();
        docAttentionManager.request();
    }

    //设置关注状态
    private void setAttention() {
        // "取消" is shown while the doctor is followed, "+关注" while not.
        String followTxt = articleVo.isFollow() ? "取消" : "+关注";
        docFocusTv.setText(followTxt);
    }

    @Override
    public void onBack(int requestCode, Object object, String error, String errorCode) {
        dialogDismiss();
        switch (requestCode) {
            case 300:
                articleVo = (DocArticleRes) object;
                setDocData();
                setArtData();
                loadingSucceed();
                break;
            // 301 is handled as a failed detail load.
            case 301:
                loadingFailed();
                break;
            case 800: //关注或取消
                // The new follow state is read from errorCode. Only the exact string "true" counts
                // as followed; anything else, including null, counts as not followed.
                boolean isFollow = "true".equals(errorCode);
                articleVo.setFollow(isFollow);
                setAttention();
                DocRes doc = articleVo.getDoc();

                IndexedLabel label = new IndexedLabel();
                label.addClasses(DoctorFollowPage.class, MDocCardActivity.class);
                label.label = doc.id;
                // Index 1 means followed and 2 means unfollowed. The label carries the doctor id,
                // and the event is addressed to DoctorFollowPage and MDocCardActivity.
                label.index = isFollow ? 1 : 2;
                EventBus.getDefault().post(label);

                // Unfollowing removes the doctor's chat entry; following instead posts a
                // CountEvent with code -1 to ChatPage.
                if (!isFollow) {
                    ChatLastManager.removeChat(doc.id);
                } else {
                    CountEvent countEvent = new CountEvent();
                    countEvent.code = -1;
                    countEvent.targetClass = ChatPage.class;
                    EventBus.getDefault().post(countEvent);
                }
                break;
        }
        // super receives an empty errorCode, not the follow flag that arrived in that argument.
        super.onBack(requestCode, object, error, "");
    }

    @Override
    public void onPopupBack(int requestCode, int result, Object object) {
        // Sharing does nothing until the article has loaded.
        if (articleVo == null || articleVo.docArticle == null) return;
        switch (result) {
            case 1://朋友圈
                // The shared link is always the article page from getArticleUrl, even for URL
                // articles whose content is another address.
                String shareUrl = ApiConfig.getArticleUrl() + articleVo.docArticle.id;
                // The share text starts as the article remark, and URL articles use "[网页文章]"
                // instead. Text longer than 30 characters is cut to its first 30; a 45-character
                // remark keeps characters 0 to 29.
                String shareText = articleVo.docArticle.remark;
                // A null articleType is treated as a non-URL article, as setArtData does.
                if ("URL".equals(articleVo.docArticle.articleType)) {
                    shareText = "[网页文章]";
                }
                if (!TextUtils.isEmpty(shareText) && shareText.length() > 30) {
                    shareText = shareText.substring(0, 30);
                }
                DocRes doc = articleVo.getDoc();
                // An empty or null text falls back to a sentence built from the hospital name and
                // the doctor name.
                if (TextUtils.isEmpty(shareText))
                    shareText = "听听" + doc.hosName + " " + doc.docName + " 怎么说";

                // Sends the title, text, article link and author avatar, with a gender-based
                // default image code, to the WeChat timeline.
                WeChatShareManager.getInstance().shareToTimeline(this, articleVo.docArticle.title, shareText, shareUrl, doc.docAvatar,
                        GenderUtils.genderToDocCode(doc.docGender));
                break;
            case 2://微信
                // Applies the same text rules as case 1, but shares to a single WeChat chat
                // through shareToSession.
                shareUrl = ApiConfig.getArticleUrl() + articleVo.docArticle.id;
                shareText = articleVo.docArticle.remark;
                if ("URL".equals(articleVo.docArticle.articleType)) {
                    shareText = "[网页文章]";
                }
                if (!TextUtils.isEmpty(shareText) && shareText.length() > 30) {
                    shareText = shareText.substring(0, 30);
                }
                doc = articleVo.getDoc();
                if (TextUtils.isEmpty(shareText))
                    shareText = "听听" + doc.hosName + " " + doc.docName + " 怎么说";

                WeChatShareManager.getInstance().shareToSession(this, articleVo.docArticle.title, shareText, shareUrl, doc.docAvatar,
                        GenderUtils.genderToDocCode(doc.docGender));
                break;
        }
    }


}

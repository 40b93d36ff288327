/*
 * Shows a doctor's or nurse's profile card, loaded over the network in two stages. The card
 * response (back code 1) fills the header, notices and service buttons, then chains a second
 * request through reqType. The list response (back code 10) is merged into the same DocCardRes and
 * fills the photo, consult, knowledge and article sections. While those sections are filled,
 * anchor views are chosen: tapping a tab scrolls to an anchor, and scrolling by hand reselects the
 * tab. Follow and unfollow go through DocAttentionTask (back code 800), and EventBus events from
 * other screens keep the follow label and list counters in step.
 */
package dranodor.ui.activity.card;

import modulebase.util.TextViewUtils;
import android.content.Intent;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.library.baseui.util.number.MoneyFormat;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.data.consult.ConsultsRes;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.action.MBaseNotBar;
import modulebase.ui.event.AccountEvent;
import modulebase.ui.event.CountEvent;
import modulebase.ui.view.bar.AppBarLayoutCustom;
import modulebase.ui.view.txt.EepansionTextView;
import modulebase.ui.win.dialog.HintDialog;

import dranodor.AppResources;
import dranodor.chat.ChatLastManager;
import dranodor.net.manager.card.DocCardManager;
import dranodor.net.manager.card.DocChoiceManager;
import dranodor.net.manager.docs.DocAttentionTask;
import dranodor.net.res.article.DocArticleRes;
import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.docs.DocNoticeDetails;
import dranodor.net.res.know.DocKnowRes;
import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.activity.DocEvaluatesActivity;
import dranodor.ui.activity.article.MDocArticlesActivity;
import dranodor.ui.activity.know.MDocKnowsActivity;
import dranodor.ui.activity.nurse.NurseServiceActivity;
import dranodor.ui.activity.photos.MDocPhotoUpdateActivity;
import dranodor.ui.activity.photos.MDocPhotosActivity;
import dranodor.ui.adapter.article.ArtPlateAdapter;
import dranodor.ui.adapter.card.MDocCardConsultAdpter;
import dranodor.ui.adapter.know.MDocKnowAdapter;
import dranodor.ui.bean.PhotoOptionBean;
import dranodor.ui.item.IndexedCounts;
import dranodor.ui.item.IndexedLabel;
import dranodor.ui.pages.doctor.ChatPage;
import dranodor.ui.pages.doctor.DoctorFollowPage;
import dranodor.ui.popup.ConsultPopup;
import dranodor.ui.share.DocShareDialog;
import dranodor.ui.view.tab.TabLayoutView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资料卡页
 */
public class MDocCardActivity extends MBaseNotBar {
    /**
     * Doctor id read from the "arg0" extra; used for the card request and passed to the photo,
     * article, knowledge and evaluation screens.
     */
    private String docId;
    /**
     * Chooses what doRequest sends: 1 sends the list request, any other value sends the card
     * request. onBack sets it to 1 after the card arrives and to 2 after the lists arrive, so the
     * two requests always run card first, then lists.
     */
    private int reqType;
    /**
     * Set in onBack case 1 and then shared by every section; the list response and follow results
     * write into this same object instead of replacing it.
     */
    private DocCardRes docCardRes;
    /**
     * Taken from docCardRes.doc in setDocData; setData and setDocTypeData read it, so they must
     * run after setDocData.
     */
    private DocRes doc;

    /**
     * The first four captions here all receive doc.getIsDocNusText() in setDocData, as does
     * knowTitleTv.
     */
    private TextView
            docGoodTyepTv,
            docIntroductionTextTv,
            docNoticeTextTv,
            mdocCardNameTv,
            docCardFocusTv,
            docTitleTv,
            docNameTv,
            docDeptTv,
            docHosTv,
            docTimeTv,
            docIllTimeTv,
            docAttentionTv,//关注
            docServiceTv,//服务人数
            docGradeTv,
            docGradeMoreTv;
    private ImageView docCodeIv;//二维码
    /**
     * Three lists whose adapters are configured in onCreate and filled from the list response in
     * setData.
     */
    private RecyclerView consultRv, knowRv, articleRv;
    private MDocCardConsultAdpter consultAdpter;
    private MDocKnowAdapter knowAdapter;
    private ArtPlateAdapter articleAdapter;

    //头部
    private ImageView dcoDocIv;//医生
    private TextView mdcoTagTv,
            docPrescribeTagTv,//处方标签
            registerTv,//挂号
            consultTv,//图文
            consultVideoTv,
            reviewTv,//复诊
            plusTv;//加号
    private EepansionTextView docGoodView,//擅长
            docDetailsView;//详情
    //图集
    private View photosLl;
    private TextView mdocPhotoTv,
            mdocPhotoAllTv;
    /**
     * Fixed set of three preview slots; setData hides slots past the album size, and a tap passes
     * the slot's index 0 to 2 to onPhotoUpdate.
     */
    private ImageView photoIv[] = new ImageView[3];//图
    //咨询
    private TextView consultTitleTv;
    private TextView mdocConsultAllTv;
    private View cardConsultLl;
    //文章
    private TextView
            articleTitleTv,
            mdocArticleAllTv;//文章标题
    private View cardAticleLl;
    //知识
    private TextView
            knowTitleTv,
            mdocKnowAllTv;//知识标题
    private View cardKnowLl;

    private TextView returnTopTv;//回到头部
    private NestedScrollView scrollView;
    /**
     * True while a tab tap drives the scrolling. ScrollChangeListener ignores scroll events then,
     * so the tab's own scrollTo cannot reselect a different tab; TouchListener clears it on the
     * next touch.
     */
    private boolean isScrollTab;
    private AppBarLayoutCustom barLayout;
    private TabLayoutView tabLayoutView;

    private TextView
            docNoticeTitleTv,//公告标题
            docNoticeStopTimeTv, //停诊公告时间
            docNoticeStopTv;  //停诊公告内容
    private EepansionTextView docNoticeTv;//公告
    /**
     * cardNoticeStopLl and cardNoticeLl are the views setDataNotices may store as the tab-2 scroll
     * anchor.
     */
    private View cardNoticeLl, cardNoticeStopLl, cardPhotoLl;
    private TextView nursingTv;//护理

    /**
     * Created on first use in onDialog with this activity as its callback, so the button result
     * comes back through onDialogBack.
     */
    private HintDialog dialogHint;
    private DocShareDialog dialogDocShare;
    /**
     * The card request; its result arrives as back code 1.
     */
    private DocCardManager manager;
    /**
     * The list request; its result arrives as back code 10, and it gets its doctor id from the
     * card response before it is sent.
     */
    private DocChoiceManager docChoiceManager;
    /**
     * Created on the first follow tap and reused for both follow and unfollow; its result arrives
     * as back code 800.
     */
    private DocAttentionTask docAttentionManager;//关注

    @Override
    protected void onCreate(Bundle bundle) {
        // Binds every view, wires listeners and adapters, then starts the card request and
        // registers with EventBus.
        super.onCreate(bundle);
        setContentView(AppResources.Layout.mdoc_activity_card, true);
        docGoodTyepTv = (TextView) findViewById(AppResources.Id.doc_good_text_tv);
        docIntroductionTextTv = (TextView) findViewById(AppResources.Id.doc_introduction_text_tv);
        docNoticeTextTv = (TextView) findViewById(AppResources.Id.doc_notice_text_tv);
        mdocCardNameTv = (TextView) findViewById(AppResources.Id.mdoc_card_name_tv);

        docCardFocusTv = (TextView) findViewById(AppResources.Id.doc_card_focus_tv);
        returnTopTv = (TextView) findViewById(AppResources.Id.return_top_tv);
        // onClick(int) below tells all these click targets apart by view id.
        docCardFocusTv.setOnClickListener(this);
        returnTopTv.setOnClickListener(this);
        findViewById(AppResources.Id.doc_card_share_tv).setOnClickListener(this);
        findViewById(AppResources.Id.mdoc_card_back_iv).setOnClickListener(this);

        scrollView = (NestedScrollView) findViewById(AppResources.Id.nested_scroll_view);
        // The scroll listener keeps the selected tab in step with the position; the touch listener
        // turns that syncing back on after a tab-driven scroll.
        scrollView.setOnScrollChangeListener(new ScrollChangeListener());
        scrollView.setOnTouchListener(new TouchListener());
        tabLayoutView = (TabLayoutView) findViewById(AppResources.Id.tab_layout_view);
        tabLayoutView.setOnTabOptionListener(new TabChangeListener());
        barLayout = (AppBarLayoutCustom) findViewById(AppResources.Id.bar_layout);
        // The app-bar offset drives the toolbar name's alpha and shows or hides the back-to-top
        // button.
        barLayout.setAppBarChangeListener(new AppBarOffsetListener());

        //公告
        cardNoticeLl = findViewById(AppResources.Id.mdoc_notice_card_ll);
        cardNoticeStopLl = findViewById(AppResources.Id.mdoc_notice_stop_card_ll);
        cardAticleLl = findViewById(AppResources.Id.mdco_article_card_ll);
        cardKnowLl = findViewById(AppResources.Id.mdco_know_card_ll);
        cardConsultLl = findViewById(AppResources.Id.mdco_consult_card_ll);
        cardPhotoLl = findViewById(AppResources.Id.mdoc_photo_card_ll);

        docPrescribeTagTv = (TextView) findViewById(AppResources.Id.doc_prescribe_tag_tv);
        dcoDocIv = (ImageView) findViewById(AppResources.Id.mdco_doc_iv);
        mdcoTagTv = (TextView) findViewById(AppResources.Id.mdoc_doc_tag_tv);
        docNameTv = (TextView) findViewById(AppResources.Id.mdoc_doc_name_tv);
        docDeptTv = (TextView) findViewById(AppResources.Id.mdoc_doc_dept_tv);
        docTitleTv = (TextView) findViewById(AppResources.Id.mdoc_doc_title_tv);
        docHosTv = (TextView) findViewById(AppResources.Id.mdoc_doc_hos_tv);
        docTimeTv = (TextView) findViewById(AppResources.Id.mdoc_doc_time_tv);
        docGradeTv = (TextView) findViewById(AppResources.Id.mdoc_doc_grade_tv);
        docGradeMoreTv = (TextView) findViewById(AppResources.Id.mdoc_doc_grade_more_tv);
        registerTv = (TextView) findViewById(AppResources.Id.register_tv);
        consultTv = (TextView) findViewById(AppResources.Id.consult_tv);
        consultVideoTv = (TextView) findViewById(AppResources.Id.consult_video_tv);
        reviewTv = (TextView) findViewById(AppResources.Id.review_tv);
        plusTv = (TextView) findViewById(AppResources.Id.plus_tv);
        nursingTv = (TextView) findViewById(AppResources.Id.nursing_tv);
        nursingTv.setOnClickListener(this);
        registerTv.setOnClickListener(this);
        consultTv.setOnClickListener(this);
        consultVideoTv.setOnClickListener(this);
        reviewTv.setOnClickListener(this);
        plusTv.setOnClickListener(this);
        findViewById(AppResources.Id.mdoc_doc_grade_more_ll).setOnClickListener(this);

        docServiceTv = (TextView) findViewById(AppResources.Id.mdoc_doc_service_tv);
        docAttentionTv = (TextView) findViewById(AppResources.Id.mdoc_doc_attention_tv);
        docGoodView = (EepansionTextView) findViewById(AppResources.Id.mdoc_good_view);
        docDetailsView = (EepansionTextView) findViewById(AppResources.Id.mdoc_details_view);
        docCodeIv = (ImageView) findViewById(AppResources.Id.mdoc_code_iv);
        docCodeIv.setOnClickListener(this);
        //列表
        consultRv = (RecyclerView) findViewById(AppResources.Id.mdco_card_consult_rv);
        knowRv = (RecyclerView) findViewById(AppResources.Id.mdco_card_know_rv);
        articleRv = (RecyclerView) findViewById(AppResources.Id.mdco_card_article_rv);
        articleTitleTv = (TextView) findViewById(AppResources.Id.mdoc_article_title_tv);
        knowTitleTv = (TextView) findViewById(AppResources.Id.mdoc_know_title_tv);
        consultTitleTv = (TextView) findViewById(AppResources.Id.doc_consult_title_tv);

        docNoticeTitleTv = (TextView) findViewById(AppResources.Id.mdoc_notice_title_tv);
        docIllTimeTv = (TextView) findViewById(AppResources.Id.mdoc_ill_time_tv);
        //图集
        photosLl = findViewById(AppResources.Id.mdoc_photos_ll);
        mdocPhotoTv = (TextView) findViewById(AppResources.Id.mdoc_photo_tv);
        photoIv[0] = (ImageView) findViewById(AppResources.Id.mdoc_photo_1_iv);
        photoIv[1] = (ImageView) findViewById(AppResources.Id.mdoc_photo_2_iv);
        photoIv[2] = (ImageView) findViewById(AppResources.Id.mdoc_photo_3_iv);

        docNoticeStopTimeTv = (TextView) findViewById(AppResources.Id.mdoc_notice_stop_time_tv);
        docNoticeStopTv = (TextView) findViewById(AppResources.Id.mdoc_notice_stop_tv);
        docNoticeTv = (EepansionTextView) findViewById(AppResources.Id.mdoc_notice_tv);

        photoIv[0].setOnClickListener(this);
        photoIv[1].setOnClickListener(this);
        photoIv[2].setOnClickListener(this);
        mdocArticleAllTv = (TextView) findViewById(AppResources.Id.mdoc_article_all_tv);
        mdocArticleAllTv.setOnClickListener(this);
        mdocKnowAllTv = (TextView) findViewById(AppResources.Id.mdoc_know_all_tv);
        mdocKnowAllTv.setOnClickListener(this);
        mdocPhotoAllTv = (TextView) findViewById(AppResources.Id.mdoc_photo_all_tv);
        mdocPhotoAllTv.setOnClickListener(this);
        mdocConsultAllTv = (TextView) findViewById(AppResources.Id.doc_consult_all_tv);
        mdocConsultAllTv.setOnClickListener(this);

        //咨询
        consultAdpter = new MDocCardConsultAdpter(application);
        consultAdpter.setRecyclerView(consultRv);
        consultAdpter.setRecyclerViewType(this, 1);
        consultAdpter.setOnItemClickListener(true);
        consultRv.setAdapter(consultAdpter);
        //知识
        knowAdapter = new MDocKnowAdapter(6, application);
        knowAdapter.setRecyclerView(knowRv);
        knowAdapter.setRecyclerViewType(this, 1);
        knowRv.setAdapter(knowAdapter);
        //文章
        articleAdapter = new ArtPlateAdapter(this);
        articleAdapter.setIsDocCard(true);
        articleAdapter.setOnItemClickListener(true);
        articleAdapter.setRecyclerView(articleRv);
        articleAdapter.setRecyclerViewType(this, 1);
        articleRv.setAdapter(articleAdapter);

        // Three tabs: index 0 is the top, 1 is the consult, knowledge or article anchor, 2 is the
        // notice anchor; TabChangeListener and ScrollChangeListener use the same indices.
        String[] tabsName = new String[]{"", "", ""};
        tabLayoutView.setTabTitle(tabsName);
        manager = new DocCardManager(this);
        docChoiceManager = new DocChoiceManager(this);
        // Read before doRequest because the first (card) request needs the id.
        docId = getStringExtra("arg0");
        doRequest();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        // First call with reqType 0 loads the card; onBack case 1 sets reqType to 1 and calls
        // again to load the lists.
        if (reqType != 1) {
            manager.setDocId(docId);
            manager.request();
        } else {
            // Resetting to 0 before the list request means any further call loads the card again,
            // unless onBack has set 1 beforehand.
            reqType = 0;
            docChoiceManager.request();
        }
    }


    /**
     * 设置基本数据
     */
    private void setDocData() {
        // Fills the header from the card response and keeps its doc for the later list stage.
        doc = docCardRes.doc;
        mdocCardNameTv.setText(doc.docName);
        docGoodTyepTv.setText(doc.getIsDocNusText() + "");
        docIntroductionTextTv.setText(doc.getIsDocNusText() + "");
        knowTitleTv.setText(doc.getIsDocNusText() + "");
        docNoticeTextTv.setText(doc.getIsDocNusText() + "");

        // The placeholder avatar is chosen from the doctor's gender via GenderUtils, so it shows
        // until the real image loads or if loading fails.
        ImageLoader.loadWithPlaceholder(this, doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender), dcoDocIv);
        // The famous tag is shown only when doc.famous is set; the prescription tag follows
        // isDocRecipeAuth.
        mdcoTagTv.setVisibility(doc.famous ? View.VISIBLE : View.GONE);
        mdcoTagTv.setText("");
        docPrescribeTagTv.setVisibility(doc.isDocRecipeAuth() ? View.VISIBLE : View.GONE);
        docTitleTv.setText(doc.docTitle);
        docNameTv.setText(doc.docName);
        docDeptTv.setText(doc.deptName);
        docHosTv.setText(doc.hosName);
        docAttentionTv.setText(doc.getFansNum());
        docServiceTv.setText(doc.getServeNum());
        docGradeTv.setText(doc.getDocScoureHint());
        docGradeMoreTv.setText(doc.getEvaluateHint());
        docGoodView.setText(doc.docSkill);
        docDetailsView.setText(doc.docResume);
        String averageReplyTime = docCardRes.averageReplyTime;
        docTimeTv.setText("平均响应时间：" + averageReplyTime);
        docIllTimeTv.setText(doc.outpatientTime);

        // INVISIBLE rather than GONE, so an empty or null reply time leaves the row's space in
        // place.
        docTimeTv.setVisibility(TextUtils.isEmpty(averageReplyTime) ? View.INVISIBLE : View.VISIBLE);//平均响应时间
        ImageLoader.loadWithPlaceholder(this, doc.docQrcode, AppResources.DrawableIds2.default_image, docCodeIv);
        // Follow state comes only from whether followDocpat is present, replacing any earlier
        // isfollow value on each card load.
        docCardRes.isfollow = docCardRes.followDocpat != null; //是否关注
        // setAttention reads the flag set just above, and setServeOpen needs initOpenBusiness on
        // the same response, so both run last.
        setAttention();
        setServeOpen();
    }

    private void setAttention() {
        // Refreshes the follow button from docCardRes.isfollow; called after each change of that
        // flag (card load, back code 800, IndexedLabel event).
        String content = docCardRes.isfollow ? "" : "";
        docCardFocusTv.setText(content);
    }

    /**
     * 设置基本数据
     */
    private void setData() {
        // Fills the list sections from the merged list response and chooses the tab-1 anchor.
        List<MDocPhotosRes> userDocAlbums = docCardRes.userDocAlbums;
        if (userDocAlbums == null)
            userDocAlbums = new ArrayList<>();

        int size = userDocAlbums.size();
        photosLl.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        // With 2 albums, slots 0 and 1 load images and slot 2 becomes INVISIBLE, keeping the row's
        // spacing.
        for (int i = 0; i < 3; i++) {
            if (i >= size) {
                photoIv[i].setVisibility(View.INVISIBLE);
            } else {
                photoIv[i].setVisibility(View.VISIBLE);
                ImageLoader.loadWithPlaceholder(this, userDocAlbums.get(i).url, AppResources.DrawableIds2.default_image, photoIv[i]);
            }
        }
        // The album count from the server, not the list size, decides the card and the "all" link.
        // The link shows only at 4 or more, meaning more than three previews exist: a count of 3
        // hides it, a count of 5 shows it.
        int docAlbumsCount = docCardRes.docAlbumsCount;
        mdocPhotoTv.setText(doc.getIsDocNusText() + "" + docAlbumsCount + ")");
        mdocPhotoTv.setVisibility(docAlbumsCount == 0 ? View.GONE : View.VISIBLE);
        mdocPhotoAllTv.setVisibility(docAlbumsCount < 4 ? View.INVISIBLE : View.VISIBLE);
        cardPhotoLl.setVisibility(docAlbumsCount == 0 ? View.GONE : View.VISIBLE);

        //咨询
        List<ConsultsRes> consultInfoList = docCardRes.consultInfoList;
        consultAdpter.setData(consultInfoList);
        // A count of 0 hides the whole consult card and its title; the "all" link needs at least
        // 4.
        int consultInfoCount = docCardRes.consultInfoCount;
        consultTitleTv.setText("" + consultInfoCount + ")");
        consultTitleTv.setVisibility(consultInfoCount == 0 ? View.GONE : View.VISIBLE);

        mdocConsultAllTv.setVisibility(consultInfoCount < 4 ? View.GONE : View.VISIBLE);
        cardConsultLl.setVisibility(consultInfoCount == 0 ? View.GONE : View.VISIBLE);
        // Consult has first claim on the tab-1 anchor.
        if (consultInfoCount > 0) {
            locationChoiView = cardConsultLl;
        }

        //知识
        List<DocKnowRes> snsKnowledgeList = docCardRes.snsKnowledgeList;
        knowAdapter.addData(snsKnowledgeList);
        int snsKnowledgeCount = docCardRes.snsKnowledgeCount;
        knowTitleTv.setText(doc.getIsDocNusText() + "" + snsKnowledgeCount + ")");
        knowTitleTv.setVisibility(snsKnowledgeCount == 0 ? View.GONE : View.VISIBLE);
        mdocKnowAllTv.setVisibility(snsKnowledgeCount < 4 ? View.GONE : View.VISIBLE);
        cardKnowLl.setVisibility(snsKnowledgeCount == 0 ? View.GONE : View.VISIBLE);
        // Anchor priority is consult, then knowledge, then articles; each later section sets the
        // anchor only if it is still null. With counts 0, 2 and 5, the anchor becomes cardKnowLl.
        if (snsKnowledgeCount > 0) {
            if (locationChoiView == null)
                locationChoiView = cardKnowLl;
        }

        //文章
        List<DocArticleRes> userDocArticleList = docCardRes.userDocArticleList;
        articleAdapter.setData(userDocArticleList);
        int docArticleCount = docCardRes.docArticleCount;
        articleTitleTv.setText(doc.getIsDocNusText() + "" + docArticleCount + ")");
        articleTitleTv.setVisibility(docArticleCount == 0 ? View.GONE : View.VISIBLE);
        mdocArticleAllTv.setVisibility(docArticleCount < 4 ? View.GONE : View.VISIBLE);
        cardAticleLl.setVisibility(docArticleCount == 0 ? View.GONE : View.VISIBLE);
        if (docArticleCount > 0) {
            if (locationChoiView == null)
                locationChoiView = cardAticleLl;
        }
        // Tab 1 is enabled only when at least one of the three sections has items.
        tabLayoutView.setTabEnabled(1, locationChoiView != null);
        // Runs last so the nursing and registration buttons are set once the card and lists are
        // both shown.
        setDocTypeData();
    }

    /**
     * 设置数据
     */
    public void setDocTypeData() {
        // subDocType "NURSE" gives docType 1 and hides registration; any other value gives 0 and
        // hides nursing. docType is later passed to DocEvaluatesActivity and ConsultPopup.
        if ("NURSE".equals(doc.subDocType)) {
            docType = 1;
            registerTv.setVisibility(View.GONE);//挂号
        } else {
            docType = 0;
            nursingTv.setVisibility(View.GONE);
        }
    }

    private void setDataNotices(DocNoticeDetails docNotice, DocNoticeDetails noticeStop) {
        // Cleared first so an anchor from an earlier call does not survive when the notices are
        // gone now.
        locationNoticeView = null;//置位
        boolean isStop = noticeStop != null;
        // A stop notice also turns on the marker on tab 2.
        if (isStop) {
            tabLayoutView.setTagVisible(2, true);
            String timeValid = noticeStop.getTimeValid();
            String content = noticeStop.content;
            docNoticeStopTimeTv.setText("" + timeValid);
            docNoticeStopTv.setText(content);
            docNoticeStopTimeTv.setVisibility(View.VISIBLE);
            docNoticeStopTv.setVisibility(View.VISIBLE);
        } else {
            tabLayoutView.setTagVisible(2, false);
            docNoticeStopTimeTv.setVisibility(View.GONE);
            docNoticeStopTv.setVisibility(View.GONE);
        }

        // The stop notice claims the tab-2 anchor first; the general notice is used only when
        // there is no stop notice. With both present the anchor is cardNoticeStopLl; with neither,
        // tab 2 is disabled.
        if (isStop) {
            locationNoticeView = cardNoticeStopLl;
        }
        cardNoticeStopLl.setVisibility(isStop ? View.VISIBLE : View.GONE);
        boolean isNotice = docNotice != null;
        if (isNotice) {
            String content = docNotice.content;
            docNoticeTv.setText(content);
            docNoticeTv.setVisibility(View.VISIBLE);
        } else {
            docNoticeTv.setVisibility(View.GONE);
        }

        if (isNotice) {
            if (locationNoticeView == null) {
                locationNoticeView = cardNoticeLl;
            }
        }
        cardNoticeLl.setVisibility(isNotice ? View.VISIBLE : View.GONE);
        tabLayoutView.setTabEnabled(2, locationNoticeView != null);
    }


    private void onPhotoUpdate(int index) {
        // Opens the photo screen with the album list and the tapped slot index.
        List<MDocPhotosRes> photos = docCardRes.userDocAlbums;
        PhotoOptionBean bean = new PhotoOptionBean();
        bean.photos = photos;
        bean.index = index;
        IntentHelper.startActivityWithBean(MDocPhotoUpdateActivity.class, bean);
    }

    /**
     * 设置服务开通
     */
    @SuppressLint("")
    private void setServeOpen() {
        // initOpenBusiness runs before any isOpen* or get*Price call on the response. Open consult
        // services show a price, closed ones a "false" drawable, and review and plus are hidden
        // when closed.
        docCardRes.initOpenBusiness();
        //挂号
        int registerImg = docCardRes.isOpenRegistration() ? AppResources.DrawableIds2.mdoc_register_img_true : AppResources.DrawableIds2.mdoc_register_img_false;
        TextViewUtils.setTextWithDrawable(this, registerTv, registerImg, "", 1);

        //图文服务价格
        boolean isOpenConImage = docCardRes.isOpenConImage();
        int consultImg = isOpenConImage ? AppResources.DrawableIds2.mdoc_consult_img_true : AppResources.DrawableIds2.mdoc_consult_img_false;
        // When image consult is open only the price text is set; the drawable is set only in the
        // closed branch.
        if (isOpenConImage) {
            consultTv.setText(textPrice("", docCardRes.getConImagePrice()));
        } else {
            TextViewUtils.setDrawable(this, consultTv, consultImg, 1);
            consultTv.setText("");
        }

        //视频服务
        boolean isOpenConVideo = docCardRes.isOpenConVideo();
        int videoImg = isOpenConVideo ? AppResources.DrawableIds2.mdoc_consult_video_img_true : AppResources.DrawableIds2.mdoc_consult_video_img_false;
        // Video consult follows the same open or closed pattern as image consult.
        if (docCardRes.isOpenConVideo()) {
            consultVideoTv.setText(textPrice("", docCardRes.getConVideoPrice()));
        } else {
            consultVideoTv.setText("");
            TextViewUtils.setDrawable(this, consultVideoTv, videoImg, 1);
        }

        //复诊
        if (!docCardRes.isOpenReview()) {
            reviewTv.setVisibility(View.GONE);
        } else {
            TextViewUtils.setDrawable(this, reviewTv, AppResources.DrawableIds2.mdoc_review_img, 1);
            reviewTv.setText(textPrice("", docCardRes.getConReviewPrice()));
        }
        //加号
        if (!docCardRes.isOpenPlusn()) {
            plusTv.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextWithDrawable(this, plusTv, AppResources.DrawableIds2.mdoc_plus_img, "", 1);
        }
    }

    private Spanned textPrice(String text, String price) {
        // Builds a Spanned via MoneyFormat.getColorSpanned from two parallel arrays, one holding
        // the label and one the price.
        return MoneyFormat.getColorSpanned(new String[]{"", ""}, new String[]{text + "", price});
    }

    /**
     * Stays 0 until setDocTypeData runs at the end of the list stage.
     */
    private int docType;//类型(0-医生，1-护士)

    @Override
    protected void onClick(int index) {
        // Every branch returns. Those before the login check (navigation, follow, share, nursing)
        // work without the general login gate; follow checks login on its own.
        if (index == AppResources.Id.mdoc_card_back_iv) {
            finish();
            return;
        }

        if (index == AppResources.Id.mdoc_photo_all_tv) {
            IntentHelper.startActivity(MDocPhotosActivity.class, new String[]{docId});
            return;
        }
        if (index == AppResources.Id.mdoc_photo_1_iv) {
            onPhotoUpdate(0);
            return;
        }
        if (index == AppResources.Id.mdoc_photo_2_iv) {
            onPhotoUpdate(1);
            return;
        }
        if (index == AppResources.Id.mdoc_photo_3_iv) {
            onPhotoUpdate(2);
            return;
        }

        if (index == AppResources.Id.mdoc_article_all_tv) {
            DocRes doc = docCardRes.doc;
            IntentHelper.startActivity(MDocArticlesActivity.class, new String[]{docId, doc.docName});
            return;
        }
        if (index == AppResources.Id.mdoc_know_all_tv) {
            IntentHelper.startActivity(MDocKnowsActivity.class, new String[]{docId});
            return;
        }
        if (index == AppResources.Id.doc_consult_all_tv) {
            IntentHelper.startActivity(application.classFor("MDocConsultListActivity"), new String[]{docCardRes.doc.docName, docCardRes.doc.id});
            return;
        }

        if (index == AppResources.Id.mdoc_doc_grade_more_ll) {
            IntentHelper.startActivity(DocEvaluatesActivity.class, new String[]{docId, String.valueOf(docType)});
            return;
        }

        if (index == AppResources.Id.return_top_tv) {
            // Expands the collapsed app bar and scrolls the content back to 0, since the header
            // collapse and the scroll position are separate.
            barLayout.setExpanded(true);
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
            return;
        }

        if (index == AppResources.Id.doc_card_focus_tv) {
            // Not logged in: shows a toast and opens the login screen, which it looks up by name
            // through application.classFor.
            if (!isLogin) {
                ToastUtils.showToast("");
                IntentHelper.launchIntent(new Intent(this, application.classFor("MAccountLoginActivity")));
                return;
            }
            onDocAttention();
            return;
        }

        // The share button and the QR image open the same dialog; it is created once and given the
        // current doc on every show.
        if (index == AppResources.Id.doc_card_share_tv || index == AppResources.Id.mdoc_code_iv) {
            DocRes doc = docCardRes.doc;
            if (dialogDocShare == null)
                dialogDocShare = new DocShareDialog(this);
            dialogDocShare.setDoc(doc);
            dialogDocShare.show();
            return;
        }

        //护理
        if (index == AppResources.Id.nursing_tv) {
            IntentHelper.startActivityWithBean(NurseServiceActivity.class, docCardRes.doc);
            return;
        }
        // All service buttons below need a logged-in user.
        if (!isLogin) {
            ToastUtils.showToast("");
            IntentHelper.launchIntent(new Intent(this, application.classFor("MAccountLoginActivity")));
            return;
        }
        if (index == AppResources.Id.register_tv) {//挂号
            if (!docCardRes.isOpenRegistration()) {
                ToastUtils.showToast("该医生暂不提供该服务");
                return;
            }
            DocRes doc = docCardRes.doc;
            // Passes the booking hospital, doctor and department ids plus "1" to the registration
            // screen.
            IntentHelper.startActivity(application.classFor("HosRegisterDocActivity"), new String[]{doc.bookHosId, doc.bookDocId, doc.bookDeptId, "1"});
            return;
        }
        if (index == AppResources.Id.consult_tv) {//图文
            if (!docCardRes.isOpenConImage()) {
                ToastUtils.showToast("医生没有开通图文咨询");
                return;
            }
            // Image, video and review consults open the same apply screen with the card response;
            // the mode is "1", "2" or "3".
            IntentHelper.startActivityWithBean(MConsultingApplyActivity.class, docCardRes, "1");
            return;
        }
        if (index == AppResources.Id.consult_video_tv) {//视频
            if (!docCardRes.isOpenConVideo()) {
                ToastUtils.showToast("医生没有开通视频咨询");
                return;
            }
            IntentHelper.startActivityWithBean(MConsultingApplyActivity.class, docCardRes, "2");
            return;
        }
        if (index == AppResources.Id.review_tv) {//复诊
            if (!docCardRes.isOpenReview()) {
                ToastUtils.showToast("医生没有开通复诊咨询");
                return;
            }
            IntentHelper.startActivityWithBean(MConsultingApplyActivity.class, docCardRes, "3");
            return;
        }
        if (index == AppResources.Id.plus_tv) {//加号
            // Plus also requires application.getUserInfo() to be non-null, beyond the isLogin
            // check.
            if (application.getUserInfo() == null) {
                IntentHelper.launchIntent(new Intent(this, application.classFor("MAccountLoginActivity")));
                ToastUtils.showToast("");
                return;
            }
            IntentHelper.startActivityWithBean(application.classFor("MMinePlusApplyActivity"), docCardRes.doc, "1");
            return;
        }

    }

    private void onDocAttention() {
        // The task is created here, and onDialogBack relies on it. That holds because the confirm
        // dialog only opens from this method, after creation.
        if (docAttentionManager == null)
            docAttentionManager = new DocAttentionTask(this);
        boolean isfollow = docCardRes.isfollow;
        DocRes doc = docCardRes.doc;
        // Unfollowing first asks for confirmation; following starts at once with the progress
        // dialog shown, and the result comes back as back code 800.
        if (isfollow) {
            onDialog();
        } else {
            docAttentionManager.followDoctor(doc.id);
            dialogShow();
            docAttentionManager.request();
        }
    }


    private void onDialog() {
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
        }
        // Content and buttons are reset on every show, so the same dialog can be reused.
        dialogHint.setContent("", "取消关注后你无法再收到医生的停诊通知 、精选文章...");
        dialogHint.setMsgTextSize(16);
        dialogHint.setButtons("", "");
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int back, int index, String... params) {
        // Index 1 is the confirming button; it starts the unfollow request with the progress
        // dialog shown.
        if (index == 1) {
            dialogShow();
            DocRes doc = docCardRes.doc;
            docAttentionManager.unfollowDoctor(doc.id);
            docAttentionManager.request();
        }
    }

    private ConsultPopup popupConsult;

    /**
     * 处理咨询
     */
    public void onPopupConsult() {
        // Built once with the docType at that moment; later calls refresh only its data from
        // docCardRes.
        if (popupConsult == null)
            popupConsult = new ConsultPopup(this, docType);
        popupConsult.setData(application, docCardRes, "");
        popupConsult.showAgreement(Gravity.BOTTOM, true);
    }

    @Override
    public void onBack(int back, Object object, String error, String order) {
        // The progress dialog is dismissed for every response code before branching.
        dialogDismiss();
        switch (back) {
            case 1:
                docCardRes = (DocCardRes) object;
                // The list request uses the doctor id from the card response, not the "arg0"
                // extra.
                docChoiceManager.setDocId(docCardRes.doc.id);
                setDocData();
                setDataNotices(docCardRes.userDocNotice, docCardRes.userDocRestNotice);
                reqType = 1;
                // Chains the list request; reqType 1 makes doRequest choose docChoiceManager.
                doRequest();
                break;
            case 10:
                DocCardRes tempCard = (DocCardRes) object;
                // A null list response becomes empty lists with zero counts, so setData hides
                // every list section.
                if (tempCard == null) {
                    tempCard = new DocCardRes();
                    tempCard.userDocArticleList = new ArrayList<>();
                    tempCard.consultInfoList = new ArrayList<>();
                    tempCard.snsKnowledgeList = new ArrayList<>();
                }
                // Only lists and counts are copied onto docCardRes; the header, notices and
                // service data from the card stage are kept.
                docCardRes.userDocArticleList = tempCard.userDocArticleList;
                docCardRes.consultInfoList = tempCard.consultInfoList;
                docCardRes.snsKnowledgeList = tempCard.snsKnowledgeList;
                docCardRes.consultInfoCount = tempCard.consultInfoCount;
                docCardRes.docArticleCount = tempCard.docArticleCount;
                docCardRes.snsKnowledgeCount = tempCard.snsKnowledgeCount;
                setData();
                reqType = 2;
                // The page is reported as loaded only after both stages succeed.
                loadingSucceed();
                break;
            case 800:
                // order carries "true" for a follow and anything else for an unfollow.
                boolean isFocus = "true".equals(order);
                docCardRes.isfollow = isFocus;
                setAttention();
                DocRes doc = docCardRes.doc;

                // Tells DoctorFollowPage which doctor changed: index 1 follow, 2 unfollow.
                IndexedLabel labeled = new IndexedLabel();
                labeled.targetClass = DoctorFollowPage.class;
                labeled.label = doc.id;
                labeled.index = isFocus ? 1 : 2;//1-关注，2-取消关注
                EventBus.getDefault().post(labeled);

                if (!isFocus) {//取消关注
                    ChatLastManager.removeChat(doc.id);
                } else {//添加关注
                    // After a follow, ChatPage receives a CountEvent with code -1.
                    CountEvent countEvent = new CountEvent();
                    countEvent.code = -1;
                    countEvent.targetClass = ChatPage.class;
                    EventBus.getDefault().post(countEvent);
                }
                break;
            default:
                // Any other code, including a failure in either stage, marks loading as failed.
                loadingFailed();
                break;
        }
        super.onBack(back, object, error, "");
    }

    //关注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedLabel btnEvent) {
        // Applies follow changes made on other screens. Events not allowed for this class are
        // ignored, as are those before the card loads and those for another doctor id. Index
        // values other than 1 or 2 leave the flag as it is but still refresh the label.
        if (!btnEvent.isAllowed(this))
            return;
        if (docCardRes == null)
            return;
        DocRes doc = docCardRes.doc;
        if (doc == null)
            return;
        if (!btnEvent.label.equals(doc.id))
            return;
        switch (btnEvent.index) {
            case 1://关注
                docCardRes.isfollow = true;
                break;
            case 2:
                docCardRes.isfollow = false;
                break;
        }
        setAttention();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedCounts itemIndex) {
        // rowIndex -1 updates both the likes (depth) and reads (colIndex) of the knowledge item
        // named by caption; 0 updates likes only, 1 reads only, and other values are ignored.
        if (!itemIndex.isAllowed(getClass().getName()))
            return;
        switch (itemIndex.rowIndex) {
            case -1:
                knowAdapter.setLikesOrReads(itemIndex.caption, itemIndex.depth, itemIndex.colIndex);
                break;
            case 0://当前点赞
                knowAdapter.setitemLikes(itemIndex.caption, itemIndex.depth);
                break;
            case 1://阅读数
                knowAdapter.setitemReads(itemIndex.caption, itemIndex.colIndex);
                break;
        }
    }

    //账户
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AccountEvent accountEvent) {
        if (!accountEvent.isAllowed(getClass()))
            return;
        // Only code 8 is handled; its name, account, password and enabled fields are forwarded to
        // the consult adapter's setitemLikes.
        if (accountEvent.code == 8) {
            consultAdpter.setitemLikes(accountEvent.name, accountEvent.account,
                    accountEvent.password, accountEvent.enabled);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 应用条偏移
     */
    class AppBarOffsetListener implements AppBarLayoutCustom.OnAppBarChangeListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int totalScrollRange) {
            int max = totalScrollRange;
            // The fraction of the bar collapsed drives the name's alpha. With range 300, an offset
            // of -270 gives 0.9, which is not above 0.9, so the button stays hidden; -285 gives
            // 0.95 and shows it.
            float scale = Math.abs(verticalOffset) / (float) max;
            mdocCardNameTv.setAlpha(scale);

            if (scale > 0.9) {
                returnTopTv.setVisibility(View.VISIBLE);
            } else {
                returnTopTv.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * tab选择监听
     */
    class TabChangeListener implements TabLayoutView.TabSelectListener {

        @Override
        public void onTabSelected(int index) {
            // Set before scrolling so the resulting scroll events do not reselect a tab; a tab
            // whose anchor is null does not scroll.
            isScrollTab = true;
            switch (index) {
                case 0:
                    scrollView.scrollTo(0, 0);
                    break;
                case 1:
                    if (locationChoiView != null) {
                        int top = locationChoiView.getTop();
                        scrollView.scrollTo(0, top);
                    }
                    break;
                case 2:
                    if (locationNoticeView != null) {
                        int top = locationNoticeView.getTop();
                        scrollView.scrollTo(0, top);
                    }
                    break;
            }
        }
    }

    //定位控件
    private View locationChoiView;
    /**
     * Scroll anchors: locationChoiView is set in setData and locationNoticeView in setDataNotices;
     * both listeners read them.
     */
    private View locationNoticeView;

    /**
     * 滚动监听
     */
    class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The notice anchor is checked first. With anchor tops of 800 (lists) and 1500
            // (notice), scrollY 600 selects tab 0, 900 selects tab 1 and 1600 selects tab 2. With
            // no list anchor and the notice not reached, the selection stays as it is.
            if (isScrollTab)
                return;
            if (locationNoticeView != null && scrollY >= locationNoticeView.getTop()) {
                tabLayoutView.selectTab(2, false);
            } else if (locationChoiView != null) {
                int top = locationChoiView.getTop();
                if (scrollY < top) {
                    tabLayoutView.selectTab(0, false);
                } else if (scrollY >= top) {
                    tabLayoutView.selectTab(1, false);
                }
            }
        }
    }

    /**
     * 触摸监听
     */
    class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch hands tab syncing back to scrolling; returning false lets the scroll view
            // still handle the event.
            isScrollTab = false;
            return false;
        }
    }

}

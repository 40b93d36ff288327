/*
 * Renders a home page from a DocHomeRes response: four feature entries, an ad banner, a scrolling
 * news ticker, knowledge articles with plate tabs, two horizontal doctor lists, an article list
 * and a looping dynamics list. onInitData first binds whatever DocHomeRes was cached in DataStore,
 * then asks DocHomeManager for fresh data, and results come back through onBack, where action 300
 * rebinds the page and caches it again. The plate popup loads its own list on first use through
 * KnowledgeModuleListRequest. onClick routes taps to activities, sending some only after a login
 * check. Like and read counts posted on EventBus update the knowledge adapter from registration in
 * onViewCreated until removal in onDestory.
 */
package dranodor.ui.pages.home;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.image.ImageLoader;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.data.MsgNew;
import modulebase.db.msg.MsgNewManager;
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.MBaseActivity;
import modulebase.ui.bean.MBaseNewsBanner;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.view.marqueeview.UPMarqueeView;

import dranodor.R;
import dranodor.net.manager.doctor.DocHomeManager;
import dranodor.net.manager.knowledge.KnowledgeModuleListRequest;
import dranodor.net.res.home.DocAction;
import dranodor.net.res.home.DocHomeRes;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.hos.YyghYyxx;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.MPrescriptionActivity;
import dranodor.ui.activity.article.MDocAarticlePlateActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.hos.HosMedicalActivity;
import dranodor.ui.activity.hos.HospitaBlocksActivity;
import dranodor.ui.activity.hos.HospitaBlocksWebActivity;
import dranodor.ui.activity.hos.HospitaDetailsActivity;
import dranodor.ui.activity.hos.HospitalsActivity;
import dranodor.ui.activity.hos.MDocHosNewsActivity;
import dranodor.ui.activity.know.MDocKnowPlateActivity;
import dranodor.ui.activity.nurse.NetNurseMainActivity;
import dranodor.ui.adapter.DecorationTagDoc;
import dranodor.ui.adapter.MDocsAdapter;
import dranodor.ui.adapter.article.ArtPlateAdapter;
import dranodor.ui.adapter.dynamic.DynamicAdapter;
import dranodor.ui.adapter.know.MDocKnowAdapter;
import dranodor.ui.item.IndexedCounts;
import dranodor.ui.popup.TabsPopup;
import dranodor.ui.view.MDocBannerRl;
import dranodor.ui.view.looper.LooperLayoutManger;
import dranodor.ui.view.looper.LooperRecyclerView;
import dranodor.ui.view.tab.home.HomeViewPagerLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomePage extends MBaseViewPage implements View.OnClickListener {
    private CardView knowCard;
    private TextView knowTitle;
    private TextView knowMoreText;
    private RelativeLayout hotDocLayout;
    /**
     * Fills the horizontal list in hotDocLayout from docRecommendList; bindHome hides that layout
     * whenever this adapter holds no items.
     */
    private MDocsAdapter hotDocAdapter;
    private RelativeLayout recommendLayout;
    /**
     * Same role as hotDocAdapter, but for recommendLayout and docFamousList.
     */
    private MDocsAdapter recommendAdapter;
    //动态
    private TextView dynamicTitle;
    private LooperRecyclerView dynamicList;
    /**
     * Created on the first bindHome that gets data and reused on every later bind.
     */
    private DynamicAdapter dynamicAdapter;
    private SwipeRefreshLayout refreshLayout;
    //
    private DocHomeManager homeManager;
    private MDocBannerRl bannerLayout;
    private View knowLayout;
    //新闻
    private LinearLayout textBannerLayout;
    private UPMarqueeView marqueeView;
    //
    private ImageView tjIcon, njIcon, zhIcon, szIcon;
    private TextView tjTitle;
    private TextView tjSynopsis;
    private TextView njTitle;
    private TextView njSynopsis;
    private TextView zhTitle;
    private TextView zhSynopsis;
    private TextView szTitle;
    private TextView szSynopsis;
    //知识
    private MDocKnowAdapter ida;
    /**
     * Tab source for plateTabs: "推荐" at index 0, then at most four server plates, so a tab
     * position indexes this list directly.
     */
    private List<DocKnowPlateRes> plates;//专栏
    /**
     * Taken from popupPlates on the first popup shown after loading and not rebuilt afterwards.
     */
    private List<String> plateNames;
    /**
     * Stays null until action 3 arrives; from then on it is never null, because a null result is
     * replaced by an empty list.
     */
    private List<DocKnowPlateRes> popupPlates;
    /**
     * Created lazily by showPlatePopup and reused for later requests.
     */
    private KnowledgeModuleListRequest knowPlateManager;
    private TabsPopup platePopup;
    private TabLayout plateTabs;
    /**
     * Set only by action 3 in onBack; while false, showPlatePopup sends a request instead of
     * showing anything.
     */
    private boolean plateLoaded;
    private RecyclerView articleList;
    private ArtPlateAdapter articleAdapter;
    private RelativeLayout articleLayout;
    private HomeViewPagerLayout homeTabLayout;
    /**
     * Pages of homeTabLayout; bindFunctionClicks looks up its buttons inside these views, so they
     * must be inflated before it runs.
     */
    private View funView, serviceView;

    public HomePage(Context context) {
        super(context);
    }

    /**
     * Looks up every view, sets up adapters and listeners, and registers with EventBus; no data is
     * bound here, that waits for onInitData. funView and serviceView are inflated and added to
     * homeTabLayout before bindFunctionClicks, because that method searches inside them, and the
     * tab layout starts on page 1.
     */
    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mdoc_page_home);
        hotDocLayout = (RelativeLayout) findViewById(R.id.mdoc_home_hot_doc_rl);
        recommendLayout = (RelativeLayout) findViewById(R.id.mdoc_home_recommend_rl);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr);
        bannerLayout = (MDocBannerRl) findViewById(R.id.banner_rl);
        textBannerLayout = (LinearLayout) findViewById(R.id.home_text_banner_ll);
        marqueeView = (UPMarqueeView) findViewById(R.id.home_text_banner_view);
        homeTabLayout = (HomeViewPagerLayout) findViewById(R.id.home_tab_layout);
        tjIcon = (ImageView) findViewById(R.id.mdoc_tj_iv);
        tjTitle = (TextView) findViewById(R.id.mdoc_tj_name_tv);
        tjSynopsis = (TextView) findViewById(R.id.mdoc_tj_msg1_tv);
        njIcon = (ImageView) findViewById(R.id.mdoc_nj_iv);
        njTitle = (TextView) findViewById(R.id.mdoc_nj_name_tv);
        njSynopsis = (TextView) findViewById(R.id.mdoc_nj_msg1_tv);
        szIcon = (ImageView) findViewById(R.id.mdoc_sz_iv);
        szTitle = (TextView) findViewById(R.id.mdoc_sz_name_tv);
        szSynopsis = (TextView) findViewById(R.id.mdoc_sz_msg1_tv);
        zhIcon = (ImageView) findViewById(R.id.mdoc_ward_iv);
        zhTitle = (TextView) findViewById(R.id.mdoc_ward_name_tv);
        zhSynopsis = (TextView) findViewById(R.id.mdoc_ward_msg1_tv);
        funView = LayoutInflater.from(context).inflate(R.layout.mdoc_layout_home_tab1, null);
        serviceView = LayoutInflater.from(context).inflate(R.layout.mdoc_layout_home_tab2, null);
        homeTabLayout.addPages(funView, serviceView);
        homeTabLayout.setSelectIndex(1);
        plateTabs = (TabLayout) findViewById(R.id.view_pager_indicator);
        plateTabs.addOnTabSelectedListener(new PlateTabListener());

        findViewById(R.id.mdoc_know_more_iv).setOnClickListener(this);
        bindFunctionClicks();
        findViewById(R.id.mdoc_home_reg_ll).setOnClickListener(this);
        findViewById(R.id.mdoc_home_pres_ll).setOnClickListener(this);
        findViewById(R.id.mdoc_tj_rl).setOnClickListener(this);
        findViewById(R.id.mdoc_home_all_tv).setOnClickListener(this);
        findViewById(R.id.mdoc_cloud_image_ll).setOnClickListener(this);
        findViewById(R.id.mdoc_hot_more_tv).setOnClickListener(this);
        findViewById(R.id.mdoc_recommend_more_tv).setOnClickListener(this);
        findViewById(R.id.mdoc_home_doc_ll).setOnClickListener(this);
        findViewById(R.id.floatAction_btn).setOnClickListener(this);

        findViewById(R.id.mdoc_article_more_tv).setOnClickListener(this);
        marqueeView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        setLayoutRefresh(refreshLayout);

        knowCard = (CardView) findViewById(R.id.mdoc_home_know_card);
        knowTitle = (TextView) findViewById(R.id.mdoc_home_know_tv);
        knowMoreText = (TextView) findViewById(R.id.mdoc_home_know_more_tv);
        knowMoreText.setOnClickListener(this);
        knowLayout = findViewById(R.id.mdoc_home_know_ll);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.mdoc_home_know_rv);
        ida = new MDocKnowAdapter(1, this.application);
        ida.setRecyclerView(recycler);
        ida.setRecyclerViewType(context, 1);
        recycler.setAdapter(ida);

        // Both doctor lists scroll horizontally with the same setup and decoration; they differ
        // only in the source list bindHome gives them.
        RecyclerView hotRc = (RecyclerView) findViewById(R.id.mdoc_home_hot_rc);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRc.setLayoutManager(ms);
        hotRc.setHasFixedSize(true);
        hotDocAdapter = new MDocsAdapter(context);
        hotRc.setAdapter(hotDocAdapter);
        hotRc.addItemDecoration(new DecorationTagDoc());

        RecyclerView recommendRc = (RecyclerView) findViewById(R.id.mdoc_home_recommend_rc);
        LinearLayoutManager recommendMs = new LinearLayoutManager(context);
        recommendMs.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRc.setLayoutManager(recommendMs);
        recommendRc.setHasFixedSize(true);
        recommendAdapter = new MDocsAdapter(context);
        recommendRc.setAdapter(recommendAdapter);
        recommendRc.addItemDecoration(new DecorationTagDoc());

        dynamicTitle = (TextView) findViewById(R.id.dynamic_tv);
        dynamicList = (LooperRecyclerView) findViewById(R.id.dynamic_rc);
        // LooperLayoutManger drives the dynamics list, which bindHome starts or stops depending on
        // whether it has content.
        LooperLayoutManger layoutManager = new LooperLayoutManger(context);
        dynamicList.setLayoutManager(layoutManager);

        // Passing this page makes it the callback, so home responses arrive in onBack.
        homeManager = new DocHomeManager(this);

        //文章
        articleList = (RecyclerView) findViewById(R.id.mdoc_home_article_rc);
        articleLayout = (RelativeLayout) findViewById(R.id.mdoc_home_article_rl);
        articleList.setLayoutManager(new LinearLayoutManager(context));
        articleList.setHasFixedSize(true);
        articleAdapter = new ArtPlateAdapter(context);
        articleList.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(true);

        // Pairs with the unregister in onDestory; between the two, onBack(IndexedCounts) receives
        // events.
        EventBus.getDefault().register(this);
    }

    /**
     * Hooks the buttons inside the two tab pages to onClick. Quick consult, fun1, fun2, fun3 and
     * fun9 open without login; network, continuation, net nurse, fun4 to fun8, fun20 and fun21
     * pass the login check in onClick first.
     */
    private void bindFunctionClicks() {
        //第二屏
        serviceView.findViewById(R.id.mdoc_home_network_ll).setOnClickListener(this);
        serviceView.findViewById(R.id.mdoc_home_continuation_ll).setOnClickListener(this);
        serviceView.findViewById(R.id.mdoc_home_net_nurse_ll).setOnClickListener(this);
        serviceView.findViewById(R.id.mdoc_home_consult_fast_rl).setOnClickListener(this);
        //第一屏
        funView.findViewById(R.id.mdoc_home_fun1_tv).setOnClickListener(this);

        funView.findViewById(R.id.mdoc_home_fun2_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun3_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun4_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun5_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun6_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun7_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun9_tv).setOnClickListener(this);

        funView.findViewById(R.id.mdoc_home_fun21_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun20_tv).setOnClickListener(this);
        funView.findViewById(R.id.mdoc_home_fun8_tv).setOnClickListener(this);

    }

    /**
     * Shows the cached home data right away, since bindHome(null) falls back to DataStore, then
     * requests fresh data, which arrives as action 300.
     */
    @Override
    public void onInitData() {
        bindHome(null);
        doRequest();
    }

    @Override
    public void doRequest() {
        // The response comes back to onBack with its action code.
        homeManager.request();
    }

    /**
     * Central callback for network results, chosen by action code. Every branch, unknown codes
     * included, ends in the same cleanup below: the refresh spinner stops, the dialog closes, and
     * back and ty are handed to the base class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int action, Object object, String back, String ty) {
        switch (action) {
            case 3:
                // This keeps the full server list for the popup, apart from the plate list built in
                // bindKnowledge. That list has no leading "推荐" entry and no five-item cap, so popup
                // indexes match this list.
                popupPlates = (List<DocKnowPlateRes>) object;
                if (popupPlates == null) {
                    popupPlates = new ArrayList<>();
                }
                // Setting this before the call makes showPlatePopup build and show the popup
                // instead of requesting again.
                plateLoaded = true;
                showPlatePopup();
                break;
            case 300:
                DocHomeRes data = (DocHomeRes) object;
                bindHome(data);
                // Unread counters are saved only for a logged-in user, copying four counts from
                // the response into a MsgNew.
                if (isLogin()) {
                    MsgNew msg = new MsgNew();
                    msg.countUnReadMessage = data.countUnReadMessage;
                    msg.noReadCConsultMessage = data.noReadCConsultMessage;
                    msg.noReadOutpatientMessage = data.noReadOutpatientMessage;
                    msg.countMessageBox = data.countMessageBox;
                    MsgNewManager.saveCounts(msg);
                }
                break;
            case 2223:
                // back starts empty, so only the no-hospital case hands a message on to
                // super.onBack.
                back = "";
                List<YyghYyxx> yyxxList = (List<YyghYyxx>) object;
                // With several hospitals the list activity opens with ty. With exactly one, ty "2"
                // opens its blocks and any other ty opens its details, both keyed by yyid; for
                // example, one hospital and ty "2" open HospitaBlocksActivity.
                if (yyxxList.size() > 1) {
                    IntentHelper.startActivity(HospitalsActivity.class, ty);
                } else if (yyxxList.size() == 0) {
                    back = "没有获取到医院信息";
                } else {
                    YyghYyxx yyxx = yyxxList.get(0);
                    if ("2".equals(ty)) {
                        IntentHelper.startActivity(HospitaBlocksActivity.class, yyxx.yyid);
                    } else {
                        IntentHelper.startActivity(HospitaDetailsActivity.class, yyxx.yyid);
                    }
                }
                break;
            case 2224:
                // Action 2224 needs no handling here but still reaches the shared cleanup below.
                break;
            default:
                // Any action not listed above is treated as a failed load.
                loadingFailed();
                break;
        }
        // Runs after every action so the spinner and dialog do not stay up once a response has
        // arrived.
        refreshLayout.setRefreshing(false);
        dialogDismiss();
        super.onBack(action, object, back, ty);
    }

    /**
     * Binds a fresh response, or the cached copy when data is null; a non-null response is saved
     * first so the next start can show it. With neither, it returns without calling
     * loadingSucceed. Each list section is shown or hidden by whether it has items.
     */
    private void bindHome(DocHomeRes data) {
        if (data != null) {
            DataStore.saveObject(data, DataStore.appHomeDataKey);
        }
        if (data == null) {
            data = (DocHomeRes) DataStore.loadObject(DataStore.appHomeDataKey);
        }
        if (data == null) {
            return;
        }

        // An entry whose action is null keeps whatever it showed before.
        bindEntry(1, data.getTj());
        bindEntry(2, data.getNj());
        bindEntry(3, data.getZh());
        bindEntry(4, data.getSz());

        bannerLayout.setContent(this.application);
        bannerLayout.setData(data.adsettings);

        bindNews(data.newsList);

        bindKnowledge(data.knowledgeModuleList, data.knowledge);
        hotDocAdapter.setData(data.docRecommendList);
        recommendAdapter.setData(data.docFamousList);

        // Visibility is read from the adapters after setData, so it reflects the items they
        // actually hold.
        hotDocLayout.setVisibility(hotDocAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        recommendLayout.setVisibility(recommendAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        articleAdapter.setData(data.articleList);
        articleLayout.setVisibility(articleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        //动态数据
        if (dynamicAdapter == null) {
            dynamicAdapter = new DynamicAdapter(context);
        }
        // The adapter is set again on each bind; the same instance is reused.
        dynamicList.setAdapter(dynamicAdapter);
        dynamicAdapter.setData(data.sysDynamicList);
        // The looper is stopped when there is nothing to scroll and started otherwise; onDestory
        // stops it as well.
        if (data.sysDynamicList == null || data.sysDynamicList.size() == 0) {
            dynamicList.setVisibility(View.GONE);
            dynamicTitle.setVisibility(View.GONE);
            dynamicList.stop();
        } else {
            dynamicList.setVisibility(View.VISIBLE);
            dynamicTitle.setVisibility(View.VISIBLE);
            dynamicList.start();
        }

        loadingSucceed();
    }

    /**
     * Copies tagName and title of each news item into a banner bean for the marquee. A null or
     * empty list hides the ticker and leaves the marquee's earlier data in place.
     */
    private void bindNews(List<DocNews> newsList) {
        List<MBaseNewsBanner> news = new ArrayList<>();
        if (newsList == null || newsList.size() == 0) {
            textBannerLayout.setVisibility(View.GONE);
            return;
        }
        DocNews mdocNews;
        MBaseNewsBanner bannerNews;
        for (int i = 0; i < newsList.size(); i++) {
            mdocNews = newsList.get(i);
            bannerNews = new MBaseNewsBanner();
            bannerNews.tagName = mdocNews.tagName;
            bannerNews.title = mdocNews.title;
            news.add(bannerNews);
        }
        textBannerLayout.setVisibility(View.VISIBLE);
        marqueeView.setData(news);
    }


    /**
     * item 1 to 4 pick the tj, nj, zh or sz views, and any other value changes nothing. Each image
     * is loaded with corner radius 5 and the same placeholder drawable.
     */
    private void bindEntry(int item, DocAction action) {
        if (action == null) return;
        switch (item) {
            case 1:
                ImageLoader.loadRoundedCorners(context, action.picUrl, R.drawable.mdoc_home_tj, 5, tjIcon);
                tjTitle.setText(action.title);
                tjSynopsis.setText(action.synopsis);
                break;
            case 2:
                ImageLoader.loadRoundedCorners(context, action.picUrl, R.drawable.mdoc_home_tj, 5, njIcon);
                njTitle.setText(action.title);
                njSynopsis.setText(action.synopsis);
                break;
            case 3:
                ImageLoader.loadRoundedCorners(context, action.picUrl, R.drawable.mdoc_home_tj, 5, zhIcon);
                zhTitle.setText(action.title);
                zhSynopsis.setText(action.synopsis);
                break;
            case 4:
                ImageLoader.loadRoundedCorners(context, action.picUrl, R.drawable.mdoc_home_tj, 5, szIcon);
                szTitle.setText(action.title);
                szSynopsis.setText(action.synopsis);
                break;
        }
    }


    /**
     * Prepends a "推荐" plate to the server plates and keeps at most five, then matches plateTabs to
     * that list: tabs are reused by position, missing ones added and extras removed from the end.
     * For example, seven server plates become eight and are cut to "推荐" plus the first four; if
     * ten tabs existed, five are removed. The insert changes the list passed in.
     */
    private void bindKnowledge(List<DocKnowPlateRes> plates, List<DocKnowRes> datas) {
        if (plates == null) {
            plates = new ArrayList<>();
        }
        DocKnowPlateRes dkp = new DocKnowPlateRes();
        dkp.moduleName = "推荐";
        plates.add(0, dkp);
        this.plates = plates.size() > 5 ? plates.subList(0, 5) : plates;
        ida.setData(datas);
        // The more link appears only past two items, so three items show it and two do not; with
        // no items the whole knowledge block is hidden.
        knowMoreText.setVisibility(datas.size() > 2 ? View.VISIBLE : View.GONE);

        knowLayout.setVisibility(datas.size() == 0 ? View.GONE : View.VISIBLE);
        knowTitle.setVisibility(datas.size() == 0 ? View.GONE : View.VISIBLE);

        DocKnowPlateRes plate;
        TabLayout.Tab lt;
        for (int i = 0; i < this.plates.size(); i++) {
            plate = this.plates.get(i);
            lt = plateTabs.getTabAt(i);
            if (lt == null) {
                lt = plateTabs.newTab();
                plateTabs.addTab(lt);
            }
            lt.setText(plate.moduleName);
        }
        // Removing from the end keeps tab positions 0 to n-1 aligned with this.plates.
        while (plateTabs.getTabCount() > this.plates.size()) {
            plateTabs.removeTabAt(plateTabs.getTabCount() - 1);
        }
    }

    /**
     * Routes taps by view id. Targets checked before the login test open for anyone. For the rest,
     * application.isLogin() must hold, otherwise a toast is shown and the login activity opens
     * instead. Several targets are looked up by name through application.classFor, and their
     * string arguments are passed on unchanged.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mdoc_home_reg_ll) {

            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), "2");
            return;
        }
        if (id == R.id.mdoc_home_pres_ll) {
            //处方记录
            IntentHelper.startActivity(MPrescriptionActivity.class);
            return;
        }
        if (id == R.id.mdoc_home_all_tv) {
            IntentHelper.startActivity(MDocFunsActivity.class);
            return;
        }
        if (id == R.id.mdoc_home_fun9_tv) {
            IntentHelper.startActivity(HospitalsActivity.class, "4");
            return;
        } else if (id == R.id.mdoc_know_more_iv) {
            showPlatePopup();
            return;
        } else if (id == R.id.mdoc_hot_more_tv) {
            IntentHelper.startActivity(MDocQueryActivity.class);
            return;
        } else if (id == R.id.mdoc_recommend_more_tv) {
            IntentHelper.startActivity(MDocQueryActivity.class);
            return;
        } else if (id == R.id.mdoc_cloud_image_ll) {
            IntentHelper.startActivity(application.classFor("CloudImageActivity"));
            return;
        } else if (id == R.id.mdoc_home_doc_ll) {
            IntentHelper.startActivity(MDocQueryActivity.class);
            return;
        } else if (id == R.id.mdoc_home_know_more_tv) {
            //进入专栏
            IntentHelper.startActivity(MDocKnowPlateActivity.class);
            return;
        } else if (id == R.id.home_text_banner_view) {
            IntentHelper.startActivity(MDocHosNewsActivity.class);
            return;
        } else if (id == R.id.mdoc_home_fun1_tv) {
            IntentHelper.startActivity(application.classFor("HosGuideActivity"));
            return;
        } else if (id == R.id.floatAction_btn) {
            IntentHelper.startActivity(application.classFor("LeftHandActivity"));
            return;
        } else if (id == R.id.mdoc_home_fun2_tv) {
            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), "3");
            return;
        } else if (id == R.id.mdoc_home_fun3_tv) {
            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), "4");
            return;
        } else if (id == R.id.mdoc_home_consult_fast_rl) {
            //快速咨询
            IntentHelper.startActivity(application.classFor("HospitalsActivity"), "7");
            return;
        } else if (id == R.id.mdoc_article_more_tv) {
            IntentHelper.startActivity(MDocAarticlePlateActivity.class);
            return;
        }
        // Every id handled below this check requires a logged-in user.
        if (!application.isLogin()) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
            return;
        }
        if (id == R.id.mdoc_home_network_ll) {
            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), "5");
            return;
        }
        if (id == R.id.mdoc_home_continuation_ll) {
            //进入续方
            IntentHelper.startActivity(MDocQueryActivity.class, "", "2");
            return;
        }
        if (id == R.id.mdoc_home_net_nurse_ll) {
            //网络陪护
            IntentHelper.startActivityClearTop(NetNurseMainActivity.class);
            return;
        }
        if (id == R.id.mdoc_tj_rl) {
            //体检
            MBaseWeb web = new MBaseWeb();
            web.isNotBar = true;
            web.type = 1;
            web.title = "体检中心";
            web.url = ApiConfig.getMedicalUrl();
            IntentHelper.startActivityWithBean(HosMedicalActivity.class, web);
        } else if (id == R.id.mdoc_nj_rl
                || id == R.id.mdoc_sz_rl
                || id == R.id.mdoc_ward_rl) {
            ((MBaseActivity) context).functionNotOpened();
            return;
        } else if (id == R.id.mdoc_home_fun4_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), "4");
            return;
        } else if (id == R.id.mdoc_home_fun5_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), "1");
            return;
        } else if (id == R.id.mdoc_home_fun6_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), "3");
            return;
        } else if (id == R.id.mdoc_home_fun7_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), "2");
            return;
        } else if (id == R.id.mdoc_home_fun8_tv) {
            IntentHelper.startActivity(application.classFor("HospitalsActivity"), "5");
            return;

        } else if (id == R.id.mdoc_home_fun20_tv) {
            IntentHelper.startActivity(application.classFor("HospitalsActivity"), "8");
            return;
        } else if (id == R.id.mdoc_home_fun21_tv) {
            IntentHelper.startActivity(HospitaBlocksWebActivity.class);
            return;
        }
    }

    /**
     * Works in two steps. The first call creates the request, sends it, shows a dialog and
     * returns. Action 3 in onBack then marks the plates loaded and calls this again, which builds
     * plateNames and the popup once and shows it from the bottom. Later calls reuse the same names
     * and popup, so a later plate response does not change what the popup lists. If no action 3
     * arrives, plateLoaded stays false and the next call requests again.
     */
    private void showPlatePopup() {
        if (knowPlateManager == null) {
            knowPlateManager = new KnowledgeModuleListRequest(this);
        }
        if (!plateLoaded) {
            knowPlateManager.request();
            dialogShow();
            return;
        }
        if (plateNames == null) {
            plateNames = new ArrayList<>();
            for (int i = 0; i < popupPlates.size(); i++) {
                plateNames.add(popupPlates.get(i).moduleName);
            }
        }

        if (platePopup == null) {
            platePopup = new TabsPopup((Activity) context);
            platePopup.setPopupCallback(this);
            platePopup.showTabs(plateNames);
        }
        platePopup.showInRoot(Gravity.BOTTOM);
    }

    /**
     * A negative ret opens the plate activity with a null id; otherwise the chosen plate's id is
     * passed. For example, ret 2 opens the plate at popupPlates index 2.
     */
    @Override
    public void onPopupBack(int popID, int ret, Object object) {

        String id = null;
        if (ret > -1) {
            // ret indexes popupPlates, so the popup's name order must match that list.
            DocKnowPlateRes res = popupPlates.get(ret);
            id = res.id;
        }
        IntentHelper.startActivity(MDocKnowPlateActivity.class, id);
    }

    @Override
    protected void onRefreshListener() {
        super.onRefreshListener();
    }

    /**
     * Runs on the main thread because it updates the adapter. Events not allowed for this class
     * name are ignored. rowIndex 0 updates likes with depth, 1 updates reads with colIndex, -1
     * updates both, and any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedCounts icounts) {
        if (!icounts.isAllowed(getClass().getName())) {
            return;
        }
        switch (icounts.rowIndex) {
            case 0:
                ida.setitemLikes(icounts.caption, icounts.depth);
                break;
            case 1:
                ida.setitemReads(icounts.caption, icounts.colIndex);
                break;
            case -1:
                ida.setLikesOrReads(icounts.caption, icounts.depth, icounts.colIndex);
                break;
        }
    }

    @Override
    public void onLoginExit() {
        super.onLoginExit();
    }

    /**
     * Undoes the EventBus registration from onViewCreated and stops the looping list; the null
     * check covers a destroy before the views were looked up.
     */
    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
        if (dynamicList != null) dynamicList.stop();
    }

    /**
     * Treats the tab strip as a row of shortcuts. Index 0 is "推荐" and does nothing. Any other tab
     * opens that plate by its id from this.plates, then selects tab 0 again 100 ms later. The
     * reset matters because tapping the tab that is already selected would reach the empty
     * onTabReselected instead of opening the plate again; the reset itself lands on index 0 and is
     * ignored.
     */
    class PlateTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int idx = tab.getPosition();
            if (idx == 0) {
                return;
            }
            DocKnowPlateRes plate = plates.get(idx);
            IntentHelper.startActivity(MDocKnowPlateActivity.class, plate.id);
            plateTabs.postDelayed(new Runnable() {
                @Override
                public void run() {
                    plateTabs.getTabAt(0).select();
                }
            }, 100);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}

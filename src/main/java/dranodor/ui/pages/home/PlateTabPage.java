/*
 * Fills one tab of the health-information pager with a second row of sub-tabs, whose content
 * depends on plateType: 1 is article departments, 2 is knowledge modules and 3 is information
 * plates. onInitData creates the one request object for that type. The request is sent on the
 * first onOption, or from onInitData if onOption has already run. onBack turns each response into
 * titles and sub-pages for pageAdapter. Every plate gets a title, but only the first five get a
 * page. The "more" icon opens either a popup of titles, which maps a chosen position back to a
 * plate id, or the article plate screen.
 */
package dranodor.ui.pages.home;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.library.baseui.util.media.MediaPlayerManager;

import information.net.api.InformationPlateRequest;
import information.net.res.InformationPlateRes;
import information.ui.activity.InformationsActivity;
import information.ui.plate.InformationPlatePage;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;

import dranodor.R;
import dranodor.net.manager.article.ArticlePlateManager;
import dranodor.net.manager.knowledge.KnowledgeModuleListRequest;
import dranodor.net.res.article.DocArticleDept;
import dranodor.net.res.article.DocArticlePlate;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.ui.activity.article.MDocAarticlePlateActivity;
import dranodor.ui.activity.know.MDocKnowPlateActivity;
import dranodor.ui.pages.KnowledgePage;
import dranodor.ui.pages.article.ArticleListPage;
import dranodor.ui.popup.TabsPopup;

public class PlateTabPage extends MBaseViewPage implements View.OnClickListener {

    /**
     * Contains the inserted "推荐" entry at index 0, so it is one longer than the list of real
     * modules.
     */
    List<DocKnowPlateRes> knowPlates;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MBasePageStringAdapter pageAdapter;
    private ArticlePlateManager articleRequest;
    private InformationPlateRequest infoRequest;
    private KnowledgeModuleListRequest knowRequest;
    private TabsPopup platePopup;
    /**
     * Set by the first onOption. It makes later selections skip the request and lets onInitData
     * know whether to send it.
     */
    private boolean loaded;
    private int plateType;
    private List<InformationPlateRes> infoPlates;
    private List<DocArticleDept> articleDepts;

    public PlateTabPage(Context context, int plateType) {
        super(context, true);
        this.plateType = plateType;//1文档  2知道  3资讯
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mdoc_pages);
        tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        findViewById(R.id.more_iv).setOnClickListener(this);

        pageAdapter = new MBasePageStringAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new PlateSwitchListener());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onInitData() {
        switch (plateType) {
            case 1:
                //文档发布
                articleRequest = new ArticlePlateManager(this);
                articleRequest.setNewList();
                break;

            case 2:
                //名医知道
                knowRequest = new KnowledgeModuleListRequest(this);
                break;

            case 3:
                //健康资讯
                infoRequest = new InformationPlateRequest(this);
                findViewById(R.id.more_iv).setVisibility(View.GONE);
                break;
        }
        // If onOption ran before this method, its doRequest found no request object and sent
        // nothing, so the request is sent here. Otherwise it waits for onOption.
        if (!loaded) {
            return;
        }
        doRequest();
    }

    @Override
    public void doRequest() {
        // onInitData creates only the request that matches plateType, so at most one of these
        // branches runs.
        if (knowRequest != null) {
            knowRequest.request();
            return;
        }
        if (articleRequest != null) {
            articleRequest.request();
            return;
        }
        if (infoRequest != null) {
            infoRequest.request();
            return;
        }
    }

    @Override
    public void onOption(int position) {
        if (loaded) {
            return;
        }
        loaded = true;
        doRequest();
    }

    private void showPopup() {
        // The popup and its tab list are built once, from the titles present at the first click.
        // Titles set later do not appear in it.
        if (platePopup == null) {
            platePopup = new TabsPopup((Activity) context);
            platePopup.setPopupCallback(this);
            // This list is a copy of the adapter's title list, so removing from it leaves the tab
            // titles as they are.
            ArrayList<String> tabs = new ArrayList<>(pageAdapter.titls);
            // The popup omits the "推荐" entry. Popup position p therefore refers to knowPlates
            // index p + 1.
            if (plateType == 2) {
                tabs.remove(0);//移除推荐
            }
            platePopup.showTabs(tabs);
        }
        platePopup.showInRoot(Gravity.BOTTOM);
    }

    @Override
    public void onPopupBack(int code, int position, Object data) {
        // A position of -1 or less leaves plateId null, and that null is still passed to the
        // started activity.
        String plateId = null;
        switch (plateType) {
            case 2:
                //名医知道
                if (position > -1) {
                    // For example, popup position 0 selects knowPlates index 1, the first real
                    // module.
                    plateId = knowPlates.get(position + 1).id;
                }
                IntentHelper.startActivity(MDocKnowPlateActivity.class, new String[]{plateId});
                break;

            case 3:
                //健康资讯
                if (position > -1) {
                    // Information plates have no inserted entry, so the popup position is used as
                    // the index directly.
                    plateId = infoPlates.get(position).id;
                }
                IntentHelper.startActivity(InformationsActivity.class, new String[]{plateId});
                break;
        }
    }

    //点击更多
    @Override
    public void onClick(View view) {
        // Types 2 and 3 use the popup, but type 3 hides this icon in onInitData. Type 1 opens the
        // full article plate screen instead.
        if (plateType != 1) {
            showPopup();
        } else {
            IntentHelper.startActivity(MDocAarticlePlateActivity.class);
        }
    }

    class PlateSwitchListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping to a sub-page starts its first load. In the knowledge tab, changing pages
            // also stops any audio that is playing.
            pageAdapter.pagers.get(position).onOption(position);
            if (plateType == 2) {
                MediaPlayerManager.getInstance().stop();
            }
        }
    }

    /**
     * 设置名医知道 tab
     */
    private void setKnowPlates(List<DocKnowPlateRes> datas) {
        DocKnowPlateRes module = new DocKnowPlateRes();
        module.moduleName = "推荐";
        // This adds an entry with no id to the caller's list. The list is changed in place and
        // then kept as knowPlates.
        datas.add(0, module);
        this.knowPlates = datas;
        ArrayList<MBaseViewPage> pagers = new ArrayList<>();
        ArrayList<String> titls = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {//创建pageView
            DocKnowPlateRes plate = datas.get(i);
            titls.add(plate.moduleName);
            // Titles cover every plate, but pages are built only for indices 0 to 4. For example,
            // 8 plates give 8 titles and 5 pages.
            if (i <= 4) {
                KnowledgePage page = new KnowledgePage(context, 2, plate.id);
                pagers.add(page);
            }
        }
        pageAdapter.setPages(pagers, titls);
        // The pager shows page 0 without calling onPageSelected, so page 0 is loaded here.
        pageAdapter.pagers.get(0).onOption(0);
    }

    /**
     * 设置健康资讯
     */
    public void setInfoPlates(List<InformationPlateRes> datas) {
        this.infoPlates = datas;
        ArrayList<MBaseViewPage> pagers = new ArrayList<>();
        ArrayList<String> titls = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {//创建pageView
            InformationPlateRes plate = datas.get(i);
            titls.add(plate.moduleName);
            if (i <= 4) {
                // As in setKnowPlates, only the first five plates get a page.
                InformationPlatePage page = new InformationPlatePage(context, plate.id);
                pagers.add(page);
            }
        }
        pageAdapter.setPages(pagers, titls);
        pageAdapter.pagers.get(0).onOption(0);
    }

    /**
     * 设置文档发布
     */
    public void setArticlePlates(DocArticlePlate plateRes) {
        // A null deptList becomes an empty list, so the two inserted entries always exist.
        this.articleDepts = plateRes.deptList;
        if (articleDepts == null) {
            articleDepts = new ArrayList<>();
        }
        DocArticleDept deptNew = new DocArticleDept();
        deptNew.deptName = "最新";
        deptNew.artType = "NEW";
        // "最新" and "最热" have no id and are told apart by artType. Real departments start at index
        // 2. For example, 4 departments give 6 titles and pages for NEW, HOT and the first three
        // departments.
        articleDepts.add(0, deptNew);

        DocArticleDept deptHot = new DocArticleDept();
        deptHot.deptName = "最热";
        deptHot.artType = "HOT";
        articleDepts.add(1, deptHot);

        ArrayList<MBaseViewPage> pagers = new ArrayList<>();
        ArrayList<String> titls = new ArrayList<>();
        for (int i = 0; i < articleDepts.size(); i++) {//创建pageView
            DocArticleDept plate = articleDepts.get(i);
            titls.add(plate.deptName);
            if (i <= 4) {
                ArticleListPage page = new ArticleListPage(context, plate.id, plate.artType);
                pagers.add(page);
            }
        }
        pageAdapter.setPages(pagers, titls);
        pageAdapter.pagers.get(0).onOption(0);
    }

    @Override
    public void onBack(int what, Object data, String errType, String errMsg) {
        switch (what) {
            case 1://文字资讯
                // An empty or null list leaves the current sub-pages unchanged and passes the
                // empty state to loadingSucceed.
                List<InformationPlateRes> plates = (List<InformationPlateRes>) data;
                if (plates == null) {
                    plates = new ArrayList<>();
                }
                if (plates.size() > 0) {
                    setInfoPlates(plates);
                }
                loadingSucceed(plates.size() == 0, true);
                break;

            // Codes 2 and 4 are handled only as failures. Their data is not read.
            case 2:
            case 4:
                loadingFailed();
                break;

            case 3:
                List<DocKnowPlateRes> knowPlates = (List<DocKnowPlateRes>) data;
                if (knowPlates == null) {
                    knowPlates = new ArrayList<>();
                }
                // setKnowPlates always adds the "推荐" entry, so this runs even for an empty or null
                // response.
                setKnowPlates(knowPlates);
                loadingSucceed(knowPlates.size() == 0, true);
                break;

            default:
                switch (what) {
                    // Article responses use their own codes, 702 with data and 703 for failure.
                    // Any other unlisted code falls through to the superclass only.
                    case 702:
                        DocArticlePlate plateRes = (DocArticlePlate) data;
                        setArticlePlates(plateRes);
                        loadingSucceed();
                        break;

                    case 703:
                        loadingFailed();
                        break;
                }
        }
        // The superclass sees every response after this page has handled it.
        super.onBack(what, data, errType, errMsg);
    }

}

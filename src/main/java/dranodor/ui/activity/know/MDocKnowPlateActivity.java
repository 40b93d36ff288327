/*
 * Builds a tabbed pager of knowledge modules. onCreate requests the module list, and a successful
 * result becomes one KnowledgePage per module behind an added "推荐" tab; the tab whose id matches
 * the "arg0" extra is selected. Each time a tab is selected, the shared media player is stopped
 * and that page's onOption is called with its index.
 */
package dranodor.ui.activity.know;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.library.baseui.util.media.MediaPlayerManager;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

import dranodor.AppResources;
import dranodor.net.manager.knowledge.KnowledgeModuleListRequest;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.ui.pages.KnowledgePage;

/**
 * 医生知道-版块
 */
public class MDocKnowPlateActivity extends MBaseNormalBar {
    private KnowledgeModuleListRequest knowPlateManager;
    private ViewPager viewPager;
    private TabLayout viewPagerIndicator;
    private MBasePageStringAdapter adapter;
    /**
     * Module id to preselect; when it is null or matches no module, the first tab is shown.
     */
    private String knowId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_know_plate, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "医生知道");

        knowId = getStringExtra("arg0");

        viewPagerIndicator = (TabLayout) findViewById(AppResources.Id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(AppResources.Id.view_pager);

        findViewById(AppResources.Id.know_search_rl).setOnClickListener(this);

        adapter = new MBasePageStringAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPagerIndicator.setupWithViewPager(viewPager);
        knowPlateManager = new KnowledgeModuleListRequest(this);
        doRequest();
    }

    @Override
    protected void onClick(int vId) {
        if (vId == AppResources.Id.know_search_rl) {
            IntentHelper.startActivity(MDocKnowSearchActivity.class);
        }
    }

    @Override
    public void doRequest() {
        knowPlateManager.request();
    }

    private void setKnowPager(List<DocKnowPlateRes> list) {
        // The added first entry has no id, so its page gets a null module id, and the loop
        // compares it as an empty string.
        DocKnowPlateRes res = new DocKnowPlateRes();
        res.moduleName = "推荐";
        list.add(0, res);

        ArrayList<MBaseViewPage> pages = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        int page = 0;
        for (int i = 0; i < list.size(); i++) {
            DocKnowPlateRes knowPlateRes = list.get(i);
            String id = knowPlateRes.id;
            id = id == null ? "" : id;
            // Example: modules with ids "5" and "7" and knowId "7" give the tabs 推荐, "5" and "7",
            // so page becomes 2; if ids repeat, the last match wins.
            if (id.equals(knowId))
                page = i;

            pages.add(new KnowledgePage(this, 2, knowPlateRes.id));
            titles.add(knowPlateRes.moduleName);
        }
        adapter.setPages(pages, titles);
        viewPager.setCurrentItem(page);
        // onOption is called here directly because selecting the index already shown, such as page
        // 0, raises no page-selected callback.
        adapter.pagers.get(page).onOption(page);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int requestCode, Object data, String error, String msg) {
        switch (requestCode) {
            // Code 3 carries the module list, and a null list is treated as empty; code 4 marks
            // the load as failed.
            case 3:
                List<DocKnowPlateRes> list = (List<DocKnowPlateRes>) data;
                list = list == null ? new ArrayList<>() : list;
                setKnowPager(list);
                loadingSucceed(list.size() == 0, true);
                break;
            case 4:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, data, error, msg);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The shared player is stopped first so audio from the previous tab does not keep
            // playing under the new one.
            MediaPlayerManager.getInstance().stop();
            adapter.pagers.get(position).onOption(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}

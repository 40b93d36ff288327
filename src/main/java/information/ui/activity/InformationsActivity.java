/*
 * Shows article modules as tabs, one list page per module. onCreate reads the preselected plate id
 * and attaches the page listener, then requests the plate list. A successful onBack (order 1)
 * builds the pager, titling tabs by moduleName. It selects the tab whose id matches arg0, or the
 * first tab otherwise. Pages only load when onOption is called. setupViewPager calls it once for
 * the starting page, and PageChangeListener calls it for each later selection.
 */
package information.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import app.res.Resources;

import information.net.api.InformationPlateRequest;
import information.net.res.InformationPlateRes;
import information.ui.plate.InformationPlatePage;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringIconAdapter;
import modulebase.ui.pages.MBaseViewPage;

public class InformationsActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources.Layout.activity_informations, true);

        setBarColor();
        setBarBack();
        setBarTvText(1, "健康资讯");

        // May be null; then no plate matches and the first tab is chosen.
        plateId = getStringExtra("arg0");

        viewPagerIndicator = (TabLayout) findViewById(Resources.Id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(Resources.Id.view_pager);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        manager = new InformationPlateRequest(this);
        doRequest();
    }

    private InformationPlateRequest manager;
    private String plateId;
    ViewPager viewPager;
    private MBasePageStringIconAdapter adapter;
    TabLayout viewPagerIndicator;

    @Override
    protected void doRequest() {
        manager.request();
    }

    public void setupViewPager(List<InformationPlateRes> plateResList) {
        adapter = new MBasePageStringIconAdapter();

        // Example: ids [a, b, c] with plateId "b" gives index 1. With no match, index stays 0.
        // With duplicate ids, the last match wins. Every plate id must be non-null, since equals
        // is called on it.
        int index = 0;
        ArrayList<MBaseViewPage> listPager = new ArrayList<>();
        ArrayList<String> listPageTitle = new ArrayList<>();

        //bean 转分页列表
        for (int i = 0; i < plateResList.size(); i++) {
            InformationPlateRes plate = plateResList.get(i);
            if (plate.id.equals(plateId))
                index = i;
            listPageTitle.add(plate.moduleName);
            listPager.add(new InformationPlatePage(this, plate.id));
        }

        // The adapter is attached before its titles and pages are filled. notifyDataSetChanged
        // after the setters makes the pager and tabs pick up the lists.
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setupWithViewPager(viewPager);

        adapter.setTitls(listPageTitle);
        adapter.setListPager(listPager);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(index);

        //点击的默认分页
        ((MBaseViewPage) adapter.getListPager().get(index)).onOption(index);
    }

    @Override
    public void onBack(int order, Object paramObject, String url, String message) {
        // 1 is the success code that InformationPlateRequest always reports.
        if (order == 1) {
            List<InformationPlateRes> info = (List<InformationPlateRes>) paramObject;
            if (info == null)
                info = new ArrayList<>();

            // A null or empty list builds no pages and reports the empty state through
            // loadingSucceed.
            if (info.size() > 0)
                setupViewPager(info);

            loadingSucceed(info.size() == 0, true);
        } else
            loadingFailed();
        super.onBack(order, paramObject, url, message);
    }

    //分页滚动监听
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ((MBaseViewPage) adapter.getListPager().get(position)).onOption(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}

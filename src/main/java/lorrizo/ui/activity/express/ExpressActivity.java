/*
 * Delivery-service screen with two tabs, "配送中" and "已收到". Each tab is an ExpressListPage built
 * with status 1 or 2. The tabs are wired to a ViewPager through an MBasePageStringAdapter. The
 * right bar button opens the saved-address list, and onRefreshComplete makes the second page
 * request its data again.
 */
package lorrizo.ui.activity.express;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import app.resources.R;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

import lorrizo.ui.express.ExpressListPage;

/**
 * 配送服务列表
 */

public class ExpressActivity extends MBaseNormalBar {

    /**
     * Kept as a field so onRefreshComplete can reach the pages after creation.
     */
    private MBasePageStringAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        setBarColor();
        setBarBack();
        setBarTvText(1, "药品配送");
        setBarTvText(2, 0xff3b9dff, "收货地址");
        TabLayout tab = (TabLayout) findViewById(R.id.view_pager_indicator);
        ViewPager view = (ViewPager) findViewById(R.id.view_pager);
        // Pages and titles are paired by index, so getViews and getTitles must keep the same order
        // and length.
        adapter = new MBasePageStringAdapter(getViews(), getTitles());
        view.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's titles.
        tab.setupWithViewPager(view);
    }


    @Override
    protected void option() {
        IntentHelper.startActivity(ExpressAddrsActivity.class);
    }

    private ArrayList<MBaseViewPage> getViews() {
        ArrayList<MBaseViewPage> pages = new ArrayList<>();
        pages.add(new ExpressListPage(this, 1));
        pages.add(new ExpressListPage(this, 2));
        return pages;
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> t = new ArrayList<>();
        t.add("配送中");
        t.add("已收到");
        return t;
    }

    public void onRefreshComplete() {
        // Index 1 is the "已收到" page, the one built with status 2; only that page reloads.
        adapter.pagers.get(1).doRequest();
    }
}

/*
 * Lists a patient's report pages in three tabs by time range: within a month (一月内), the last three
 * months (近三个月), and three to six months (三到六个月). Each tab is a CheckReportPage built with the
 * same patient bean, hospital id and name, card string, report type and title kind, differing only
 * by the index 0, 1 or 2. The bar title follows the type. Type "2" gives the lab report title,
 * "1-1" and "1-2" give the examination report title or the title kind when one is supplied, and
 * any other type gives an empty title.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import mhos.AppResources;
import mhos.ui.check.report.CheckReportPage;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringIconAdapter;

public class ChecksActivity extends MBaseNormalBar {
    private TabLayout viewPagerIndicator;
    private ViewPager viewPager;
    private MBasePageStringIconAdapter adapter;
    public String type, titleKind;
    private IllPatRes patRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_checks);
        setBarColor();
        setBarBack();
        viewPagerIndicator = (TabLayout) findViewById(AppResources.IdRes.view_pager_indicator);
        viewPager = (ViewPager) findViewById(AppResources.IdRes.view_pager);
        type = getStringExtra("arg0");
        titleKind = getStringExtra("arg4");
        patRes = (IllPatRes) getObjectExtra("bean");
        setupViewPager(viewPager);
        String title = "";
        // For example, type "1-2" with arg4 "病理" yields the title 病理, and with no arg4 the title
        // stays 检查报告单.
        if ("1-1".equals(type)||"1-2".equals(type)) {
            title = "检查报告单";
            if(!TextUtils.isEmpty(titleKind))
                title =titleKind;
        }
        setBarTvText(1, "2".equals(type) ? "检验报告单" : title);
    }

    public void setupViewPager(ViewPager viewPager) {
        String yiyuan = getStringExtra("arg1");
        String yiyuanName = getStringExtra("arg2");
        String patCard = getStringExtra("arg3");
        adapter = new MBasePageStringIconAdapter();
        adapter.addItem(new CheckReportPage(this, type, 0, patRes, yiyuan, yiyuanName, patCard,titleKind), "一月内", 0);
        adapter.addItem(new CheckReportPage(this, type, 1, patRes, yiyuan, yiyuanName, patCard,titleKind), "近三个月", 0);
        adapter.addItem(new CheckReportPage(this, type, 2, patRes, yiyuan, yiyuanName, patCard,titleKind), "三到六个月", 0);
        viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter items, so the order of addItem calls is the
        // tab order.
        viewPagerIndicator.setupWithViewPager(viewPager);
    }
}

/*
 * Builds a tabbed pager with one schedule page per day for seven days. Each page is a
 * RegisterSchemePage of type 2 for the same hospital and department. Every tab shows a custom view
 * with a week label and an MM-dd date. Loading is driven by onOption: selecting a page calls
 * onOption on it, and an option on this page is forwarded to the first day page.
 */
package mhos.ui.register.page;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.date.WeekUtil;

import mhos.R;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;

public class RegisterDateTabPage extends MBaseViewPage {

    private ViewPager viewPager;
    private MBasePageAdapter pageAdapter;
    private String hosId, deptId, docId;

    public RegisterDateTabPage(Context context, String hosId, String deptId, String docId) {
        super(context);
        this.hosId = hosId;
        this.deptId = deptId;
        this.docId = docId;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_pager_dept_docs_times);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // The adapter is set inside createDayPages before setupWithViewPager, so the tabs exist
        // for getTabAt. The custom views are applied afterwards because setupWithViewPager
        // rebuilds the tabs.
        ArrayList<View> views = createDayPages(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < views.size(); i++)
            tabLayout.getTabAt(i).setCustomView(views.get(i));
    }

    private ArrayList<View> createDayPages(ViewPager viewPager) {
        ArrayList<View> views = new ArrayList<>();
        ArrayList<MBaseViewPage> pages = new ArrayList<>();
        // i runs from 1 to 7, giving seven pages. The page receives the date in PATTERN_DATE and
        // the tab label uses MM-dd.
        for (int i = 1; i < 8; i++) {
            Date date = WeekUtil.getDateAfter(i);
            String dateTxt = DateUtil.formatDate(date, DateUtil.PATTERN_DATE);

            String dateTxt2 = DateUtil.formatDate(date, "MM-dd");
            View view = LayoutInflater.from(context).inflate(R.layout.hos_tab_doc, null);
            TextView week = (TextView) view.findViewById(R.id.hos_tad_week_tv);
            TextView day = (TextView) view.findViewById(R.id.hos_tad_date_tv);
            week.setText("周" + WeekUtil.getWeekDay(date));
            day.setText(dateTxt2);
            views.add(view);
            // Type 2 makes the scheme page query by date and wait for onOption before loading.
            pages.add(new RegisterSchemePage(context, hosId, deptId, docId, dateTxt, 2));
        }
        pageAdapter = new MBasePageAdapter(pages);
        viewPager.setAdapter(pageAdapter);
        return views;
    }

    @Override
    public void onOption(int position) {
        // Forwards to page 0 whatever position is passed in.
        pageAdapter.pagers.get(0).onOption(0);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Loading of a day page starts when that page is selected.
            pageAdapter.pagers.get(position).onOption(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}

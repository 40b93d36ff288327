/*
 * Hosts two tabs, unpaid and paid, that cannot be swiped between, for one patient at one hospital.
 * The patient ("bean"), hospital id ("arg0") and hospital name ("arg1") come from the intent and
 * are passed to both pages. While the activity is alive it listens on EventBus. After a payment
 * posts a CounterPopupData with count 1, both pages reload and the paid tab is shown. Registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.ui.data.CounterPopupData;
import mhos.ui.pay.project.ExamineProjectPayPage;
import mhos.ui.pay.project.PaidFeePage;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineProjectActivity extends MBaseNormalBar {
    ViewPagerNotSlide viewPager;
    private MBasePageStringAdapter adapter;
    private IllPatRes pat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.hos_activity_examine_project);
        setBarColor();
        setBarBack();
        viewPager=(ViewPagerNotSlide)findViewById(IdRes.view_pager);
        pat=(IllPatRes)getObjectExtra("bean");
        // hosId and hosName must be set before getViews runs, because it passes them to the page
        // constructors.
        hosId=getStringExtra("arg0");
        hosName=getStringExtra("arg1");

        setBarTvText(1,hosName);
        // Title order must match the page order in getViews: index 0 is unpaid and index 1 is
        // paid.
        ArrayList<String> listTitles=new ArrayList<>();
        listTitles.add("待支付");
        listTitles.add("已支付");


        adapter=new MBasePageStringAdapter(getViews(),listTitles);
        viewPager.setAdapter(adapter);

        TabLayout indicator=(TabLayout)findViewById(IdRes.view_pager_indicator);
        indicator.setupWithViewPager(viewPager);

        EventBus.getDefault().register(this);
    }

    private ArrayList<MBaseViewPage> getViews() {
        ArrayList<MBaseViewPage> views=new ArrayList<>();

        ExamineProjectPayPage payPage=new ExamineProjectPayPage(this,pat,hosId,hosName);
        PaidFeePage paidFeePage=new PaidFeePage(this,pat,hosId,hosName);

        views.add(payPage);
        views.add(paidFeePage);

        return views;
    }

    private String hosName;
    private String hosId;

    /**
     * 支付完成后刷新两个页面并切换到已支付页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CounterPopupData data){
        // Events that isAllowed rejects for this activity are ignored.
        if (!data.isAllowed(this))
            return;

        // Count 1 is the value ExamineProjectDetailsActivity posts; any other count is ignored.
        if (data.count==1){
            ArrayList<MBaseViewPage> pages= adapter.pagers;
            pages.get(0).doRequest();
            pages.get(1).doRequest();

            // Index 1 is the paid tab, so the user lands on the result of the payment.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops the bus from delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

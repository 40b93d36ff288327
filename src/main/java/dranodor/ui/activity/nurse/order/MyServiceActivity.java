/*
 * Shows the user's nursing orders in five non-swipeable tabs: all, awaiting arrangement, awaiting
 * payment, awaiting service and served. Each tab is a NurseOrderPager built with its tab index,
 * and the activity's own doRequest fetches order data through OrdersManager. The activity
 * subscribes to three EventBus event types between onCreate and onDestroy. Each event refreshes
 * tab 0 plus the tab or tabs whose order status it changes, so the lists stay current after
 * payments, arrangements or cancellations made on other screens.
 */
package dranodor.ui.activity.nurse.order;

import android.os.Bundle;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.event.DocEvent;
import modulebase.ui.pages.MBaseViewPage;

import dranodor.AppResources;
import dranodor.net.manager.nurse.OrdersManager;
import dranodor.ui.item.IndexValue;
import dranodor.ui.item.entry.TextEntry;
import dranodor.ui.pages.nurse.NurseOrderPager;
import dranodor.ui.view.tab.TabMsgNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :我的护理
 */
public class MyServiceActivity extends MBaseNormalBar {


    private OrdersManager ordersManager;
    /**
     * Titles and pager indexes line up: title[i] labels the NurseOrderPager created with index i
     * in getViews.
     */
    private String[] title = {"全部", "待安排", "待支付", "待服务", "已服务"};
    private TabMsgNew indicator;
    private ViewPagerNotSlide viewPager;
    private MBasePageAdapter adapter;
    private ArrayList<MBaseViewPage> listPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_my_service);
        setBarTvText(1, "我的护理");
        setBarBack();
        setBarColor();
        initViewpager();
        doRequest();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        // The manager is created lazily and reused on later refreshes.
        if (ordersManager == null) {
            ordersManager = new OrdersManager(this);
        }
        // The page is reset before each request, so a refresh always reloads from the first page
        // instead of appending.
        ordersManager.resetPage();
        ordersManager.request();
    }

    private void initViewpager() {
        indicator = (TabMsgNew) findViewById(AppResources.Id.view_pager_indicator);
        viewPager = (ViewPagerNotSlide) findViewById(AppResources.Id.view_pager);
        // A limit of 4 keeps all five pages alive, so doRequest on a tab that is off screen still
        // refreshes a live page.
        viewPager.setOffscreenPageLimit(4);
        adapter = new MBasePageAdapter(getViews());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        indicator.setTabTxt(title);
        indicator.setTabMain();
        // Registration happens here, inside onCreate, and is paired with the unregister in
        // onDestroy; the check avoids the exception EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private ArrayList<MBaseViewPage> getViews() {
        listPager = new ArrayList<>();
        //全部 待安排 待支付 待服务 已服务
        for (int i = 0; i < title.length; i++) {
            // The index i tells the pager which order status it lists, 0 being all orders.
            NurseOrderPager pager = new NurseOrderPager(this, i);
            listPager.add(pager);
        }
        return listPager;
    }

    /**
     * Events are ignored unless this class is among their allowed receivers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexValue event) {
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        // 按通知类型刷新对应的页面
        switch (event.index) {
            // The index names the tab to refresh along with tab 0: 1 gives tab 1, 2 gives tab 2, 3
            // gives tab 3 and 5 gives tab 4. Any other value refreshes nothing. For example,
            // NurseServicePayActivity posts 2 after paying a service fee, so "all" and "awaiting
            // payment" reload.
            case 1:
                listPager.get(0).doRequest();
                listPager.get(1).doRequest();
                break;
            case 2:
                listPager.get(0).doRequest();
                listPager.get(2).doRequest();
                break;
            case 3:
                listPager.get(0).doRequest();
                listPager.get(3).doRequest();
                break;
            case 5:
                listPager.get(0).doRequest();
                listPager.get(4).doRequest();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent event) {
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        switch (event.code) {
            // Code 0x06 reloads "all" and "served".
            case 0x06:
                listPager.get(0).doRequest();
                listPager.get(4).doRequest();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextEntry event) {
        if (!event.isAllowed(this)) {
            return;
        }
        // Tab 0 reloads for every allowed TextEntry. Each of the five listed values also reloads
        // tabs 1 and 2, while any other value reloads only tab 0.
        listPager.get(0).doRequest();
        if ("NURSE_ARRANGE_DISTRIBUTIVER".equals(event.value)) {
            listPager.get(1).doRequest();
            listPager.get(2).doRequest();
        } else if ("NURSE_ARRANGE".equals(event.value)) {
            listPager.get(1).doRequest();
            listPager.get(2).doRequest();
        } else if ("NURSE_CANCEL".equals(event.value)) {
            listPager.get(1).doRequest();
            listPager.get(2).doRequest();
        } else if ("NURSE_CHANGE_TIME".equals(event.value)) {
            listPager.get(1).doRequest();
            listPager.get(2).doRequest();
        } else if ("NURSE_DOC_CANCEL".equals(event.value)) {
            listPager.get(1).doRequest();
            listPager.get(2).doRequest();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration made in initViewpager.
        EventBus.getDefault().unregister(this);
    }
}

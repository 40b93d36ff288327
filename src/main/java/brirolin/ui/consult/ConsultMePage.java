/*
 * Hosts the user's own consultations as four non-swiping list pages behind four tabs, each tab
 * with a count label. doRequest fetches the unhandled counts, and the first successful result
 * builds the four ConsultListPage instances, attaches them to the pager and registers for EventBus
 * events. After that, account and doctor events forward status changes to the affected list pages
 * and adjust the cached counts in place, then redraw the tab labels through showCounts. The
 * unread-message count is kept in the same object and pushed to MsgNewManager.
 */
package brirolin.ui.consult;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import brirolin.R;
import brirolin.net.list.ConsultNoHandleCountTask;
import brirolin.net.res.cons.ConsultNoHandleCount;

import modulebase.db.msg.MsgNewManager;
import modulebase.ui.activity.MBaseActivity;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.event.AccountEvent;
import modulebase.ui.event.CountEvent;
import modulebase.ui.event.DocEvent;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的问诊
 */

public class ConsultMePage extends MBaseViewPage implements View.OnClickListener {
    /**
     * Parallel arrays indexed by tab: tab i's label and its count label are selected together, and
     * tab i maps to pager item i.
     */
    TextView[] tabTexts = new TextView[4];
    TextView[] tabCountTexts = new TextView[4];
    /**
     * Local copy of the counts, replaced by each successful fetch and adjusted in place by the
     * event handlers between fetches.
     */
    private ConsultNoHandleCount noHandleCount=new ConsultNoHandleCount();//未处理数量
    private ConsultNoHandleCountTask consultRequest;
    private ViewPagerNotSlide viewPager;
    private MBasePageAdapter pageAdapter;

    public ConsultMePage(Context context) {
        super(context, true);
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.pager_query_me_pagers);
        initViews();
    }

    public void initViews() {
        tabTexts[0] = (TextView) findViewById(R.id.tab_condition_1_tv);
        tabTexts[1] = (TextView) findViewById(R.id.tab_condition_2_tv);
        tabTexts[2] = (TextView) findViewById(R.id.tab_condition_3_tv);
        tabTexts[3] = (TextView) findViewById(R.id.tab_condition_4_tv);

        tabCountTexts[0] = (TextView) findViewById(R.id.tab_condition_num_1_tv);
        tabCountTexts[1] = (TextView) findViewById(R.id.tab_condition_num_2_tv);
        tabCountTexts[2] = (TextView) findViewById(R.id.tab_condition_num_3_tv);
        tabCountTexts[3] = (TextView) findViewById(R.id.tab_condition_num_4_tv);

        findViewById(R.id.tab_condition_1_ll).setOnClickListener(this);
        findViewById(R.id.tab_condition_2_ll).setOnClickListener(this);
        findViewById(R.id.tab_condition_3_ll).setOnClickListener(this);
        findViewById(R.id.tab_condition_4_ll).setOnClickListener(this);
        viewPager = (ViewPagerNotSlide) findViewById(R.id.vp);
        tabTexts[0].setSelected(true);
        // Tab 0 starts selected, matching pager item 0.
        tabCountTexts[0].setSelected(true);
        consultRequest = new ConsultNoHandleCountTask(this);
    }

    @Override
    public void onInitData() {
        doRequest();
    }

    @Override
    public void doRequest() {
        // Returns quietly if initViews has not yet created the task.
        if (consultRequest == null) return;
        if (!isLogin()) {
            loadingSucceed(true, "请登录", true);
            return;
        }
        consultRequest.request();
    }

    @Override
    public void onLoginNew() {
        doRequest();
    }

    @Override
    protected void onLoadingClick(int requestFlag) {
        IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
    }

    /**
     * Page n is built with index n, so pagers.get(n) in the event handlers addresses the list
     * behind tab n.
     */
    private ArrayList<MBaseViewPage> createPages() {
        ArrayList<MBaseViewPage> mainPages = new ArrayList<>();

        mainPages.add(new ConsultListPage(context, 0));
        mainPages.add(new ConsultListPage(context, 1));
        mainPages.add(new ConsultListPage(context, 2));
        mainPages.add(new ConsultListPage(context, 3));
        return mainPages;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tab_condition_1_ll) {
            selectTab(0);
        } else if (i == R.id.tab_condition_2_ll) {
            selectTab(1);
        } else if (i == R.id.tab_condition_3_ll) {
            selectTab(2);

        }  else if (i == R.id.tab_condition_4_ll) {
            selectTab(3);

        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == position);
            tabCountTexts[i].setSelected(i == position);
        }
        // Besides moving the highlight, switches the pager to the same index with a smooth scroll.
        viewPager.setCurrentItem(position, true);
    }

    public void showCounts(ConsultNoHandleCount data) {
        if(data==null)return;
        // The first tab never shows a count. For the other three, a value such as 3 becomes (3);
        // an empty or null value is set unchanged and leaves the label blank.
        tabCountTexts[0].setVisibility(View.GONE);

        String showCount;
        String needPayCount = data.getNeedPayConsultCount();
        showCount = !TextUtils.isEmpty(needPayCount) ? "("+needPayCount+")" : needPayCount;
        tabCountTexts[1].setText(showCount);

        String goingCount = data.getgoingConsultCount();
        showCount = !TextUtils.isEmpty(goingCount) ?"("+ goingCount+")" : goingCount;
        tabCountTexts[2].setText(showCount);

        String needCommentCount = data.getNeedCommentConsultCount();
        showCount = !TextUtils.isEmpty(needCommentCount) ?"("+needCommentCount+")" : needCommentCount;
        tabCountTexts[3].setText(showCount);
    }

    @Override
    public void onBack(int what, Object resultObj, String resultNote, String resultExplain) {
        switch (what) {
            case 300:
                // The pager, its pages and the event subscription are created only on the first
                // successful count response; later responses just refresh the counts. Because
                // events are subscribed here, no event handler runs before the pages exist.
                if (pageAdapter == null) {
                    pageAdapter = new MBasePageAdapter(createPages());
                    viewPager.setAdapter(pageAdapter);
                    EventBus.getDefault().register(this);
                }
                // Expects a non-null ConsultNoHandleCount; its unread-message count is also pushed
                // to the message box.
                noHandleCount = (ConsultNoHandleCount) resultObj;
                showCounts(noHandleCount);
                MsgNewManager.setMessageBoxCount(noHandleCount.noReadMessageCount);
                loadingSucceed();
                break;
            // On failure the previous counts and any pages already built are left as they are.
            case 301:
                loadingFailed();
                break;
            default:
                break;
        }
        super.onBack(what, resultObj, resultNote, resultExplain);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AccountEvent bean) {
        if (!bean.isAllowed(getClass())) {
            return;
        }
        if(pageAdapter==null)return;
        switch (bean.code) {
            // Each code forwards a status string and the consult name to selected pages; page 0 is
            // included in every case.
            case 5:
                pageAdapter.pagers.get(0).onData("5", bean.name);
                pageAdapter.pagers.get(1).onData("5", bean.name);
                // Decrement, then clamp: a count of 0 becomes -1 and is reset to 0, so a label
                // never shows a negative number.
                noHandleCount.needPayConsultCount--;
                if (noHandleCount.needPayConsultCount < 0) noHandleCount.needPayConsultCount = 0;
                showCounts(noHandleCount);
                break;
            case 2:
                pageAdapter.pagers.get(0).onData("2",bean.name);
                pageAdapter.pagers.get(2).onData("2",bean.name);
                pageAdapter.pagers.get(3).onData("2",bean.name);
                // One consultation moves from ongoing to awaiting comment: 2 ongoing and 1
                // awaiting become 1 and 2.
                noHandleCount.goingConsultCount--;
                if (noHandleCount.goingConsultCount < 0) noHandleCount.goingConsultCount = 0;
                noHandleCount.needCommentConsultCount++;
                showCounts(noHandleCount);
                break;
            case 3:
                pageAdapter.pagers.get(0).onData("3",bean.name);
                pageAdapter.pagers.get(1).onData("3",bean.name);
                // Switches to tab 1 and refetches the counts. The local adjustment below shows
                // until the response replaces noHandleCount.
                viewPager.setCurrentItem(1);
                selectTab(1);
                doRequest();

                noHandleCount.needPayConsultCount--;
                noHandleCount.goingConsultCount++;
                showCounts(noHandleCount);
                break;
            case 1:
                // Code 1 also forwards the event's extra value and leaves the counts unchanged.
                pageAdapter.pagers.get(0).onData("1", bean.name, bean.extra);
                pageAdapter.pagers.get(2).onData("1", bean.name, bean.extra);
                pageAdapter.pagers.get(3).onData("1", bean.name, bean.extra);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent bean) {
        if (!bean.isAllowed(getClass())) {
            return;
        }
        switch (bean.code) {
            case 0:
                ((MBaseActivity)context).setNoReadSize();
            break;
        }
    }

    // 按事件刷新各列表页并更新未处理数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent bean) {
        if (!bean.isAllowed(getClass())) return;
        switch (bean.code) {
            case 1:
                // Refetches the counts, then passes application.extraData along with the name to
                // pages 0 and 2.
                doRequest();

                pageAdapter.pagers.get(0).onData("8", bean.name, application.extraData);
                pageAdapter.pagers.get(2).onData("8", bean.name, application.extraData);
                break;
            case 2:
                // Same page updates and count move as AccountEvent code 2.
                pageAdapter.pagers.get(0).onData("2",bean.name);
                pageAdapter.pagers.get(2).onData("2",bean.name);
                pageAdapter.pagers.get(3).onData("2",bean.name);
                noHandleCount.goingConsultCount--;
                if (noHandleCount.goingConsultCount < 0) noHandleCount.goingConsultCount = 0;
                noHandleCount.needCommentConsultCount++;
                showCounts(noHandleCount);
                break;
            case 3:
                doRequest();
                break;
            case 4:
                // Pre-increment, so the stored field and the pushed value match.
                MsgNewManager.setMessageBoxCount(++noHandleCount.noReadMessageCount);
                break;
            case 5:
                // Decrement with a floor of 0: from 0 this yields -1, which is reset to 0 in both
                // the field and the pushed value.
                int allMsg = --noHandleCount.noReadMessageCount;
                if (allMsg < 0) {
                    noHandleCount.noReadMessageCount = allMsg = 0;
                }
                MsgNewManager.setMessageBoxCount(allMsg);
                break;
            case 6:
                pageAdapter.pagers.get(0).onData("4",  bean.name);
                pageAdapter.pagers.get(3).onData("4",  bean.name);
                // Code 6 removes one consultation awaiting comment, clamped at 0.
                noHandleCount.needCommentConsultCount--;
                if (noHandleCount.needCommentConsultCount < 0)
                    noHandleCount.needCommentConsultCount = 0;
                showCounts(noHandleCount);
                break;
            case 7:
                pageAdapter.pagers.get(0).onData("10", bean.name);
                pageAdapter.pagers.get(1).onData("10",  bean.name);
                noHandleCount.needPayConsultCount--;
                if (noHandleCount.needPayConsultCount < 0) noHandleCount.needPayConsultCount = 0;
                showCounts(noHandleCount);
                break;
            case 8:
                pageAdapter.pagers.get(0).onData("11",  bean.name);
                pageAdapter.pagers.get(1).onData("11",  bean.name);

                // Code 8 adds one pending payment, with no upper bound.
                noHandleCount.needPayConsultCount++;
                showCounts(noHandleCount);
                break;
            case 9:
                pageAdapter.pagers.get(0).onData("12",  bean.name);
                pageAdapter.pagers.get(2).onData("12",  bean.name);

                // Code 9 removes one ongoing consultation without adding it to any other count.
                noHandleCount.goingConsultCount--;
                if (noHandleCount.goingConsultCount < 0) noHandleCount.goingConsultCount = 0;
                showCounts(noHandleCount);
                break;
            case 10:
                pageAdapter.pagers.get(0).onData("13",  bean.name);
                pageAdapter.pagers.get(1).onData("13",  bean.name);

                noHandleCount.needPayConsultCount--;
                if (noHandleCount.needPayConsultCount < 0) noHandleCount.needPayConsultCount = 0;
                showCounts(noHandleCount);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Pairs with the registration made on the first successful count response.
        EventBus.getDefault().unregister(this);
    }

}

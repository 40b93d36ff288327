package dranodor.ui.pages.home;

import android.content.Context;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.event.CountEvent;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.db.msg.MsgNewManager;

import dranodor.R;
import dranodor.ui.pages.doctor.ChatPage;
import dranodor.ui.pages.doctor.DoctorFollowPage;
import dranodor.ui.view.tab.TabMsgNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医生端 消息 我的医生
 */
public class FollowMsgPage extends MBaseViewPage {

    /**
     * Tab 1 of this indicator is the recent-messages tab that shows the new-message mark.
     */
    private TabMsgNew tabMsg;
    private ViewPagerNotSlide viewPager;
    private MBasePageAdapter pageAdapter;

    public FollowMsgPage(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.pager_doc_mine_page);
        tabMsg = (TabMsgNew) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPagerNotSlide) findViewById(R.id.vp);
        pageAdapter = new MBasePageAdapter(createPages());
        viewPager.setAdapter(pageAdapter);
        tabMsg.setupWithViewPager(viewPager);
        tabMsg.setTabTxt(new String[]{"关注医生", "最近消息"});
        tabMsg.setTabMain();
        // Registration must be undone in onDestory or the bus keeps a reference to this page.
        EventBus.getDefault().register(this);
        // Runs the same handler once at once so the mark is right before any event arrives.
        postLoginCheck();
    }

    private ArrayList<MBaseViewPage> createPages() {
        ArrayList<MBaseViewPage> pagers = new ArrayList<>();
        DoctorFollowPage page1 = new DoctorFollowPage(context);
        pagers.add(page1);
        ChatPage page2 = new ChatPage(context);
        pagers.add(page2);
        return pagers;
    }

    @Override
    public void onLoginExit() {
        // Login can end before the view is built; then there are no sub pages to tell.
        if (pageAdapter == null) {
            return;
        }
        ArrayList<MBaseViewPage> subs = pageAdapter.pagers;
        for (int i = 0; i < subs.size(); i++) {
            subs.get(i).onLoginExit();
        }
    }

    @Override
    public void onLoginNew() {
        ArrayList<MBaseViewPage> subs = pageAdapter.pagers;
        for (int i = 0; i < subs.size(); i++) {
            subs.get(i).onLoginNew();
        }
    }

    /**
     * 消息总数 tab
     */
    private void updateMsgCount(int message) {
        // Only whether the count is above zero is shown, not the number itself.
        tabMsg.countShow(1, message > 0);
    }

    /**
     * 域消息通讯
     */
    private void postLoginCheck() {
        CountEvent event = new CountEvent();
        event.code = 0;
        event.targetClass = FollowMsgPage.class;
        onBack(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event) {
        // Events aimed at other pages are ignored; the target is matched by class name.
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        // While logged out the mark is always cleared, whatever the event code.
        if (!isLogin()) {
            updateMsgCount(0);
            return;
        }
        if (event.code == 0) {
            int count = MsgNewManager.getNewMsg().getUnreadCount();
            updateMsgCount(count);
        }
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
        ArrayList<MBaseViewPage> subs = pageAdapter.pagers;
        for (int i = 0; i < subs.size(); i++) {
            subs.get(i).onDestory();
        }
    }
}

/*
 * Hosts the five main tabs in a ViewPager with a Tab indicator, keeps unread badges current
 * through EventBus CountEvents, and forwards login and logout to every page. onCreate builds the
 * pages, starts an update check, registers for events and vivo push, and asks for notification
 * permission; onNewIntent reacts to push codes. The position field records the last accepted tab,
 * which onPageOption uses to send logged-out users back when they open a protected tab. The
 * EventBus registration in onCreate is paired with unregister in onDestroy, which also releases
 * the update request and destroys every page.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.app.ui.activity.action.ActionBarMain;
import com.app.ui.push.PushManager;
import com.app.ui.getui.PushVo;
import com.app.ui.view.tab.Tab;
import com.app.ui.vivopush.VivoPushHelper;
import com.hospital.patients.R;
import com.library.baseui.utils.activity.ActivityStack;
import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;

import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.message.MessagePage;
import maccount.ui.message.MinePage;
import dranodor.ui.pages.home.FollowMsgPage;
import dranodor.ui.pages.home.HealthInfoPage;
import dranodor.ui.pages.home.HomePage;

import modulebase.db.msg.MsgNewManager;
import modulebase.db.msg.NewMsgCount;
import modulebase.net.area.AppUpdateRequest;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.event.CountEvent;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ActionBarMain {

    /**
     * Index of the last tab accepted by onPageOption; it is not updated when a logged-out user is
     * sent back.
     */
    private int position;
    private ViewPager viewPager;
    private Tab indicator;
    private MBasePageAdapter adapter;
    /**
     * Tab titles in page order; they must match getView and getIcon in order and length, because
     * index p selects the title for page p.
     */
    private String[] title = new String[]{"首页", "我的医生", "消息", "健康", "我的"};

    private int typeD;
    private HintDialog outLoginDialog;

    /**
     * Two back presses less than this many milliseconds apart send the task to the background
     * instead of only showing a toast.
     */
    private final static long PRESS_BACK_TIME = 2000;
    private long lastPressBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.view_pager_indicator);
        adapter = new MBasePageAdapter(getView());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        indicator.setTabTxt(title);
        indicator.setIcon(getIcon());
        indicator.setTabMain();

        viewPager.addOnPageChangeListener(new PageChangeListener());
        AppUpdateRequest.getInstance().setActivity(this).setType(1).request();

        EventBus.getDefault().register(this);
        // Badges are refreshed at once by calling onBack directly with code 0, not through the
        // bus.
        onLocalityMsg();
        //vivo  推送
        VivoPushHelper.getInstance().initPush(this);

        openNotification();
    }

    // 通知权限 弹窗
    private void openNotification() {
        // The permission prompt appears only when notifications are disabled.
        boolean isOpen = IntentHelper.isNotificationEnabled(this);
        if (isOpen) {
            return;
        }
        onDialog(2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // The push code arrives as the string extra arg0, read after refreshIntent. Code 1 logs
        // out the message page and clears login data. Code 2 clears login data and opens the login
        // screen with clear-top. Code 3 switches to tab 4, and any other code does nothing.
        int codePush = NumberParser.parseInt(getStringExtra("arg0"));
        switch (codePush) {
            case 1:
                adapter.pagers.get(2).onLoginExit();
                onLoginDataOut();
                break;
            case 2:
                ToastUtils.showToast("您的账号在另一部设备登录");
                // 清除登录信息
                onLoginDataOut();
                IntentHelper.startActivityClearTop(application.classFor("MAccountLoginActivity"));
                break;
            case 3:
                viewPager.setCurrentItem(4);
                break;
        }
    }

    /**
     * typeD is kept so that onDialogBack knows which prompt was answered; one dialog instance is
     * reused, and only type 2 sets its content.
     */
    private void onDialog(int typeD) {  // 提示通知权限
        this.typeD = typeD;
        if (outLoginDialog == null) {
            outLoginDialog = new HintDialog(this);
            outLoginDialog.setCallback(this);
            outLoginDialog.setMsgGravity(Gravity.CENTER);
        }
        switch (typeD) {
            case 2:
                outLoginDialog.setContent("提示", "您的通知权限已关闭，无法显示通知消息，请前往开启");
                outLoginDialog.setButtons("取消", "去开启");
                outLoginDialog.setCancelable(true);
                break;
        }
        outLoginDialog.show();
    }

    @Override
    public void onDialogBack(int request, int position, String... text) {
        // Only button position 2 of the type 2 prompt opens the notification settings; any other
        // answer does nothing.
        if (typeD == 2 && position == 2) {
            IntentHelper.openNotificationSettings(this);
            return;
        }
    }

    @Override
    protected void onLoginExit() {   //app推出登录
        // On logout the pager returns to the first tab, every page is told, and the badges are
        // recomputed.
        viewPager.setCurrentItem(0);
        ArrayList<MBaseViewPage> pagers = adapter.pagers;
        for (int i = 0; i < pagers.size(); i++) {
            pagers.get(i).onLoginExit();
        }
        onLocalityMsg();
    }

    @Override
    protected void onLoginNew() {
        ArrayList<MBaseViewPage> pagers = adapter.pagers;
        for (int i = 0; i < pagers.size(); i++) {
            pagers.get(i).onLoginNew();
        }
        onLocalityMsg();

        application.onLoginState(0);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Push registration follows the login state on every resume, so logging in or out
        // elsewhere takes effect when this screen returns.
        if (isLogin) {
            VivoPushHelper.getInstance().register(this);
        } else {
            VivoPushHelper.getInstance().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // For example, presses at 0 ms and 1500 ms differ by less than 2000, so the task moves
        // back; presses at 0 and 2500 ms only show the toast again. The timestamp is updated on
        // every press, so each press opens a new window.
        long pressBackTime = System.currentTimeMillis();
        //  按完A之后第二次按完A之后和第一次按完A之间的距离是否短于2秒
        if (pressBackTime - lastPressBackTime < PRESS_BACK_TIME) {
            moveTaskToBack(true);
        } else {
            ToastUtils.showToast("再按一次退出");
        }
        lastPressBackTime = pressBackTime;
    }


    private ArrayList<MBaseViewPage> getView() {
        ArrayList<MBaseViewPage> views = new ArrayList<>();
        views.add(new HomePage(this));    // 首页
        views.add(new FollowMsgPage(this));     // 关注医生的 消息流
        views.add(new MessagePage(this));       // 消息中心
        views.add(new HealthInfoPage(this));        // 健康
        views.add(new MinePage(this));  // 我的
        return views;
    }

    private ArrayList<Integer> getIcon() {
        ArrayList<Integer> icon = new ArrayList<>();
        icon.add(R.drawable.main_tab_icon_one);
        icon.add(R.drawable.main_tab_icon_two);
        icon.add(R.drawable.main_tab_icon_three);
        icon.add(R.drawable.main_tab_icon_four);
        icon.add(R.drawable.main_tab_icon_five);
        return icon;
    }

    @Override
    protected void option() {
        ArrayList<MBaseViewPage> pagers = adapter.pagers;
        // The bar option acts only on the message tab at index 2, marking all its messages read.
        if (position == 2) {
            MessagePage messagePage = (MessagePage) pagers.get(position);
            messagePage.readAllMessages();
        }
    }

    private void onPageOption(int p) {
        // This compares the previous tab, because position is only updated at the end: leaving tab
        // 0 or 3 pops the activity stack to its root.
        if (position == 0 || position == 3) {
            ActivityStack.getInstance().popToRoot();
        }
        // Logged-out users who select tab 1, 2 or 4 get the login screen, and the pager snaps back
        // to the previous tab while position stays unchanged.
        if (!application.isLogin() && (p == 4 || p == 1 || p == 2)) {
            IntentHelper.startActivity(MAccountLoginActivity.class);
            viewPager.setCurrentItem(position);
            return;
        }
        setBarTitle(title[p]);
        onBarTypeShow(p);
        position = p;
    }

    private void onLocalityMsg() {
        CountEvent event = new CountEvent();
        event.code = 0;
        event.targetClass = MainActivity.class;
        onBack(event);
    }

    private void setUnreadChat(int add, int rest, int restMsg) {
        // Tab 1 shows the first count and tab 2 the second; the third argument is not displayed.
        indicator.countRest(1, add);  // 消息列表
        indicator.countRest(2, rest); // 消息中心
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event) {
        // Each event names the classes it is allowed for; events not meant for this class are
        // ignored.
        if (!event.isAllowed(getClass().getName())) {
            return;
        }
        // When logged out, both badges are cleared and no counts are read.
        if (!isLogin) {
            setUnreadChat(0, 0, 0);
            return;
        }

        // Only code 0 reads the counts from MsgNewManager: tab 1 shows the unread count and tab 2
        // the message box count, which is then stored back.
        if (event.code == 0) {
            NewMsgCount msgCount = MsgNewManager.getNewMsg();
            int rest = msgCount.getMessageBoxCount();
            setUnreadChat(
                    msgCount.getUnreadCount(),
                    rest,
                    msgCount.getMessageBoxCount() + msgCount.getOutpatientUnreadCount()
            );
            MsgNewManager.setMessageBoxCount(msgCount.getMessageBoxCount());
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every page change passes through onPageOption, which may reject it and move the
            // pager back.
            onPageOption(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in onCreate, so the destroyed activity no
        // longer receives CountEvents.
        EventBus.getDefault().unregister(this);
        AppUpdateRequest.getInstance().release();
        ArrayList<MBaseViewPage> pagers = adapter.pagers;
        for (int i = 0; i < pagers.size(); i++) {
            pagers.get(i).onDestory();
        }
    }


    private void testPush(){
        PushVo vo = new PushVo();
        PushManager.getInstance(MainActivity.this).send(vo);

        //检查管家
        PushVo vo1 = new PushVo();
        vo1.alertBody = "姓名:张三\n检查项目:检查项目\n检查时间:2019-09-18";
        vo1.alertTitle = "检查报告通知";
        vo1.id = "20180912FGB839";
        vo1.type = "BOOK_INSPECTION";

        vo1.userId = "10000000000";
        vo1.userType="PAT";
        vo1.idcard="X000000";
        vo1.idcardtype="3";
        vo1.hosPatid="0000000";
        vo1.hosId="057103";
        PushManager.getInstance(MainActivity.this).send(vo1);
    }
}

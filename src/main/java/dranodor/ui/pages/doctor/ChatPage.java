/*
 * Shows the user's recent chat conversations. When logged in, it first fills the list from the
 * local message store and then requests fresh data through LastChatManager. When logged out, it
 * shows a login prompt whose click opens the login screen. A network result replaces the list, is
 * written back to the local store, and the unread total is recomputed from that store. While the
 * view exists, CountEvent messages on EventBus can trigger a network reload (code -1) or a reload
 * from local data (code 1). Tapping a row opens ChatActivity for that conversation.
 */
package dranodor.ui.pages.doctor;

import android.content.Intent;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.library.baseui.view.loading.LoadingLayout;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import modulebase.db.msg.MsgNewManager;
import modulebase.ui.event.CountEvent;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.chat.ChatLastManager;
import dranodor.net.manager.chat.LastChatManager;
import dranodor.net.res.chat.FollowMessageVo;
import dranodor.ui.activity.chat.ChatActivity;
import dranodor.ui.adapter.chat.LatelyChatAdapter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天界面
 */

public class ChatPage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    /**
     * Pull-to-refresh list. Its header rows shift click positions, which onItemClick corrects for.
     */
    RefreshList listView;

    private LatelyChatAdapter adapter;
    LastChatManager lastChatManager;

    public ChatPage(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.Layout.pager_main_doc);
        listView=(RefreshList)findViewById(AppResources.Id.lv);
        listView.setOpenRefresh();
        listView.setOnLoadingListener(new RefreshListener());
        // The empty or loading state is tied to the list's swipe layout so it can also be
        // refreshed.
        setLayoutRefresh(listView.getSwipeLayout());//关联无数据刷新
        adapter = new LatelyChatAdapter();
        listView.setAdapter(adapter);//设置适配器
        listView.setOnItemClickListener(this);
        LoadingLayout loadingLayout= (LoadingLayout) findViewById(AppResources.Id.loading_layout);
        // getLoadingImg supplies at least three values, which are passed in as the loading images.
        int[] colors=getLoadingImg();
        loadingLayout.setLoadingImages(context,colors[0],colors[1],colors[2]);
        setLoadingLayout(loadingLayout);
        lastChatManager=new LastChatManager(this);
        // Registered here and unregistered in onDestory, so CountEvent messages reach the page
        // only while its view exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onInitData() {
        if(!isLogin()){
           // Mode 2 is the mode that onLoadingClick answers by opening the login screen.
           loadingSucceed(true, AppResources.DrawableIds2.loagding_empty,"请登录",2);
            return;
        }
        //分阶段获取数据
        CountEvent countEvent=new CountEvent();
        // The event handler is called directly with code 1, so cached conversations are shown
        // before the network reply arrives.
        countEvent.code=1;
        countEvent.targetClass=ChatPage.class;
        onBack(countEvent);//获取本地数据
        countEvent.code=0;
        onBack(countEvent);
        doRequest();//获取网络数据
    }

    @Override
    public void onLoginNew() {//登录成功
        onInitData();
    }

    @Override
    public void onLoginExit() {//退出登录
        loadingSucceed(true, AppResources.DrawableIds2.loagding_empty,"请登录",2);
        // Clears conversations left over from the previous account.
        adapter.setItems(new ArrayList<>());//清除数据
    }

    @Override
    public void doRequest() {
          lastChatManager.request();//网络请求
    }

    @Override
    protected void onLoadingClick(int mode) {
        switch (mode) {
            case 2:
                // The login activity class is looked up by name through the application.
                IntentHelper.launchIntent(new Intent(context, application.classFor("MAccountLoginActivity")));
                break;
        }
    }


    @Override
    public void onBack(int what, Object data, String msg, String error) {
        switch (what) {
            // 85791 is success and 85792 is failure. Other codes only stop the refresh indicator.
            case 85791://网络数据
                List<FollowMessageVo> lastList = (List<FollowMessageVo>) data;
                if (lastList == null) lastList = new ArrayList<>();
                adapter.setItems(lastList);
                loadingSucceed(adapter.getCount()==0,false);
                //保存数据到数据库
                ChatLastManager.insertMessages(lastList);
                //设置消息总数
                MsgNewManager.setUnreadCount(ChatLastManager.getUnreadCount());
                break;
            case 85792://请求异常
                loadingFailed();
                break;
        }
        // This runs for every result code, so pull-to-refresh always stops.
        listView.onRenovationComplete();
        super.onBack(what, data, msg, error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position counts header rows, so the header count is subtracted. For example,
        // with one header, a tap at position 3 reads item 2. A negative index means a header was
        // tapped and is ignored.
        int index=position-listView.getHeaderViewsCount();
        if (index<0) return;
        FollowMessageVo followMessageVo = adapter.getItem(index);
        // Opens the chat screen, passing the conversation's followDocpat object.
        IntentHelper.startActivityWithBean(ChatActivity.class,followMessageVo.followDocpat);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event) {
        // Events not addressed to this class name are ignored.
        if (!event.isAllowed(getClass().getName()))//是否可以拦截
            return;
        // Events that arrive while logged out are dropped, so the login prompt stays in place.
        if(!isLogin()) return;
        // Code -1 reloads from the network and code 1 reloads from the local store. Any other code
        // does nothing.
        switch (event.code){
            case -1://请求网络数据
                doRequest();
                break;
            case 1://请求本地数据
              List<FollowMessageVo> list=ChatLastManager.getAllMessages();
                adapter.setItems(list);
                loadingSucceed(adapter.getCount()==0,false);
                break;
        }
    }


    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新列表
     */
    class RefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {//是否刷新,true: 刷新; false: 加载更多
            // A pull while logged out stops the spinner and shows a "please log in" toast instead
            // of requesting.
            if(!isLogin()){
                listView.onRenovationComplete();
                ToastUtils.showToast("请登录");
                return;
            }
            doRequest();
        }
    }
}

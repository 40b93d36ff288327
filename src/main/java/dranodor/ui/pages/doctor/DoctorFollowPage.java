/*
 * Shows the doctors the user follows, fetched in one request through DocFollowListTask, which
 * reports back through onBack. When logged out, it shows a login prompt whose click opens the
 * login screen, and it clears the list on logout. Each result replaces the whole list, so there is
 * no paging. While the view exists, IndexedLabel events on EventBus can reload the list or remove
 * one entry in place. Tapping a doctor opens that doctor's card screen.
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

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.net.manager.docs.DocFollowListTask;
import dranodor.net.res.docs.SysDocVo;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.adapter.attention.DocAttentionAdapter;
import dranodor.ui.item.IndexedLabel;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 关注
 */

public class DoctorFollowPage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    RefreshList listView;
    private DocAttentionAdapter adapter;
    /**
     * Requests the followed-doctor list. Its result comes back to onBack with code 97414 on
     * success.
     */
    private DocFollowListTask followTask;

    public DoctorFollowPage(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.Layout.pager_main_doc);
        listView = (RefreshList) findViewById(AppResources.Id.lv);
        listView.setOpenRefresh();
        listView.setOnLoadingListener(new RefreshListener());
        adapter = new DocAttentionAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setLayoutRefresh(listView.getSwipeLayout());//关联无数据刷新
        LoadingLayout loadingLayout= (LoadingLayout) findViewById(AppResources.Id.loading_layout);
        int[] colors=getLoadingImg();
        loadingLayout.setLoadingImages(context,colors[0],colors[1],colors[2]);
        setLoadingLayout(loadingLayout);
        followTask=new DocFollowListTask(this);
        // Registered here and unregistered in onDestory, so IndexedLabel events reach the page
        // only while its view exists.
        EventBus.getDefault().register(this);//注册广播
    }


    @Override
    public void onInitData() {
        // Mode 2 is the mode that onLoadingClick answers by opening the login screen.
        if (!isLogin()) {
            loadingSucceed(true, AppResources.DrawableIds2.loagding_empty,"请登录",2);
            return;
        }
        doRequest();

    }

    @Override
    public void doRequest() {
        followTask.request();
    }

    @Override
    public void onLoginNew() {//登录成功
        onInitData();
    }

    @Override
    public void onLoginExit() {//退出登录
        loadingSucceed(true, AppResources.DrawableIds2.loagding_empty,"请登录",2);
        // Clears doctors left over from the previous account.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // Like ChatPage, header rows are accounted for before the item is read.
       Object item = parent.getItemAtPosition(position);
       // Taps on positions whose item is not a SysDocVo, including a null item, are ignored.
       if (!(item instanceof SysDocVo)) return;
       SysDocVo vo= (SysDocVo) item;
        // Opens the card screen with the id of the doctor's userDocVO.
        IntentHelper.startActivity(MDocCardActivity.class, new String[]{vo.userDocVO.id});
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
            // 97414 is the only success code. Any other code shows the failure state.
            case 97414:
                List<SysDocVo> list = (List<SysDocVo>) data ;
                if (list==null) list=new ArrayList<>();
                adapter.setItems(list);
                // The empty state is shown when the result has no doctors.
                loadingSucceed(adapter.getCount()==0,false);
                break;
            default:
                loadingFailed();
                break;
        }
        // This runs for every code, so pull-to-refresh always stops.
        listView.onRenovationComplete();
        super.onBack(what, data, msg, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedLabel event) {
        // Unlike ChatPage, the check is made against this instance rather than the class name.
        if (!event.isAllowed(this))//是否可以拦截
            return;
        // Index 1 reloads from the network; index 2 removes the doctor whose id is the label.
        switch (event.index){
            case 1://更新数据
                doRequest();
                break;
            case 2:
                adapter.removeDoc(event.label);
                // The adapter is redrawn after the removal so the removed doctor disappears at
                // once.
                adapter.notifyDataSetChanged();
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

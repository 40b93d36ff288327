/*
 * Lists the user's plus-number applications from one request, with no paging. Only pull-to-refresh
 * loads again. The activity is registered on EventBus from onCreate to onDestroy. StatusEvents
 * that pass the class-name check are handled on the main thread: code 1 marks the row whose id is
 * in the message as read, as posted by MMInePlusDetailActivity, and code 2 reloads the list.
 */
package mmine.ui.activity.plus;

import android.os.Bundle;

import com.list.library.adapter.basic.BaseListAdapter;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mmine.R;
import mmine.net.illness.plus.DocPlusApplyListTask;
import mmine.ui.event.StatusEvent;
import mmine.ui.adapter.plus.PlusAdapter;

import modulebase.ui.action.MBaseNormalBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MMinePlusActivity extends MBaseNormalBar implements BaseListAdapter.ItemPartClickListener {
    private PlusAdapter adapter;
    private RefreshList lv;
    private DocPlusApplyListTask docPlusApplyListManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the pay record layout, which supplies the RefreshList with id lv.
        setContentView(R.layout.activity_mmine_pay_record, true);
        setBarBack();
        setBarTvText(1, "我的加号");
        setBarColor();
        lv = (RefreshList) findViewById(R.id.lv);
        adapter = new PlusAdapter();
        adapter.setItemPartClickListener(this);
        lv.setAdapter(adapter);
        lv.setOnLoadingListener(new PlusLoadListener());
        lv.setOpenRefresh();
        // Hands the swipe layout to the base class along with the list's own refresh setup.
        setLayoutRefresh(lv.getSwipeLayout());
        docPlusApplyListManager = new DocPlusApplyListTask(this);
        // Registered here and unregistered in onDestroy, so events reach the activity for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        docPlusApplyListManager.request();
    }

    @Override
    public void onBack(int id, Object result, String errorCode, String msg) {
        switch (id) {
            case 300:
                List plusList = (List) result;
                // Each result replaces all rows, since the list is loaded in one request.
                adapter.setItems(plusList);
                // The empty state depends on how many rows the adapter holds after the replace.
                loadingSucceed(adapter.getItems().size() == 0, true);
                break;
            default:
                loadingFailed();
                break;
        }
        // Ends the refresh indicator whether the request succeeded or failed.
        lv.onRenovationComplete();
        super.onBack(id, result, errorCode, msg);
    }

    @Override
    public void onItemPartClick(int id, int position) {

    }

    class PlusLoadListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // Load-more calls are ignored because the task is not paged.
            if (!isRefresh) {
                return;
            }
            doRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(StatusEvent event) {
        // Events whose allowed target does not match this class name are dropped.
        if (!event.isAllowed(this.getClass().getName())) {
            return;
        }
        switch (event.code) {
            case 1:
                // message holds the application id, so only that row is marked read, without a
                // reload.
                adapter.markRead(event.message);
                break;
            case 2:
                doRequest();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}

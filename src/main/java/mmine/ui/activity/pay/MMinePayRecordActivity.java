/*
 * Shows a paged list of pay records loaded by PayRecordTask. The first request is sent from
 * onCreate. Pull-to-refresh resets the task to its first page, while load-more asks for the next
 * page. onBack replaces or appends rows depending on which page the task reports, and it turns
 * load-more on or off from hasNextPage.
 */
package mmine.ui.activity.pay;

import android.os.Bundle;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mmine.R;
import mmine.net.illness.pay.PayRecordTask;
import mmine.ui.adapter.pay.PayRecordAdapter;

import modulebase.ui.action.MBaseNormalBar;

public class MMinePayRecordActivity extends MBaseNormalBar {

    private PayRecordAdapter adapter;
    private RefreshList lv;
    private PayRecordTask payManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mmine_pay_record, true);
        lv = (RefreshList) findViewById(R.id.lv);
        setBarBack();
        setBarColor();
        setBarTvText(1, "消费记录");
        lv.setOnLoadingListener(new PayRecordLoadListener());
        lv.setOpenRefresh();
        adapter = new PayRecordAdapter();
        lv.setAdapter(adapter);
        payManager = new PayRecordTask(this);
        // Loads the first page at once, with no user gesture needed.
        doRequest();
    }

    @Override
    protected void doRequest() {
        payManager.request();
    }

    @Override
    public void onBack(int id, Object result, String errorCode, String msg) {
        switch (id) {
            // 300 is the success id; any other id is treated as a failure.
            case 300:
                List data = (List) result;
                // A first page replaces the rows, so a refresh drops stale records, while later
                // pages are appended.
                if (payManager.isFirstPage()) {
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                lv.setLoadMore(payManager.hasNextPage());
                // The empty state is shown only when the first page itself has no items. An empty
                // later page still counts as success with rows shown.
                loadingSucceed(payManager.isFirstPage() && data.size() == 0, true);
                break;
            default:
                loadingFailed();
                break;
        }
        // Ends the refresh or load-more indicator on both success and failure.
        lv.onRenovationComplete();
        super.onBack(id, result, errorCode, msg);
    }

    class PayRecordLoadListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            if (isRefresh){
                // Only a pull-to-refresh resets the page, so a load-more request continues from
                // the task's current page.
                payManager.resetPage();
            }
            doRequest();
        }

    }
}

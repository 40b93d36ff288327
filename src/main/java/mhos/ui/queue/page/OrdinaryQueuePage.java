/*
 * Shows the call queue for one department id. The list is bound to a queue adapter, and a single
 * request is sent with setUpExpertCall(ksid). Result 2012 fills the list and ends loading, showing
 * an empty-state message when no rows came back. Result 2013 marks the load as failed.
 */
package mhos.ui.queue.page;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import java.util.List;

import mhos.R;
import mhos.net.queues.QueuesListRequest;
import mhos.ui.adapter.queue.DocQueueAdapter;

import modulebase.ui.pages.MBaseViewPage;

/**
 * 类描述：普通号源叫号页
 */

public class OrdinaryQueuePage extends MBaseViewPage {
    private String ksid;

    private Activity activity;
    private ListView listView;
    private QueuesListRequest queueRequest;
    private DocQueueAdapter queueAdapter;

    public OrdinaryQueuePage(Context context, String ksid) {
        super(context, true);
        this.activity = (Activity) context;
        this.ksid = ksid;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_pager_ordinary_queus);
        initViews();
        doRequest();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv);
        queueAdapter = new DocQueueAdapter(activity);
        listView.setAdapter(queueAdapter);
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        switch (what) {
            case 2012:
                queueAdapter.setData((List) object);
                // The check reads the adapter after setData, so an empty result shows the no-queue
                // text.
                boolean empty = queueAdapter.getCount() == 0;
                loadingSucceed(empty, "暂无叫号", true);
                break;
            case 2013:
                loadingFailed();
                break;
        }
        super.onBack(what, object, error, url);
    }

    public void doRequest() {
        // Created once; later calls reuse it with the same ksid.
        if (queueRequest == null) queueRequest = new QueuesListRequest(this);
        queueRequest.setUpExpertCall(ksid);
        queueRequest.request();
    }


}

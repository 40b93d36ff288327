/*
 * Shows one module's knowledge items in a RecyclerView and fetches them page by page through
 * DocKnowPageRequest, which reports back through onBack. Nothing is requested until onOption has
 * run at least once. After that, onInitData and the adapter's loading listener start further
 * requests. Results fill the adapter, and view type 1 shows a short list of at most three items
 * with no paging. While the view exists, the page also listens on EventBus for IndexedCounts
 * events and pushes the like and read counts they carry into the adapter.
 */
package dranodor.ui.pages;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.pages.MBaseViewPage;

import dranodor.AppResources;
import dranodor.net.manager.knowledge.DocKnowPageRequest;
import dranodor.ui.item.IndexedCounts;
import dranodor.ui.adapter.know.MDocKnowAdapter;

import com.list.library.listener.LoadingListener;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KnowledgePage extends MBaseViewPage {
    private String title;
    private int viewType;
    /**
     * Stays false until the first onOption call. Until then onInitData skips the request, so the
     * first load waits for onOption.
     */
    private boolean loaded;

    private DocKnowPageRequest presenter;
    private RecyclerView recyclerView;
    private MDocKnowAdapter adapter;

    public KnowledgePage(Context context, int viewType, String title) {
        super(context, true);
        this.title = title;
        this.viewType = viewType;
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.Layout.mbase_view_rc);
        recyclerView = (RecyclerView) findViewById(AppResources.Id.rc);
        // View type 1 gets a white background. Every other type gets the same light grey that
        // onInitData gives the loading view.
        if (viewType == 1) {
            recyclerView.setBackgroundColor(Color.WHITE);
        } else {
            recyclerView.setBackgroundColor(0xfff5f5f5);
        }
        adapter = new MDocKnowAdapter(viewType, application);
        adapter.setRecyclerView(recyclerView);
        adapter.setOpenRefresh();
        adapter.setOnLoadingListener(new RefreshListener());
        adapter.setRecyclerViewType(context, 1);
        recyclerView.setAdapter(adapter);
        presenter = new DocKnowPageRequest(this);
        // The title passed to the constructor becomes the module id sent with each request.
        presenter.setModuleId(title);
        // Registered here and unregistered in onDestory, so IndexedCounts events reach the page
        // only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onInitData() {
        if (loadingView != null) {
            loadingView.setBackgroundColor(0xfff5f5f5);
        }
        // Before onOption has run, initialisation only styles the loading view.
        if (!loaded) return;
        doRequest();
    }

    @Override
    public void doRequest() {
        presenter.request();
    }

    @Override
    public void onOption(int option) {
        // Only the first call does anything. Later calls return at once, so repeated options do
        // not issue duplicate requests.
        if (loaded) return;
        loaded = true;
        // If onOption arrives before onViewCreated, presenter is still null, so only the flag is
        // set. The later onInitData then requests, because loaded is already true.
        if (presenter == null) return;
        doRequest();
    }

    @Override
    public void onBack(int what, Object data, String msg, String error) {
        switch (what) {
            // 300 is the success result and 301 the failure result. Any other code only falls
            // through to the refresh completion below.
            case 300:
                List list = (List) data;
                // Playback is stopped before the adapter's items are replaced or extended.
                adapter.stopPlay();
                if (list == null) list = new ArrayList<>();
                // View type 1 is capped at the first three items. For example, a page of 5 results
                // shows only items 0 to 2.
                if (viewType == 1 && list.size() > 3) list = list.subList(0, 3);
                // The first page replaces the adapter's contents and later pages are appended to
                // them.
                if (presenter.isFirstPage()) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                // Load-more is left unchanged for view type 1, because that type shows only the
                // capped list.
                if (viewType != 1)
                    adapter.setLoadMore(presenter.hasNextPage());
                // An empty adapter shows the "no related audio" message instead of the list.
                loadingSucceed(adapter.getChildCount() == 0, "暂无相关语音", false);
                break;
            case 301:
                loadingFailed();
                break;
        }
        // This runs for every result code, so the refresh indicator stops after failures too.
        adapter.onRenovationComplete();
        super.onBack(what, data, msg, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedCounts event) {
        // Events not addressed to this class name are ignored.
        if (!event.isAllowed(getClass().getName())) return;

        // rowIndex -1 updates both counts, using depth for likes and colIndex for reads. 0 updates
        // only the likes from depth, and 1 updates only the reads from colIndex. Other values are
        // ignored.
        switch (event.rowIndex) {
            case -1:
                adapter.setLikesOrReads(event.caption, event.depth, event.colIndex);
                break;
            case 0:
                adapter.setitemLikes(event.caption, event.depth);
                break;
            case 1:
                adapter.setitemReads(event.caption, event.colIndex);
                break;
        }
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    class RefreshListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // The refresh flag is ignored, so pull-to-refresh and load-more both issue the same
            // request call.
            presenter.request();
        }
    }
}

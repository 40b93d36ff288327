/*
 * One module's paged article list in a RecyclerView. onViewCreated builds an adapter with
 * pull-to-refresh and load-more, then creates an InformationPageRequest for the plate id. The
 * first load starts in onOption, which sets loaded. After that, onInitData may reload, and refresh
 * resets paging. onBack replaces the data for a first page and appends later pages. It then sets
 * load-more from hasNextPage.
 */
package information.ui.plate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import app.res.Resources;

import com.list.library.listener.LoadingListener;

import information.net.api.InformationPageRequest;
import information.net.res.InformationIntroRes;
import information.ui.adapter.HealthInformationAdapter;

import java.util.List;

import modulebase.ui.pages.MBaseViewPage;

/**
 * @描述: 健康资讯列表页面
 */
public class InformationPlatePage extends MBaseViewPage {

    public InformationPlatePage(Context context, String plateId) {
        super(context, true);
        this.plateId = plateId;
    }

    private RecyclerView recyclerView;
    private HealthInformationAdapter adapter;
    private InformationPageRequest manager;
    private String plateId;

    @Override
    protected void onViewCreated() {
        setContentView(Resources.Layout.mbase_view_rc);

        recyclerView = (RecyclerView) findViewById(Resources.Id.rc);
        recyclerView.setBackgroundColor(0xfff5f5f5);

        adapter = new HealthInformationAdapter(context);
        adapter.setRecyclerView(recyclerView);
        adapter.setOpenRefresh();
        adapter.setOnItemClickListener(true);

        adapter.setRecyclerViewType(context, 1);
        adapter.setSpace(true);
        adapter.setOnLoadingListener(new RefreshListener());
        recyclerView.setAdapter(adapter);

        manager = new InformationPageRequest(this);
        manager.setModuleId(plateId);
    }


    /**
     * Becomes true on the first onOption and is never reset. Later onOption calls do nothing, and
     * onInitData reloads only pages that have already been shown.
     */
    private boolean loaded;

    @Override
    public void onInitData() {
        if (loadingView != null)
            loadingView.setBackgroundColor(0xfff5f5f5);
        if (!loaded) return;
        doRequest();
    }

    @Override
    public void onOption(int index) {
        if (loaded) return;
        loaded = true;
        doRequest();
    }

    @Override
    public void doRequest() {
        // manager exists only after onViewCreated, so earlier calls do nothing.
        if (manager == null) return;
        manager.request();
    }

    @Override
    public void onBack(int order, Object paramObject, String url, String messgae) {
        // 300 is success. InformationPageRequest has already stored this response's page data, so
        // the paging checks below refer to it.
        if (order == 300) {
            List<InformationIntroRes> list = (List<InformationIntroRes>) paramObject;
            // After a refresh the first page replaces the list; a load-more response is appended.
            if (manager.isFirstPage())
                adapter.setData(list);
            else adapter.addData(list);
            adapter.setLoadMore(manager.hasNextPage());

            // Shows "暂无相关资讯" when the adapter holds no items after this update.
            loadingSucceed(adapter.getChildCount() == 0, "暂无相关资讯", false);
        } else
            loadingFailed();

        // Ends the refresh or load-more indicator on both success and failure.
        adapter.onRenovationComplete();
        super.onBack(order, paramObject, url, messgae);
    }

    /**
     * 刷新与加载更多监听
     */
    class RefreshListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // Pull-to-refresh resets paging so the next request starts from the first page.
            // Load-more keeps the paging set by the last response.
            if (isRefresh)
                manager.resetPage();
            doRequest();
        }
    }
}

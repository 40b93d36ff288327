/*
 * Lists articles filtered by one key and value pair, fetched page by page through
 * ArticlePlateManager, which reports back through onBack. The first onOption call marks the page
 * as loaded and requests data. After that, onInitData also requests. Pull-to-refresh resets the
 * manager to its first page before requesting, while load-more continues from the current page.
 * The first page replaces the adapter's items, later pages are appended, and the manager's
 * hasNextPage decides whether load-more stays available.
 */
package dranodor.ui.pages.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.list.library.listener.LoadingListener;

import java.util.List;

import modulebase.ui.pages.MBaseViewPage;

import app.res.Resources;
import dranodor.net.manager.article.ArticlePlateManager;
import dranodor.net.res.article.DocArticlePlate;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.adapter.article.ArtPlateAdapter;

public class ArticleListPage extends MBaseViewPage {
    private ArticlePlateManager plateManager;
    private ArtPlateAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Both filter values come from the constructor and are handed to the manager once the view is
     * created.
     */
    private String filterKey, filterValue;
    /**
     * Becomes true on the first onOption call. Until then onInitData does not request.
     */
    private boolean loaded;

    public ArticleListPage(Context context, String filterKey, String filterValue) {
        super(context, true);
        this.filterKey = filterKey;
        this.filterValue = filterValue;
    }

    @Override
    protected void onViewCreated() {
        setContentView(Resources.Layout.mbase_view_rc);
        recyclerView = (RecyclerView) findViewById(Resources.Id.rc);
        recyclerView.setBackgroundColor(0xfff5f5f5);//背景色
        adapter = new ArtPlateAdapter(context);
        adapter.setRecyclerView(recyclerView);//rcView
        adapter.setOpenRefresh();//允许上拉加载更多
        adapter.setOnItemClickListener(true);//设置条目点击事件
        adapter.setRecyclerViewType(context, 1);//设置分割线
        adapter.setOnLoadingListener(new RefreshListener());//设置加载监听
        recyclerView.setAdapter(adapter);
        plateManager = new ArticlePlateManager(this);
        // The manager receives the value first and the key second, the reverse of the
        // constructor's order.
        plateManager.setPlateFilter(filterValue, filterKey);//设置请求参数
    }

    @Override
    public void onInitData() {
        if (loadingView != null)
            loadingView.setBackgroundColor(0xfff5f5f5);//设置数据加载中的页面背景色
        // No request is made before onOption has marked the page as loaded.
        if (!loaded) return;
        doRequest();
    }

    @Override
    public void onOption(int option) {
        // Repeated onOption calls return at once, so only the first one triggers a request.
        if (loaded) return;
        loaded = true;
        doRequest();
    }

    @Override
    public void doRequest() {
        // If a request is triggered before onViewCreated, the manager is still null, so the call
        // is skipped.
        if (plateManager == null) return;
        plateManager.request();
    }

    /**
     * 获取返回数据
     */
    @Override
    public void onBack(int requestCode, Object object, String info, String error) {
        switch (requestCode) {
            // 702 is the only success code handled here.
            case 702:
                DocArticlePlate articlePlate = (DocArticlePlate) object;//返回的数据
                List<DocArticleRes> articles = articlePlate.list;//返回的list集合
                if (plateManager.isFirstPage()) {//判断是否刷新还是加载更多
                    adapter.setData(articles);
                } else {
                    adapter.addData(articles);
                }
                adapter.setLoadMore(plateManager.hasNextPage());//加载更多判定
                // When no articles are loaded, the "no related articles" message is shown instead
                // of the list.
                loadingSucceed(adapter.getChildCount() == 0, "暂无相关文章", false);
                break;
            // Any other result code is treated as a failure.
            default:
                loadingFailed();//提示失败
                break;
        }
        // This runs for every code, so the refresh or load-more indicator always stops.
        adapter.onRenovationComplete();//关闭刷新事件
        super.onBack(requestCode, object, info, error);
    }

    /**
     * 刷新列表
     */
    class RefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {//是否刷新,true: 刷新; false: 加载更多
            // A refresh goes back to the first page, so its result replaces the list in onBack.
            // Load-more keeps the current page, so its result is appended.
            if (refresh) plateManager.resetPage();
            doRequest();
        }
    }

}

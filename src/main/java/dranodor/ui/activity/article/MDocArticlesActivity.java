/*
 * Lists one doctor's articles page by page. The doctor id comes from the "arg0" extra and the name
 * in the title from "arg1". ArticleDocManager fetches each page, and a refresh resets its page
 * first. onBack treats code 2010 as a page of results and 2011 as a failure.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.list.library.listener.LoadingListener;

import modulebase.ui.action.MBaseNormalBar;

import dranodor.R;
import dranodor.net.manager.article.ArticleDocManager;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.adapter.article.ArtPlateAdapter;

/**
 * 医生的文章列表
 */
public class MDocArticlesActivity extends MBaseNormalBar {

    private RecyclerView viewRv;
    private ArtPlateAdapter adpter;
    private ArticleDocManager artsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_articles);
        setBarBack();
        setBarTvText(1, getStringExtra("arg1") + "医生的文章");
        setBarColor();
        viewRv = (RecyclerView) findViewById(R.id.view_rv);
        adpter = new ArtPlateAdapter(this);
        adpter.setRecyclerView(viewRv);
        adpter.setOpenRefresh();
        adpter.setRecyclerViewType(this, 1);
        viewRv.setAdapter(adpter);
        adpter.setOnLoadingListener(new ArticlesLoadMoreListener());
        adpter.setOnItemClickListener(true);

        artsManager = new ArticleDocManager(this);
        artsManager.setDocId(getStringExtra("arg0"));
        doRequest();
    }

    @Override
    public void doRequest() {
        artsManager.request();
    }

    class ArticlesLoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {
            if (refresh) artsManager.resetPage();
            artsManager.request();
        }
    }

    @Override
    public void onBack(int requestCode, Object object, String error, String errorCode) {
        switch (requestCode) {
            case 2010:
                List<DocArticleRes> list = (List<DocArticleRes>) object;
                // A null result is treated as an empty page, so a null first page still clears the
                // list.
                if (list == null) list = new ArrayList<>();
                if (artsManager.isFirstPage()) adpter.setData(list);
                else adpter.addData(list);
                // Load-more stays on only while the manager reports another page.
                adpter.setLoadMore(artsManager.hasNextPage());
                loadingSucceed();
                break;
            case 2011:
                loadingFailed();
                break;
        }
        dialogDismiss();
        // Ends the refresh indicator whichever code arrived.
        adpter.onRenovationComplete();
        super.onBack(requestCode, object, error, errorCode);
    }
}

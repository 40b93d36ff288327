/*
 * Shows a paged list of doctor-published articles with two filters: department and sort order. On
 * creation it first asks for the department list through dpetManager. The 1300 response stores the
 * departments, clears isDept and lets doRequest fetch the first plate page. Choosing an item in
 * the shared ListPopup writes a filter into the search manager, empties the list and sets
 * isSearch. From then on, refresh and load-more page through the search manager instead of the
 * plate manager. Every response comes back through onBack, which reads paging state from the
 * matching manager by request code and always ends the dialog and the refresh indicator.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.list.library.listener.LoadingListener;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.popup.ListPopup;
import modulebase.util.IntentHelper;

import dranodor.R;
import dranodor.net.manager.article.ArticlePlateManager;
import dranodor.net.manager.article.ArticleSearchManager;
import dranodor.net.manager.article2.ArticleListTask;
import dranodor.net.res.article.DocArticleDept;
import dranodor.net.res.article.DocArticlePlate;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.adapter.article.ArtPlateAdapter;

public class MDocAarticlePlateActivity extends MBaseNormalBar {

    private RecyclerView rc;
    private View emptyTv, linView;
    private ArtPlateAdapter adapter;
    private ArticlePlateManager articlePlateManager;
    private TextView optionDeptTv, optionLikeTv;
    private ArticleListTask dpetManager;
    private ArticleSearchManager manager;
    /**
     * Starts true so the first doRequest fetches departments; onBack clears it on the 1300
     * response and nothing sets it back to true.
     */
    private boolean isDept = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_article_plate,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"医生发布");
        optionDeptTv = (TextView) findViewById(R.id.option_dept_tv);
        optionLikeTv = (TextView) findViewById(R.id.option_like_tv);
        emptyTv = findViewById(R.id.empty_tv);
        linView = findViewById(R.id.lin_view);

        rc = (RecyclerView) findViewById(R.id.rc);

        findViewById(R.id.art_search_rl).setOnClickListener(this);
        findViewById(R.id.option_like_ll).setOnClickListener(this);
        findViewById(R.id.option_dept_ll).setOnClickListener(this);

        emptyTv.setVisibility(View.GONE);

        adapter = new ArtPlateAdapter(this);
        adapter.setOnItemClickListener(true);
        adapter.setRecyclerView(rc);
        adapter.setRecyclerViewType(this, 1);
        adapter.setOpenRefresh();
        // Refresh and load-more events arrive in PlateLoadMoreListener, which decides between the
        // plate manager and the search manager.
        adapter.setOnLoadingListener(new PlateLoadMoreListener());
        rc.setAdapter(adapter);

        //科室版块
        articlePlateManager = new ArticlePlateManager(this);
        articlePlateManager.setDeptList("");
        //文章搜索
        manager = new ArticleSearchManager(this);
        //科室列表
        dpetManager = new ArticleListTask(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The department request runs only once; after onBack sets isDept false, requests go to the
        // plate manager, and after a filter refresh and load-more go to the search manager.
        if (isDept)
            dpetManager.request();
        else
            articlePlateManager.request();
    }

    @Override
    protected void onClick(int v) {
        if (v == R.id.option_dept_ll) {
            optionCondition(1);
            optionDeptTv.setSelected(true);
            optionLikeTv.setSelected(false);
        } else if (v == R.id.option_like_ll) {
            optionCondition(2);
            optionDeptTv.setSelected(false);
            optionLikeTv.setSelected(true);
        } else if (v == R.id.art_search_rl) {
            IntentHelper.startActivity(MDocArtSearchActivity.class);
        }
    }

    /**
     * Records which popup is open: 1 for departments, 2 for sort order. PlateOptionListener reads
     * it to know what a selected position means.
     */
    private int optionType;
    /**
     * Only ever set to true, so once a filter has been chosen, every later refresh and load-more
     * on this screen goes to the search manager.
     */
    private boolean isSearch;
    private ListPopup popupOption;
    /**
     * Built on first use and then reused. deptNames is filled in deptList order, so a popup
     * position is also an index into deptList.
     */
    private ArrayList<String> deptNames, likeNames;
    private List<DocArticleDept> deptList;

    /**
     * Sets optionType first, creates the popup once, fills it with the matching names and shows it
     * below linView. In the department case nothing is shown while deptList is still null.
     */
    private void optionCondition(int position) {
        this.optionType = position;
        if (popupOption == null) {
            popupOption = new ListPopup(this);
            popupOption.setListener(new PlateOptionListener());
        }
        switch (position) {
            case 1:
                if (deptList == null) {
                    return;
                }
                if (deptNames == null) {
                    deptNames = new ArrayList<>();
                    // deptList is null until the 1300 response arrives, so this popup is not
                    // opened before then.
                    for (int i = 0, len = deptList.size(); i < len; i++) {
                        String name = deptList.get(i).deptName;
                        deptNames.add(name);
                    }
                }
                popupOption.setItems(deptNames);
                break;
            case 2:
                if (likeNames == null) {
                    likeNames = new ArrayList<>();
                    likeNames.add("最新发布");
                    likeNames.add("最热文章");
                }
                popupOption.setItems(likeNames);
                break;
        }
        popupOption.setTypeOptions(3);
        popupOption.showBelow(linView);
    }

    class PlateOptionListener implements ListPopup.ListItemSelectListener {
        @Override
        public void onListItemSelected(int type, String value, int position) {
            String deptId, LikeType;
            switch (optionType) {
                case 1:
                    // Position 0 maps to the "全部科室" entry that onBack adds, so choosing it passes
                    // that entry's id to the filter.
                    deptId = deptList.get(position).id;
                    manager.setDeptFilter(deptId);
                    optionDeptTv.setText(value);
                    break;
                case 2:
                    // Follows likeNames order: position 0 ("最新发布") sends NEW and position 1
                    // ("最热文章") sends HOT.
                    if (position == 1) {
                        LikeType = "HOT";
                    } else if (position == 0) {
                        LikeType = "NEW";
                    } else {
                        LikeType = "";
                    }
                    manager.setOrderByType(LikeType);
                    optionLikeTv.setText(value);
                    break;
            }
            // Turns load-more off, empties the list and resets the page before the new query, so
            // the first response is handled as a first page and replaces the rows through setData.
            adapter.setLoadMore(false);
            adapter.setData(new ArrayList());
            manager.resetPage();
            isSearch = true;
            // The dialog opened here is closed in onBack.
            dialogShow();
            manager.request();
        }
    }

    @Override
    public void onBack(int requestCode, Object object, String error, String errorCode) {
        switch (requestCode) {
            case 702:
                // A 702 page is checked against articlePlateManager for its first-page and
                // next-page state, so the first page replaces the rows and later pages are
                // appended.
                List<DocArticleRes> list = ((DocArticlePlate) object).list;
                if (articlePlateManager.isFirstPage())
                    adapter.setData(list);
                else
                    adapter.addData(list);
                adapter.setLoadMore(articlePlateManager.hasNextPage());
                loadingSucceed();
                break;
            case 705: //文章搜索
                list = (List<DocArticleRes>) object;
                if (manager.isFirstPage()) adapter.setData(list);
                else adapter.addData(list);
                adapter.setLoadMore(manager.hasNextPage());
                // The empty view is updated only for search results; the plate path leaves it as
                // it was.
                emptyTv.setVisibility(adapter.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 1300: //科室列表
                List<DocArticleDept> depts = (List<DocArticleDept>) object;
                // Only the first department response is kept. A later 1300 response still clears
                // isDept and triggers a plate request.
                if (deptList == null) {
                    deptList = depts;
                    DocArticleDept de = new DocArticleDept();
                    de.deptName = "全部科室";
                    // The extra entry at index 0 keeps popup positions aligned with deptList; for
                    // example, popup position 2 is deptList.get(2), the second real department.
                    deptList.add(0, de);
                }
                isDept = false;
                doRequest();
                break;
            // Any request code not handled above marks the loading as failed.
            default:
                loadingFailed();
                break;
        }
        // Runs for every code, so a dialog shown by a filter change and a pull-to-refresh
        // indicator both end when any response arrives.
        dialogDismiss();
        adapter.onRenovationComplete();
        super.onBack(requestCode, object, error, errorCode);
    }

    class PlateLoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {
            // A pull-to-refresh resets the page of the manager that fed the list. After a filter
            // switch, load-more goes to the search manager.
            if (isSearch) {
                if (refresh) manager.resetPage();
                manager.request();
                return;
            }
            // With no filter chosen, a refresh resets the plate manager's page and then calls
            // doRequest. That still goes to dpetManager while the department list has not arrived.
            if (refresh) articlePlateManager.resetPage();
            doRequest();
        }
    }

}

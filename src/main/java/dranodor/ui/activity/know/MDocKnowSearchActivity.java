/*
 * Searches knowledge items as the user types. Each non-empty text change stores the keyword,
 * resets paging and requests the first page; results land in an MDocKnowAdapter list that
 * load-more extends and pull-to-refresh reloads. Like and read counts, posted as IndexedCounts
 * events by the detail screen, update the matching rows, and a delayed handler message opens the
 * keyboard shortly after start.
 */
package dranodor.ui.activity.know;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.list.library.listener.LoadingListener;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.activity.MBaseActivity;

import dranodor.AppResources;
import dranodor.net.manager.knowledge.KnowledgeSearchRequest;
import dranodor.ui.adapter.know.MDocKnowAdapter;
import dranodor.ui.item.IndexedCounts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MDocKnowSearchActivity extends MBaseActivity implements View.OnClickListener {
    private EditText compileEt;
    private RecyclerView rv;
    private MDocKnowAdapter adapter;
    private KnowledgeSearchRequest manager;
    private TextView docSearchEmptyTv;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_mdoc_search);
        rv = findViewById(AppResources.Id.doc_list_rv);
        docSearchEmptyTv = findViewById(AppResources.Id.doc_search_empty_tv);
        findViewById(AppResources.Id.bar_right_tv).setOnClickListener(this);
        compileEt = findViewById(AppResources.Id.compile_et);
        refreshLayout = findViewById(AppResources.Id.refreshLayout);
        findViewById(AppResources.Id.del_history_iv).setOnClickListener(this);

        // The adapter is wired to the list, the refresh layout and the load-more listener, with
        // item clicks enabled.
        adapter = new MDocKnowAdapter(4, application);
        adapter.setRecyclerView(rv);
        adapter.setRecyclerViewType(this, 1);
        rv.setAdapter(adapter);
        adapter.setOpenRefresh();
        adapter.setOpenRefresh(refreshLayout);
        setLayoutRefresh(refreshLayout);
        adapter.setOnLoadingListener(new LoadMoreListener());
        adapter.setOnItemClickListener(true);
        manager = new KnowledgeSearchRequest(this);
        compileEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
        docSearchEmptyTv.setVisibility(View.GONE);
        compileEt.setHint("搜索音频、医生");
        // After 300 ms, handleMessage opens the soft keyboard on the search field.
        getHandler().sendEmptyMessageDelayed(1, 300);
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = s.toString();
        // Clearing the text empties the list and hides the empty hint without sending a request.
        if (TextUtils.isEmpty(string)) {
            docSearchEmptyTv.setVisibility(View.GONE);
            adapter.setData(new ArrayList());
            return;
        }
        // The keyword is stored before paging is reset, so later doRequest calls from load-more
        // page through the same search.
        manager.setKeyWord(string);
        manager.resetPage();
        manager.request(string);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if(null==adapter)
            return;
        // Playback held by the adapter stops whenever the screen leaves the foreground.
        adapter.stopPlay();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int requestCode, Object data, String error, String msg) {
        switch (requestCode) {
            case 3:
                List list = (List) data;
                // An empty first page replaces the whole list and shows the empty hint; an empty
                // later page keeps the shown results and ends load-more.
                if (list == null || list.size() == 0) {
                    if (manager.isFirstPage()) {
                        docSearchEmptyTv.setText("暂未搜索到相关结果");
                        docSearchEmptyTv.setVisibility(View.VISIBLE);
                        adapter.setData(new ArrayList());
                    }
                    adapter.setLoadMore(false);
                } else {
                    if (manager.isFirstPage())
                        adapter.setData(list);
                    else
                        adapter.addData(list);
                    docSearchEmptyTv.setVisibility(View.GONE);
                    adapter.setLoadMore(manager.hasNextPage());
                }
                break;
        }
        // adapter.onRenovationComplete runs for every request code, not only 3, and the error and
        // message are passed on empty.
        adapter.onRenovationComplete();
        super.onBack(requestCode, data, "", "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.Id.del_history_iv)
            compileEt.setText("");
        else if (id == AppResources.Id.bar_right_tv)
            finish();
    }

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        setInputMethod(true, compileEt);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedCounts counts) {
        // Events are matched against this class's name, which the detail screen lists when it
        // posts.
        if (!counts.isAllowed(getClass().getName()))
            return;
        switch (counts.rowIndex) {
            // rowIndex -1 sets both counts, 0 sets only the like count and 1 sets only the read
            // count, each for the item whose id is in caption.
            case -1:
                adapter.setLikesOrReads(counts.caption, counts.depth, counts.colIndex);
                break;
            case 0:
                adapter.setitemLikes(counts.caption, counts.depth);
                break;
            case 1:
                adapter.setitemReads(counts.caption, counts.colIndex);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class LoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean isReload) {
            // A reload starts again from the first page; otherwise the next page for the stored
            // keyword is requested.
            if (isReload)
                manager.resetPage();
            doRequest();
        }
    }
}

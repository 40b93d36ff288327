/*
 * Searches articles as the user types. Each non-empty edit stores the keyword in
 * ArticleSearchManager and requests results; an empty field hides the empty notice and clears the
 * list. Results arrive as request code 705 in onBack, where the manager's page state decides
 * between replacing and appending rows and whether load-more stays on. A pull-to-refresh resets
 * the page and repeats the query. A delayed handler message opens the keyboard shortly after the
 * screen appears.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import dranodor.R;
import dranodor.net.manager.article.ArticleSearchManager;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.adapter.article.ArtPlateAdapter;

/**
 * 文章搜索
 */
public class MDocArtSearchActivity extends MBaseActivity implements View.OnClickListener {

    private RecyclerView docListRv;
    private TextView docSearchEmptyTv;
    private EditText compileEt;
    private SwipeRefreshLayout refreshLayout;
    private ArtPlateAdapter adapter;
    private ArticleSearchManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_search);
        docListRv = (RecyclerView) findViewById(R.id.doc_list_rv);
        docSearchEmptyTv = (TextView) findViewById(R.id.doc_search_empty_tv);
        findViewById(R.id.bar_right_tv).setOnClickListener(this);
        findViewById(R.id.del_history_iv).setOnClickListener(this);
        compileEt = (EditText) findViewById(R.id.compile_et);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);

        docListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArtPlateAdapter(this);
        docListRv.setAdapter(adapter);
        adapter.setRecyclerView(docListRv);
        adapter.setOpenRefresh();
        adapter.setOpenRefresh(refreshLayout);
        setLayoutRefresh(refreshLayout);
        adapter.setOnLoadingListener(new SearchLoadMoreListener());
        adapter.setOnItemClickListener(true);

        manager = new ArticleSearchManager(this);

        compileEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
        docSearchEmptyTv.setVisibility(View.GONE);
        compileEt.setHint("搜索文章、医生");
        // Message 1 is delivered 300 ms later. handleMessage then shows the keyboard for compileEt
        // whatever the message's what value is.
        getHandler().sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bar_right_tv) {
            finish();
        } else if (i == R.id.del_history_iv) {
            // Clearing the text is an edit like any other, so it goes through the same change
            // handling as typing.
            compileEt.setText("");
        }
    }

    /**
     * 输入框输入
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyWord = s.toString();
        // No request is sent for empty text; the result list and the empty notice are both
        // cleared.
        if (TextUtils.isEmpty(keyWord)) {
            docSearchEmptyTv.setVisibility(View.GONE);
            adapter.setData(new ArrayList());
            return;
        }
        // Every non-empty change sends a request with the whole current text, so typing "abc"
        // sends three requests: for "a", "ab" and "abc".
        manager.setKeyWord(keyWord);
        manager.request(keyWord);
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    //加载更多
    class SearchLoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {
            // A refresh resets the page first, so its response counts as the first page and
            // replaces the list.
            if (refresh) manager.resetPage();
            doRequest();
        }
    }

    @Override
    public void onBack(int requestCode, Object object, String error, String errorCode) {
        switch (requestCode) {
            case 705: //文章搜索
                List<DocArticleRes> list = (List<DocArticleRes>) object;
                // An empty result clears the list only on the first page; a later page that comes
                // back empty keeps the rows already shown. Load-more is switched off on this path.
                if (list == null || list.size() == 0) {
                    if (manager.isFirstPage()) {
                        docSearchEmptyTv.setText("暂未搜索到相关结果");
                        docSearchEmptyTv.setVisibility(View.VISIBLE);
                        adapter.setData(new ArrayList());
                    }
                    adapter.setLoadMore(false);
                } else {
                    if (manager.isFirstPage()) adapter.setData(list);
                    else adapter.addData(list);
                    docSearchEmptyTv.setVisibility(View.GONE);
                    adapter.setLoadMore(manager.hasNextPage());
                }
                break;
        }
        // Runs for every request code, ending the refresh indicator.
        adapter.onRenovationComplete();
        super.onBack(requestCode, object, "", "");
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        setInputMethod(true, compileEt);
    }
}

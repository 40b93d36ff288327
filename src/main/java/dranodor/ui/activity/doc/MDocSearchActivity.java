/*
 * Doctor search screen. Typing a keyword and pressing the keyboard's search action sends a paged
 * search through DocSearchManager, while an empty box shows the locally stored search history
 * instead. onCreate sets the mode from the "arg0" extra, wires the result adapter, the history
 * adapter and its clear-all footer, then opens the keyboard after a short delay. Results come back
 * through onBack, which replaces or appends pages and switches between the history list, the
 * result list and the empty-result text. The history lives in mSearchHistory and is written to
 * DataStore under docHistoryKey after each change.
 */
package dranodor.ui.activity.doc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.list.library.listener.LoadingListener;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.activity.MBaseActivity;
import modulebase.util.DataStore;
import modulebase.util.ToastUtils;

import dranodor.R;
import dranodor.net.manager.doctor.DocSearchManager;
import dranodor.ui.adapter.query.DocHistoryAdapter;
import dranodor.ui.adapter.query.MDocQueryDocAdapter;

/**
 * Description: 问医生搜索
 */
@SuppressLint("WrongConstant")
public class MDocSearchActivity extends MBaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, DocHistoryAdapter.HistoryItemListener {

    /**
     * Footer holding the clear-all button. It is added to the history list only while there is
     * history, and removed when the history is emptied.
     */
    private View foot;
    private RecyclerView docListRv;
    private EditText compileEt;
    private ListView docListHistoryLv;
    private TextView docSearchEmptyTv;

    /*搜索管理*/
    private DocSearchManager searchDocListManager;
    /**
     * Search history with the most recent keyword last. The same list object is handed to the
     * history adapter and saved to DataStore.
     */
    private List<String> mSearchHistory;
    private DocHistoryAdapter docHistoryAdapter;

    /**
     * Parsed from the "arg0" extra; stays 0 when the extra is absent.
     */
    private int docType;//1护士 2 筛选可开处方
    private SwipeRefreshLayout refreshLayout;
    private MDocQueryDocAdapter adapter;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_search);
        docListRv = (RecyclerView) findViewById(R.id.doc_list_rv);
        docListHistoryLv = (ListView) findViewById(R.id.doc_list_history_lv);
        docSearchEmptyTv = (TextView) findViewById(R.id.doc_search_empty_tv);
        findViewById(R.id.bar_right_tv).setOnClickListener(this);
        findViewById(R.id.del_history_iv).setOnClickListener(this);//与x相对应
        compileEt = (EditText) findViewById(R.id.compile_et);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // The pull gesture is off, but onBack still stops the spinner if one is showing.
        refreshLayout.setEnabled(false);

        searchDocListManager = new DocSearchManager(this);
        // Type 1 switches the manager to nurses and changes the hint. Type 2 is applied later, on
        // each request.
        String str = getStringExtra("arg0");
        if (!TextUtils.isEmpty(str)) {
            docType = Integer.valueOf(getStringExtra("arg0"));
            if (1 == docType) {
                searchDocListManager.filterByNurseType(docType);
                compileEt.setHint("搜索科室、护士、疾病");
            }

        }

        docListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives docType, so it must be created after the extra is parsed.
        adapter = new MDocQueryDocAdapter(this, docType);

        docHistoryAdapter = new DocHistoryAdapter(this);
        docHistoryAdapter.setListener(this);

        docListRv.setAdapter(adapter);
        docListHistoryLv.setAdapter(docHistoryAdapter);
        // Inflated once and reused. initHistoryData and onTextChanged add it, and the clear paths
        // remove it.
        foot = LayoutInflater.from(this).inflate(R.layout.mdoc_foot_doc_history, null);
        foot.findViewById(R.id.doc_history_empty).setOnClickListener(this);
        adapter.setRecyclerView(docListRv);
        adapter.setOpenRefresh();
        // Refresh and load-more both go through LoadMoreListener, which resets the page on refresh
        // before calling doRequest.
        adapter.setOnLoadingListener(new LoadMoreListener());
        adapter.setOnItemClickListener(true);
        compileEt.addTextChangedListener(new TextChangeWatcher());
        compileEt.setOnEditorActionListener(this);
        docSearchEmptyTv.setVisibility(View.GONE);

        SearchHandler handler = new SearchHandler();
        // Message 1 after 300 ms opens the soft keyboard for compileEt. SearchHandler does not
        // check the what value.
        handler.sendEmptyMessageDelayed(1, 300);
        initHistoryData();
    }

    /**
     * Loads saved history, falling back to an empty list. When it has entries, the history list
     * with its footer is shown in place of the result list.
     */
    private void initHistoryData() {
        mSearchHistory = (List<String>) DataStore.loadObject(DataStore.docHistoryKey);
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<>();
        }
        docHistoryAdapter.setData(mSearchHistory);
        if (mSearchHistory != null && mSearchHistory.size() != 0) {
            docListHistoryLv.setVisibility(View.VISIBLE);
            docListHistoryLv.addFooterView(foot);
            docListRv.setVisibility(View.GONE);
        }
    }

    /*输入框监听*/
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the empty case is handled. Clearing the box drops current results, hides the
        // empty-result text and reloads history from DataStore. Non-empty text does not search
        // until the search key is pressed.
        String str = s.toString().trim();
        if (TextUtils.isEmpty(str) || str.length() == 0) {
            docSearchEmptyTv.setVisibility(View.GONE);
            adapter.setData(new ArrayList<>());
            docListRv.setVisibility(View.GONE);
            mSearchHistory = (List<String>) DataStore.loadObject(DataStore.docHistoryKey);
            if (mSearchHistory != null && mSearchHistory.size() != 0) {
                docHistoryAdapter.setData(mSearchHistory);
                docListHistoryLv.setVisibility(View.VISIBLE);
                // Checked so that repeated clears do not stack a second footer.
                if (docListHistoryLv.getFooterViewsCount() == 0) {
                    docListHistoryLv.addFooterView(foot);
                }
            }
        }
    }


    @Override
    protected void doRequest() {
        // For type 2 the recipe-only flag is set again on every page request, including load-more
        // and refresh.
        if (docType == 2)
            searchDocListManager.enableRecipeOnly();
        searchDocListManager.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String resultNote) {
        // Any spinner is stopped first, whatever result code arrived.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
        switch (what) {
            // Result code for the doctor list. An empty first page clears all results; an empty
            // later page only stops loading more.
            case 54647://医生列表
                List resList = (List) object;
                if (resList == null || resList.size() == 0) {
                    if (!searchDocListManager.isFirstPage()) {
                        adapter.setLoadMore(false);
                        break;
                    }
                    docSearchEmptyTv.setText("暂未搜索到相关结果");
                    docSearchEmptyTv.setVisibility(View.VISIBLE);
                    adapter.allRemove();
                } else {
                    // The first page replaces the list and later pages append to it. For example,
                    // a first page of 10 followed by a second of 10 leaves 20 rows.
                    if (searchDocListManager.isFirstPage())
                        adapter.setData(resList);
                    else
                        adapter.addData(resList);

                    docSearchEmptyTv.setVisibility(View.GONE);
                    docListHistoryLv.setVisibility(View.GONE);
                    docListRv.setVisibility(View.VISIBLE);
                    // Load-more stays enabled only while the manager reports another page.
                    adapter.setLoadMore(searchDocListManager.hasNextPage());
                }
                break;
        }
        // The base class is called with empty error and note strings, not the ones received.
        super.onBack(what, object, "", "");
        // Ends the adapter's refresh or load-more state for every result code.
        adapter.onRenovationComplete();
    }

    @Override
    public void onClick(View v) {
        // Clearing the text through del_history_iv triggers the empty branch of onTextChanged,
        // which brings the history back.
        if (v.getId() == R.id.bar_right_tv)
            finish();
        else if (v.getId() == R.id.del_history_iv)
            compileEt.setText("");
        else if (v.getId() == R.id.doc_history_empty) {
            // Clear-all empties the shared list in place, hides the history list and its footer,
            // and saves the empty list.
            mSearchHistory.clear();
            docHistoryAdapter.setData(mSearchHistory);
            docListHistoryLv.removeFooterView(foot);
            docListHistoryLv.setVisibility(View.GONE);
            DataStore.saveObject(mSearchHistory, DataStore.docHistoryKey);
        }
    }

    /**
     * Connects the adapter's refresh and load-more callbacks to the manager's paging.
     */
    class LoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            // isRefresh true starts again at the first page; false loads the next page.
            if (isRefresh) {
                searchDocListManager.resetPage();
            }
            doRequest();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed, returning true even when the box is empty
        // and only a toast is shown. Other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String str = compileEt.getText().toString().trim();
            if (TextUtils.isEmpty(str) || str.length() == 0) {
                ToastUtils.showToast("请输入您想要搜索的内容");
                return true;
            }
            searchData(str);
            return true;
        }
        return false;
    }

    /*搜索数据*/
    private void searchData(String str) {
        // The order is request first, then record in history, then hide the keyboard.
        searchRequestData(str);//请求
        saveHistoryData();//保存到历史记录
        setInputMethod(false, compileEt);//关闭软键盘
    }

    /*保存到历史记录*/
    private void saveHistoryData() {
        // Reads the keyword from compileEt, not from the search argument. History row clicks set
        // the text first, so the two match.
        String key = compileEt.getText().toString().trim();
        if (mSearchHistory == null) {//为了把历史记录存入本地
            mSearchHistory = new ArrayList<>();
        }
        // An equal entry is removed before appending, so a repeated keyword moves to the end
        // instead of appearing twice. For example, [a, b] searched with a becomes [b, a]. The
        // break ends the loop right after the removal.
        for (String s : mSearchHistory) {
            if (key.equals(s)) {
                mSearchHistory.remove(s);
                break;
            }
        }
        mSearchHistory.add(key);
        docHistoryAdapter.setData(mSearchHistory);
        DataStore.saveObject(mSearchHistory, DataStore.docHistoryKey);
    }

    /*搜索数据*/
    private void searchRequestData(String str) {
        // Sets the keyword, applies the recipe-only flag for type 2, then sends the search over
        // every department (DocSearchManager sends it in filterByDept).
        searchDocListManager.searchByKeyWord(str);
        if (docType == 2)
            searchDocListManager.enableRecipeOnly();
        searchDocListManager.filterByDept(null);
    }

    @Override
    public void setonItemHistory(View v, int position) {
        // On a row's delete button, the adapter's current items are taken as the history and
        // saved, and the footer is dropped once none remain.
        if (v.getId() == R.id.del_history_iv) {
            mSearchHistory = docHistoryAdapter.getItems();
            DataStore.saveObject(mSearchHistory, DataStore.docHistoryKey);
            if (docHistoryAdapter.getCount() == 0)
                docListHistoryLv.removeFooterView(foot);

        } else if (v.getId() == R.id.item_ll) {//点击
            // On a row click, the keyword fills the box with the cursor at its end. It then runs
            // the same search as the keyboard action, which also moves it to the end of the
            // history.
            String key = mSearchHistory.get(position);
            compileEt.setText(key);
            compileEt.setSelection(key.length());
            searchData(key);
        }
    }


    /*延时弹出软键盘*/
    @SuppressLint("HandlerLeak")
    class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setInputMethod(true, compileEt);
        }
    }

}

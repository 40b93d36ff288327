/*
 * Doctor search screen that switches between a saved history list and a paged result list. When
 * the box is empty it shows the history stored in DataStore under roomDocHistoryKey. A search runs
 * when the keyboard's search action fires or a history row is tapped. Results arrive in onBack and
 * either replace or extend the list, depending on DocSearchRequest's page state. Further pages
 * load through the list's loading listener, and tapping a result opens the doctor registration
 * screen.
 */
package mroom.ui.activity.doc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.list.library.view.refresh.head.RefreshCustomList;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import mroom.AppResources;
import mroom.net.docsearch.DocSearchRequest;
import mroom.net.res.registered.YyghYyysVo;
import mroom.ui.activity.action.SearchActionBar;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;
import mroom.ui.adapter.query.DocHistoryAdapter;
import mroom.ui.adapter.query.DoctorScheduleAdapter;

/**
 * 医生搜索列表
 */
public class MRoomDocSearchActivity extends SearchActionBar implements
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
        DocHistoryAdapter.ItemHistoryListener {

    RefreshCustomList lv;
    private ListView docListHistoryLv;
    TextView docSearchEmptyTv;

    private List<String> mSearchHistory; //搜索历史记录
    /**
     * Footer row holding the clear-all button. It is added only while history is non-empty, and
     * the getFooterViewsCount check keeps it from being added twice.
     */
    private View foot;
    private DocHistoryAdapter docHistoryAdapter; //历史记录Adapter
    private DoctorScheduleAdapter doctorScheduleAdapter;
    /**
     * Holds the query and the page position; isFirstPage and hasNextPage decide how each response
     * is shown.
     */
    private DocSearchRequest docSearchManager;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.mroom_activity_doc_search);
        lv = (RefreshCustomList) findViewById(AppResources.Id.lv);
        docListHistoryLv = (ListView) findViewById(AppResources.Id.doc_list_history_lv);
        docSearchEmptyTv = (TextView) findViewById(AppResources.Id.doc_search_empty_tv);

        // This del_history_iv in the activity layout clears the search text in onClick; the same
        // id inside a history row is handled by setonItemHistory instead.
        findViewById(AppResources.Id.del_history_iv).setOnClickListener(this);

        docHistoryAdapter = new DocHistoryAdapter(this);
        docHistoryAdapter.setListener(this);
        docListHistoryLv.setAdapter(docHistoryAdapter);
        foot = LayoutInflater.from(this).inflate(AppResources.Layouts.mdoc_foot_doc_history, null);
        foot.findViewById(AppResources.Id.doc_history_empty).setOnClickListener(this);

        doctorScheduleAdapter = new DoctorScheduleAdapter();
        lv.setAdapter(doctorScheduleAdapter);
        lv.setOnLoadingListener(new DocLoadingListener());
        lv.setOnItemClickListener(this);

        docSearchManager = new DocSearchRequest(this);

        // With this watcher attached, emptying the box can bring the history list back through
        // onTextChanged.
        setCompileListener(new BaseCompatActivity.TextChangeWatcher());
        getEditText().setOnEditorActionListener(this);

        docSearchEmptyTv.setVisibility(View.GONE);
        // The keyboard is opened 300 ms later, after the window is shown; the handler ignores the
        // message value 1.
        new ShowInputHandler().sendEmptyMessageDelayed(1, 300);

        initHistoryData();
    }

    @SuppressLint("WrongConstant")
    private void initHistoryData() {
        // A null result means no history has been saved yet, so an empty list is used in its
        // place.
        mSearchHistory = (List<String>) DataStore.loadObject(DataStore.roomDocHistoryKey);
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<>();
        }
        docHistoryAdapter.setData(mSearchHistory);
        // With no history the method returns before the footer is added, so no clear-all row
        // appears.
        if (mSearchHistory == null || mSearchHistory.size() == 0) {
            return;
        }
        docListHistoryLv.setVisibility(View.VISIBLE);
        docListHistoryLv.addFooterView(foot);
        lv.setVisibility(View.GONE);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onTextChanged(CharSequence s, int start, int before,
                                 int count) {
        // Only an emptied box is handled here; typing never searches by itself.
        String des = s.toString().trim();
        if (TextUtils.isEmpty(des) || des.length() == 0) {
            docSearchEmptyTv.setVisibility(View.GONE);
            // The adapter is cleared first so that nothing stale remains if the stored history is
            // empty.
            docHistoryAdapter.setData(new ArrayList<String>());
            lv.setVisibility(View.GONE);
            // History is reloaded from storage, which replaces the mSearchHistory reference with
            // what was last saved.
            mSearchHistory = (List<String>) DataStore.loadObject(DataStore.roomDocHistoryKey);
            if (mSearchHistory != null && mSearchHistory.size() != 0) {
                docHistoryAdapter.setData(mSearchHistory);
                docListHistoryLv.setVisibility(View.VISIBLE);
                if (docListHistoryLv.getFooterViewsCount() == 0) {
                    docListHistoryLv.addFooterView(foot);
                }
            }
        }
    }

    @Override
    protected void doRequest() {
        // Called for each load event from the list, using the query state DocSearchRequest keeps
        // from the last searchByName.
        docSearchManager.request();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBack(int requestCode, Object resultObject, String rspCode, String rspMsg) {
        // Only this request code is treated as a search response; other codes still reach the
        // completion call and super below.
        if (requestCode == 54647) {
            List<YyghYyysVo> list = (List<YyghYyysVo>) resultObject;
            if (list != null && list.size() != 0) {
                // The first page replaces the items and later pages append, so pages must arrive
                // in order.
                if (docSearchManager.isFirstPage()) {
                    doctorScheduleAdapter.setItems(list);
                } else {
                    doctorScheduleAdapter.addItems(list);
                }
                lv.setVisibility(View.VISIBLE);
                docListHistoryLv.setVisibility(View.GONE);
                docSearchEmptyTv.setVisibility(View.GONE);
                // Further loading stays enabled only while more pages exist.
                lv.setLoadMore(docSearchManager.hasNextPage());
            } else if (!docSearchManager.isFirstPage()) {
                // An empty or null later page keeps the shown results and stops further loading.
                lv.setLoadMore(false);
            } else {
                // An empty or null first page clears the results and shows the no-result text.
                doctorScheduleAdapter.setItems(new ArrayList<YyghYyysVo>());
                docSearchEmptyTv.setText("暂未搜索到相关结果");
                docSearchEmptyTv.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every request code, so the list's refresh state ends even when the response is
        // ignored.
        lv.onRenovationComplete();
        super.onBack(requestCode, resultObject, "", "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter count are ignored, for example a footer row: with 10
        // items, position 10 returns.
        if (position >= doctorScheduleAdapter.getCount()) {
            return;
        }
        YyghYyysVo item = doctorScheduleAdapter.getItem(position);
        IntentHelper.startActivityWithBean(MRoomRegisterDocActivity.class, item, "087202", item.ysid);
    }

    @Override
    public void setonItemHistory(View view, int position) {
        // The adapter already holds the list without the deleted row, so that list is saved, and
        // the footer goes once the last row is gone.
        if (view.getId() == AppResources.Id.del_history_iv) {
            mSearchHistory = docHistoryAdapter.getItems();
            DataStore.saveObject(mSearchHistory, DataStore.roomDocHistoryKey);
            if (docHistoryAdapter.getCount() == 0) {
                docListHistoryLv.removeFooterView(foot);
            }
        } else if (view.getId() == AppResources.Id.item_ll) {

            // The adapter position indexes mSearchHistory directly, which relies on both holding
            // the same order.
            String str = mSearchHistory.get(position);
            setCompileText(str);
            // Moves the cursor to the end of the inserted text.
            getEditText().setSelection(str.length());
            searchData(str);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // This override replaces SearchActionBar's onClick, so the right text finishes the screen
        // here without the base class's keyboard hiding.
        if (view.getId() == AppResources.Id.bar_right_tv) {
            finish();
        } else if (view.getId() == AppResources.Id.del_history_iv) {
            clearText();
        } else if (view.getId() == AppResources.Id.doc_history_empty) {
            // An empty list is saved rather than nothing, so the next load returns an empty list
            // instead of null.
            mSearchHistory.clear();
            docHistoryAdapter.setData(mSearchHistory);
            docListHistoryLv.removeFooterView(foot);
            docListHistoryLv.setVisibility(View.GONE);
            DataStore.saveObject(mSearchHistory, DataStore.roomDocHistoryKey);
        }
    }

    class DocLoadingListener implements com.list.library.listener.LoadingListener {
        @Override
        public void onLoading(boolean showDialog) {
            doRequest();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false lets other editor actions keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String name = getCompileText();
            // getCompileText trims, so input of only spaces shows the prompt instead of searching.
            if (TextUtils.isEmpty(name) || name.length() == 0) {
                ToastUtils.showToast("请输入您想要搜索的内容");
            } else {
                searchData(name);
            }
            return true;
        }
        return false;
    }

    private void searchData(String name) {
        // History is saved after the request is issued, and it reads the box rather than name, so
        // history taps set the box text before calling this.
        searchRequestData(name);
        saveHistoryData();
        setInputMethod(false, getEditText());
    }

    private void saveHistoryData() {
        String searchStr = getCompileText();
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<>();
        }
        // The loop breaks right after removing, which avoids modifying the list while iterating
        // it. Example: history [a, b, c] and a search for b gives [b, a, c].
        for (String temp : mSearchHistory) {
            if (searchStr.equals(temp)) {
                mSearchHistory.remove(temp);
                break;
            }
        }
        mSearchHistory.add(0, searchStr);
        docHistoryAdapter.setData(mSearchHistory);
        DataStore.saveObject(mSearchHistory, DataStore.roomDocHistoryKey);
    }

    private void searchRequestData(String name) {
        // The query is set before the request so that later page loads through doRequest reuse it.
        docSearchManager.searchByName(name);
        docSearchManager.request(name);
    }

    class ShowInputHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Opens the keyboard on the search box once the delayed message arrives.
            setInputMethod(true, getEditText());
        }
    }

}

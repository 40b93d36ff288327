/*
 * Lists the user's check or test records page by page: an "arg0" of "1" selects checks and
 * anything else selects tests. initViews wires the pull-to-refresh list, and initData sets the
 * manager's type and makes the first request. onBack replaces the rows for the first page and
 * appends them for later pages. Tapping a row opens ExamineDetailsActivity with the record's id
 * and type, which that screen reads as "arg0" and "arg1".
 */
package mhos.ui.activity.examine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mhos.AppResources.ColorRes;
import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.manager.exam.ExasMeDataManager;
import mhos.net.res.exa.ExamDataRes;
import mhos.ui.adapter.examine.record.ExamRecordAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class ExasMeActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {
    private RefreshList lv;
    private ExamRecordAdapter examMeAdapter;
    private ExasMeDataManager exaMeDataManager;
    private SwipeRefreshLayout sr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.hos_activity_exas_me);
        setBarColor();
        setBarBack();
        // Same test as in initData: only the exact string "1" means checks, so null or "2" both
        // give tests.
        if (TextUtils.equals("1",getStringExtra("arg0")))
        setBarTvText(1,"我的检查");
        else
            setBarTvText(1,"我的检验");


        initViews();
        initData();
    }

    private void initData() {

        // The type is fixed once per screen; refresh and load-more reuse this manager.
        exaMeDataManager = new ExasMeDataManager(this);
        if (TextUtils.equals("1",getStringExtra("arg0"))){
            exaMeDataManager.setCheckType();
        }else {
            exaMeDataManager.setInspectType();
        }

        doRequest();
    }

    @Override
    protected void doRequest() {
        exaMeDataManager.request();
    }

    private void initViews() {
        sr = (SwipeRefreshLayout) findViewById(IdRes.sr);
        lv = (RefreshList) findViewById(IdRes.lv);
        // Enables pull refresh; RefreshListener handles both refresh and load-more.
        lv.setOpenRefresh();

        sr.setColorSchemeColors(getResources().getColor(ColorRes.mbaseHomophony1));
        lv.setOnLoadingListener(new RefreshListener());

        examMeAdapter = new ExamRecordAdapter(this);
        lv.setAdapter(examMeAdapter);

        lv.setOnItemClickListener(this);
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        switch (what){
            case 500:
                loadingSucceed();
                List<ExamDataRes> list = (List<ExamDataRes>) object;
                // Page one replaces the rows so a refresh drops stale entries, and later pages are
                // appended.
                if (exaMeDataManager.isFirstPage()) {
                    examMeAdapter.setData(list);
                } else {
                    examMeAdapter.addAll(list);
                }
                // Load-more stays enabled only while the manager reports another page.
                lv.setLoadMore(exaMeDataManager.hasNextPage());
                break;
            case 501:
                loadingFailed();
                ToastUtils.showToast(error);
                break;
        }
        // Ends the refresh or load-more indicator whatever the result, including for unmatched
        // codes.
        lv.onRenovationComplete();
        super.onBack(what, object, error, url);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id and type are passed in the order ExamineDetailsActivity reads them, as arg0 and
        // arg1.
        ExamDataRes examDataRes = examMeAdapter.getItem(position);
        IntentHelper.startActivity(ExamineDetailsActivity.class
                ,new String[]{examDataRes.id,examDataRes.type});
    }

    class RefreshListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // A refresh resets paging first so the response counts as the first page and replaces
            // the list; without the reset the request continues from the manager's current page.
            if (isRefresh) {
                exaMeDataManager.resetPage();
            }
            doRequest();
        }
    }
}

/*
 * Shows a filterable, paged list of consultations to a logged-in user. The three condition tabs
 * open popups from ConsultBasePage. Each choice writes one filter into the shared
 * ConsultAllListTask and calls doRequest, which resets the statuses and sends the request. Results
 * return through onBack, where the task's page state decides whether the adapter's items are
 * replaced or extended. The views and task are built in onViewCreated, which also registers with
 * EventBus; onDestory unregisters.
 */
package brirolin.ui.consult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import brirolin.R;
import brirolin.net.list.ConsultAllListTask;
import brirolin.net.res.department.DeptsMinorRes;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.ui.adapter.consult.ConsultInfoAdapter;

import modulebase.ui.event.AccountEvent;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选列表页
 */
public class ConsultChoicePage extends ConsultBasePage implements View.OnClickListener, AdapterView.OnItemClickListener, ConsultInfoAdapter.ConsultItemListener {
    private RefreshList list;
    private TextView emptyView;
    private String keyword;

    private ConsultInfoAdapter adapter;
    private ConsultAllListTask consultRequest;
    private LinearLayout conditionLayout;

    public ConsultChoicePage(Context context) {
        super(context, true);
    }

    /**
     * One label per condition tab, in layout order: index 0 shows the department, 1 the illness
     * and 2 the sort order, matching the indexes written in onMinorSelected and onPopupSelected.
     */
    TextView[]tabTexts=new TextView[3];

    @SuppressLint("WrongConstant")
    @Override
    protected void onViewCreated() {
        setContentView(R.layout.pager_query_choiceness);
        emptyView = (TextView) findViewById(R.id.empty_tv);
        conditionLayout=(LinearLayout)findViewById(R.id.tab_condition_ll);

        findViewById(R.id.tab_condition_1_ll).setOnClickListener(this);
        findViewById(R.id.tab_condition_2_ll).setOnClickListener(this);
        findViewById(R.id.tab_condition_3_ll).setOnClickListener(this);

        tabTexts[0]=(TextView)findViewById(R.id.tab_condition_1_tv);
        tabTexts[1]=(TextView)findViewById(R.id.tab_condition_2_tv);
        tabTexts[2]=(TextView)findViewById(R.id.tab_condition_3_tv);
        list = (RefreshList) findViewById(R.id.lv);
        // The first tab starts highlighted, and selectTab keeps exactly one of the three selected
        // afterwards.
        tabTexts[0].setSelected(true);

        adapter = new ConsultInfoAdapter(context);
        list.setAdapter(adapter);
        adapter.setListener(this);
        list.setOnLoadingListener(new LoadMoreListener());
        list.setOnItemClickListener(this);
        allowAll = true;

        consultRequest = new ConsultAllListTask(this);
        // With a non-empty keyword, the condition tabs are hidden and the task is pointed at
        // loadByDoc before any request is sent.
        if (!TextUtils.isEmpty(keyword)) {
            conditionLayout.setVisibility(View.GONE);
            consultRequest.loadByDoc(keyword);
        }
        // Paired with the unregister in onDestory; without it onBack(AccountEvent) never receives
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onInitData() {
        doRequest();
    }

    @Override
    public void onLoginNew() {
        doRequest();
    }

    @Override
    public void doRequest() {
        // Logged-out users get a loading-succeeded state with a please-log-in prompt and no
        // request.
        if (!isLogin()) {
            loadingSucceed(true, "请登录", true);
            return;
        }
        // Statuses are reset before every request, so filter changes, refreshes and load-more
        // calls all send the same status set.
        consultRequest.setPendingStatuses();
        consultRequest.request();
    }

    @Override
    protected void onLoadingClick(int requestFlag) {
        IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
    }

    @Override
    public void onOption(int type) {
        if (isLogin())
            loadingFailed();
    }

    @Override
    public void onResume() {
        if (isLogin())
            loadingFailed();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Tab 0 opens the department popup, whose choice arrives in onMinorSelected. Tabs 1 and 2
        // use popup types 3 and 4, handled in onPopupSelected.
        if (i == R.id.tab_condition_1_ll) {
            selectTab(0);
            showDeptPopup(conditionLayout);

        } else if (i == R.id.tab_condition_2_ll) {
            selectTab(1);
            showPopup(3, conditionLayout);

        } else if (i == R.id.tab_condition_3_ll) {
            selectTab(2);
            showPopup(4, conditionLayout);

        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == position);
        }
    }

    @Override
    protected void onMinorSelected(DeptsMinorRes data, boolean userClick) {
        // The label shows the department name, the task filters by its id, and the list is
        // requested again with that filter.
        tabTexts[0].setText(data.deptName);
        consultRequest.setDepartment(data.id);
        doRequest();
    }


    @Override
    public void onPopupSelected(int type, String name, int position) {
        // Type 3 filters by the chosen illness name; type 4 sorts by the popup position, so
        // picking the second sort entry passes 1.
        switch (type) {
            case 3:
                tabTexts[1].setText(name);
                consultRequest.setIllness(name);
                doRequest();
                break;
            case 4:
                tabTexts[2].setText(name);
                consultRequest.setSortOrder(position);
                doRequest();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsultInfoDTO dto = adapter.getItem(position);
        // Opens the detail screen with the consult's id and a fixed second argument of 1.
        IntentHelper.startActivity(application.classFor("BriroLinDetailsActivity"), new String[]{dto.consultInfo.id, "1"});
    }

    @Override
    public void onBack(int requestCode, Object resultObj, String resultNote, String resultExplain) {
        switch (requestCode) {
            case 3450:
                List<ConsultInfoDTO> list = (List<ConsultInfoDTO>) resultObj;
                // The first page replaces the adapter's items and later pages append. Load-more
                // stays enabled only while the task reports a next page.
                if (consultRequest.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addItems(list);
                }
                this.list.setLoadMore(consultRequest.hasNextPage());
                loadingSucceed();
                // The empty label follows the size of this response alone, not the whole adapter.
                emptyView.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                loadingFailed();
                break;
            case 600://点赞回调
                // Only an explanation of 4 counts as a successful like, which shows a toast and
                // reloads the list; resultExplain must be non-null here.
                if (resultExplain.equals("4")) {
                    ToastUtils.showToast("点赞成功");
                    doRequest();
                }
                break;
            case 601:
                break;
        }
        // Runs after every request code, so the refresh or load-more indicator stops in each case.
        // The base class then receives an empty explanation.
        this.list.onRenovationComplete();
        super.onBack(requestCode, resultObj, resultNote, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AccountEvent bean) {
        // Events not allowed for this class are ignored. Code 8 passes the event's four fields to
        // the adapter's updateCounts.
        if (!bean.isAllowed(getClass())) {
            return;
        }
        if (bean.code == 8) {
            adapter.updateCounts(bean.name, bean.account, bean.password, bean.enabled);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The isRefresh flag is not read, so which page is fetched depends on the task's own paging
     * state.
     */
    class LoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            doRequest();
        }
    }


}

/*
 * Shows a filterable list of doctors, or nurses or prescribing doctors depending on docType, below
 * a collapsing header of hot departments. Loading runs as a chain. onViewCreated requests hot
 * departments, and their result in onBack starts the doctor-list request. The first doctor-list
 * result then starts the consultation price request. Tab clicks open the department, consult-type
 * and sort pickers from DeptConsultPage. Their callbacks set a filter on the shared
 * DocSearchManager and reload. onOffsetChanged tracks whether the header is expanded, so the tabs
 * can collapse it before opening a picker.
 */
package dranodor.ui.pages.query;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.doc.UserDocServe;
import modulebase.ui.view.bar.AppBarLayoutCustom;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.list.library.listener.LoadingListener;

import dranodor.AppResources;
import dranodor.net.manager.dept.HotDeptTask;
import dranodor.net.manager.doctor.DocSearchManager;
import dranodor.net.manager.info.PriceRequest;
import dranodor.net.res.department.DeptsMinorRes;
import dranodor.net.res.department.HotStdDept;
import dranodor.ui.activity.doc.MDocSearchActivity;
import dranodor.ui.adapter.query.MDocHotDeptAdapter;
import dranodor.ui.adapter.query.MDocQueryDocAdapter;

/**
 * 说明：医生 查询 page
 */
public class MDocQueryDocPager extends DeptConsultPage implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, MDocHotDeptAdapter.OnHotDeptListener {
    private CollapsingToolbarLayout collapsingTool;
    private AppBarLayoutCustom barLayout;
    private RecyclerView hotDepartmentRv;
    private RecyclerView docListRv;
    private LinearLayout tabConditionLl;
    /**
     * Tab labels by index: 0 department, 1 consult type, 2 sort order.
     */
    private TextView[] tabConditionsTv = new TextView[3];
    private RelativeLayout querySearchRl;
    private RelativeLayout consultRl;
    private TextView searchTv;
    private TextView consulDeptPriceTv;
    private TextView emptyNoDocTv;
    private MDocQueryDocAdapter docAdapter;

    private DocSearchManager searchDocListManager;
    private MDocHotDeptAdapter hotDeptAdapter;
    private PriceRequest hospitalDeptPriceManager;
    private HotDeptTask hotDeptManager;

    /**
     * Kept current by onOffsetChanged.
     */
    boolean isExpand = true;
    /**
     * Encoded as "kind&amount": "1&0" for a single zero price, "2&<price>" for one nonzero price,
     * and "3&-1" for several prices.
     */
    private String consultPrice;
    /**
     * Becomes true once a price result arrives. It stops repeat price requests and lets the
     * consult button navigate.
     */
    private boolean isPricr;

    public MDocQueryDocPager(Context context, int type) {
        super(context, true);
        docType = type;
    }

    /**
     * The preselected department is applied after the first doctor-list result, then cleared.
     */
    public MDocQueryDocPager(Context context, int type, DeptsMinorRes deptsMinorRes) {
        super(context, true);
        docType = type;
        this.deptsMinorRes = deptsMinorRes;
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.Layout.mdoc_doc_query);
        initsView();
        // initsView must run first because it creates hotDeptManager. For docType 1,
        // setNurseDeptService is applied before sending.
        if (docType == 1) hotDeptManager.setNurseDeptService();
        hotDeptManager.request();
    }

    private void initsView() {
        querySearchRl = (RelativeLayout) findViewById(AppResources.Id.query_search_rl);
        emptyNoDocTv = (TextView) findViewById(AppResources.Id.empty_no_doc_tv);
        searchTv = (TextView) findViewById(AppResources.Id.search_tv);
        consultRl = (RelativeLayout) findViewById(AppResources.Id.consult_rl);
        consulDeptPriceTv = (TextView) findViewById(AppResources.Id.consul_dept_price_tv);
        hotDepartmentRv = (RecyclerView) findViewById(AppResources.Id.hot_department_rv);
        docListRv = (RecyclerView) findViewById(AppResources.Id.doc_list_rv);
        tabConditionLl = (LinearLayout) findViewById(AppResources.Id.tab_condition_ll);
        tabConditionsTv[0] = (TextView) findViewById(AppResources.Id.tab_condition_1_tv);
        tabConditionsTv[1] = (TextView) findViewById(AppResources.Id.tab_condition_2_tv);
        tabConditionsTv[2] = (TextView) findViewById(AppResources.Id.tab_condition_3_tv);
        barLayout = (AppBarLayoutCustom) findViewById(AppResources.Id.bar_layout);
        collapsingTool = (CollapsingToolbarLayout) findViewById(AppResources.Id.collapsing_tool);
        barLayout.addOnOffsetChangedListener(this);
        collapsingTool.setScrimAnimationDuration(200);
        // docType 1 hides quick consult and changes the search hint. docType 2 hides quick consult
        // and the whole collapsing header.
        if (docType == 1) {
            consultRl.setVisibility(View.GONE);
            searchTv.setText("搜索科室、护士、疾病");
        } else if (docType == 2) {
            consultRl.setVisibility(View.GONE);
            collapsingTool.setVisibility(View.GONE);
        }
        searchTv.setOnClickListener(this);
        consultRl.setOnClickListener(this);
        tabConditionsTv[0].setOnClickListener(this);
        tabConditionsTv[1].setOnClickListener(this);
        tabConditionsTv[2].setOnClickListener(this);
        hotDeptManager = new HotDeptTask(this);//热门科室列表
        searchDocListManager = new DocSearchManager(this);
        // docType is set once here. Later filters are added to this same manager.
        searchDocListManager.filterByNurseType(docType);//护士or 医生
        hospitalDeptPriceManager = new PriceRequest(this);
        hotDeptAdapter = new MDocHotDeptAdapter(context, this);
        hotDeptAdapter.setOnItemClickListener(true);
        hotDeptAdapter.setOnHotDeptListener(this);
        hotDepartmentRv.setAdapter(hotDeptAdapter);
        docAdapter = new MDocQueryDocAdapter(context, docType);
        docListRv.setLayoutManager(new LinearLayoutManager(context));
        docAdapter.setOnLoadingListener(new DocLoadingListener());
        docAdapter.setRecyclerView(docListRv);
        docAdapter.setOpenRefresh();
        docListRv.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(true);
    }

    @Override
    public void doRequest() {
        // For docType 2 the recipe-only filter is applied again before every request. No page
        // reset happens here; only pull-to-refresh resets the page.
        if (docType == 2) searchDocListManager.enableRecipeOnly();//只要开方
        searchDocListManager.request();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == AppResources.Id.search_tv) {//搜索框
            IntentHelper.startActivity(MDocSearchActivity.class, new String[]{String.valueOf(docType)});
        } else if (i == AppResources.Id.tab_condition_1_tv) {//科室
            // Collapses the header only when it is expanded, selects this tab alone, then opens
            // the picker with the search bar and tab row views.
            if (isExpand) barLayout.setExpanded(false);
            setIndex(0);
            optionDept(querySearchRl, tabConditionLl);
        } else if (i == AppResources.Id.tab_condition_2_tv) {//问诊类型
            if (isExpand) barLayout.setExpanded(false);
            setIndex(1);
            optionType(1, querySearchRl, tabConditionLl);
        } else if (i == AppResources.Id.tab_condition_3_tv) {//排序
            if (isExpand) barLayout.setExpanded(false);
            setIndex(2);
            optionType(2, querySearchRl, tabConditionLl);
        } else if (i == AppResources.Id.consult_rl) {//快速咨询
            // Without a price the tap only fetches it behind a progress dialog. The 600 result
            // does not navigate, so a second tap is needed.
            if (!isPricr) {
                dialogShow();
                hospitalDeptPriceManager.request();
            } else {
                if (docType == 2) {
                    IntentHelper.startActivity(application.classFor("ApplyContinuationActivity"));
                } else {
                    IntentHelper.startActivity(application.classFor("HospitalDeptsConsultActivity"), new String[]{"5329000001"});
                }
            }
        }
    }

    @Override
    public void onClickHotDept(HotStdDept hotStdDept, int position) {
        //热门科室
        DeptsMinorRes deptsMinorRes = new DeptsMinorRes();
        deptsMinorRes.deptName = hotStdDept.deptName;
        deptsMinorRes.deptCode = hotStdDept.deptCode;
        // Collapses the header, shows the hot department's name on the department tab, filters by
        // its code and reloads.
        barLayout.setExpanded(false);
        tabConditionsTv[0].setSelected(true);
        tabConditionsTv[0].setText(hotStdDept.deptName);
        searchDocListManager.filterByDept(hotStdDept.deptCode);
        doRequest();
    }

    @Override
    public void onBack(int what, Object object, String msg, String code) {
        switch (what) {
            case 54647:
                List<DocRes> docUserResList = (List<DocRes>) object;
                // filterData runs on both first and later pages.
                if (searchDocListManager.isFirstPage()) docAdapter.setData(filterData(docUserResList));
                else docAdapter.addData(filterData(docUserResList));
                // The price is fetched after the doctor list arrives. isPricr stops a refetch once
                // the price has answered.
                if (!isPricr) {
                    hospitalDeptPriceManager.request();
                }
                docAdapter.setLoadMore(searchDocListManager.hasNextPage());
                Logger.logError("hasNext", searchDocListManager.hasNextPage());
                // Visibility depends on this response's list alone, not on the adapter's total.
                emptyNoDocTv.setVisibility(docUserResList == null || docUserResList.size() == 0 ? View.VISIBLE : View.GONE);
                // A department passed to the constructor is applied once. OnOptionDept reloads the
                // list, and nulling the field stops the next result from applying it again.
                if (deptsMinorRes != null) {
                    OnOptionDept(deptsMinorRes, true);
                    deptId = deptsMinorRes.deptCode;
                    deptsMinorRes = null;
                }
                loadingSucceed();
                break;
            case 600:
                isPricr = true;
                String[] priceList = (String[]) object;
                // A null or empty reply is treated as ["0"], so it shows as free.
                if (priceList == null || priceList.length == 0) {
                    priceList = new String[]{"0"};
                }
                String price = priceList[0];
                // Example: ["0"] gives "1&0" and the free label. ["1500"] gives "2&1500" and shows
                // MoneyFormat of 15.0, since 1500 is divided by 100 (0.0 is used if parsing
                // fails).
                if (priceList.length == 1 && "0".equals(price)) {
                    consultPrice = "1&0";
                    consulDeptPriceTv.setText("快速咨询 (免费)");
                }
                if (priceList.length == 1 && !"0".equals(price)) {
                    consultPrice = "2&" + price;
                    consulDeptPriceTv.setText("快速咨询  (" + MoneyFormat.format(NumberParser.parseDouble(price, 0.0) / 100) + ")");

                }
                // With several prices the list is saved to DataStore under priceKey. For docType 2
                // the label is hidden instead of showing the voluntary-payment text.
                if (priceList.length > 1) {
                    if (docType == 2) {
                        consulDeptPriceTv.setText("拍照续方（不改方）");
                        consulDeptPriceTv.setVisibility(View.GONE);
                    } else {
                        consulDeptPriceTv.setText("快速咨询 (自愿付费)");
                    }
                    consultPrice = "3&-1";
                    DataStore.saveObject(priceList, DataStore.priceKey);
                }
                break;
            case 57844:
                List<HotStdDept> hotStdDeps = (List<HotStdDept>) object;
                hotDeptAdapter.setData(hotStdDeps);
                // The layout manager comes from the adapter and is set only after the data is in.
                hotDepartmentRv.setLayoutManager(hotDeptAdapter.getLayoutManager());
                // Hides the section's tv view when no hot departments came back.
                if (hotDeptAdapter.getItemCount() == 0)
                    findViewById(AppResources.Id.tv).setVisibility(View.GONE);
                // The doctor list is first requested only after hot departments arrive.
                doRequest();
                break;
            default:
                break;
        }
        // Ends refresh or load-more for every result code.
        docAdapter.onRenovationComplete();
        super.onBack(what, object, msg, code);
    }

    /**
     * 过滤医生服务 CONSULT_PHONE
     */
    private List<DocRes> filterData(List<DocRes> docUserResList) {
        // A null list becomes a new empty list. Otherwise CONSULT_PHONE services are removed in
        // place, so the caller's objects change.
        if (docUserResList == null) return new ArrayList<DocRes>();
        for (DocRes docUserRes : docUserResList) {
            for (int i = 0; i < docUserRes.userDocServes.size(); i++) {
                UserDocServe item = docUserRes.userDocServes.get(i);
                if ("CONSULT_PHONE".equals(item.moduleId))
                    docUserRes.userDocServes.remove(item);
            }
        }
        return docUserResList;
    }

    private void setIndex(int index) {
        // Exactly one tab ends up selected: the one at index.
        for (int i = 0; i < tabConditionsTv.length; i++) {
            TextView textView = tabConditionsTv[i];
            textView.setSelected(i == index);
        }
    }

    @Override
    protected void OnOptionDept(DeptsMinorRes mDeptsMinorRes, boolean isSave) {
        tabConditionsTv[0].setText(mDeptsMinorRes.deptName);
        // Uses getBzksid when deptCode is empty.
        if (TextUtils.isEmpty(mDeptsMinorRes.deptCode))
            searchDocListManager.filterByDept(mDeptsMinorRes.getBzksid());
        else searchDocListManager.filterByDept(mDeptsMinorRes.deptCode);
        doRequest();
    }

    @Override
    public void OnOptionConsult(int index, String name, int selectId) {
        switch (index) {
            case 1:
                tabConditionsTv[1].setText(name);
                // The consult-type filter also gets docType. Index 2 changes only the sort order.
                // Both then reload.
                searchDocListManager.filterByConsultType(selectId, docType);
                break;
            case 2:
                tabConditionsTv[2].setText(name);
                searchDocListManager.sortBy(selectId);
                break;
            default:
                break;
        }
        doRequest();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Counts as expanded unless within 2px of fully collapsed. With a range of 300, an offset
        // of -298 is expanded and -299 is not.
        isExpand = verticalOffset >= -appBarLayout.getTotalScrollRange() + 2;
    }

    /**
     * 列表刷新与加载更多
     */
    class DocLoadingListener implements LoadingListener {
        @Override
        public void onLoading(boolean isPullRefresh) {
            // Pull-to-refresh resets to page one. Load-more leaves the page unchanged before
            // doRequest.
            if (isPullRefresh) searchDocListManager.resetPage();
            doRequest();
        }
    }
}

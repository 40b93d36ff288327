/*
 * Shows the department and doctor schedules of one hospital inside a nested scroll view. Loading
 * starts in onViewCreated only when fromHome is 0; otherwise a caller starts it through onOption,
 * which compares the host activity's selected department with the one last loaded. Results pass
 * through arrangeList, and a click reaches openRegister, which opens either the department or the
 * doctor registration screen.
 */
package mroom.ui.registered.dept;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

import mroom.R;
import mroom.net.registration2.DeptDocTask;
import mroom.net.res.registered.DeptsMinorRes;
import mroom.net.res.registered.GhHisSchemeVo;
import mroom.net.res.registered.WsScheme;
import mroom.net.res.registered.YyghYyysVo;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;
import mroom.ui.activity.registered.MRoomegisterDeptActivity;
import mroom.ui.adapter.registered.DeptDocsTimeItemAdapter1;

public class DeptDocsPage extends MBaseViewPage {

    /**
     * Nothing in this class changes mode, so openRegister always acts.
     */
    private int mode = 1;
    private RecyclerView recyclerView;
    private DeptDocsTimeItemAdapter1 adapter;
    private DeptDocTask request;
    private int fromHome;
    private String patientId;
    private int regType;
    private DeptsMinorRes dept;
    private String hosId;

    public DeptDocsPage(Context context, int fromHome, String patientId, int regType, DeptsMinorRes dept, String hosId) {
        super(context, true);
        this.fromHome = fromHome;
        this.patientId = patientId;
        this.regType = regType;
        this.dept = dept;
        this.hosId = hosId;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_rc);
        recyclerView = (RecyclerView) findViewById(R.id.rc);

        adapter = new DeptDocsTimeItemAdapter1(context, this);
        adapter.setOnItemClickListener(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that the NestedScrollView which onInitData wraps
        // around the page does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // The task must exist before onOption runs, because onOption sets its parameters.
        request = new DeptDocTask(this);
        // When fromHome is anything other than 0, nothing loads until a caller invokes onOption.
        if (fromHome == 0) {
            onOption(0);
        }
    }

    @Override
    public void onInitData() {
        setLoadingViewHeight(500);
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.addView(rootView);
        setContentView(nestedScrollView);
    }

    // Reloads only when the selected department changed or nothing is shown yet
    @Override
    public void onOption(int type) {
        // context must be MRoomHomeActivity, and a missing department on either side compares as
        // an empty id. For example, loaded "A" and selected "A" with rows already shown skips the
        // reload. Selected "B" reloads with that id and stores the selected department in dept.
        DeptsMinorRes mainDept = ((MRoomHomeActivity) context).getDept();
        String deptId = "", localDept = "";
        if (mainDept != null) {
            deptId = mainDept.ksid;
        }
        if (dept != null) {
            localDept = dept.ksid;
        }
        int count = adapter.getChildCount();
        if (!localDept.equals(deptId) || count == 0) {
            loadingRest();
            dept = mainDept;

            request.setDeptDocParams(hosId, deptId, patientId);
            doRequest();
        }
    }

    @Override
    public void doRequest() {
        request.request();
    }

    public void openRegister(YyghYyysVo res) {
        // Non-doctor entries open department registration with the hospital and department ids.
        // Doctor entries open doctor registration with the hospital, doctor and patient ids.
        if (mode == 1) {
            if (!res.isDoc()) {
                String yyid = res.yyid;
                IntentHelper.startActivity(MRoomegisterDeptActivity.class, new String[]{hosId, res.ksid});
            } else {
                IntentHelper.startActivity(MRoomRegisterDocActivity.class, new String[]{hosId, res.ysid, patientId});
            }
        }
    }

    @Override
    public void onBack(int what, Object o, String msg, String baseUrl) {
        if (what == 300) {
            List<YyghYyysVo> resScheduleLists = (List<YyghYyysVo>) o;
            // A null list is treated as empty, so the adapter is cleared and the empty state
            // shows.
            if (resScheduleLists == null) {
                resScheduleLists = new ArrayList<>();
            }
            adapter.setData(arrangeList(resScheduleLists));
            // On success the message is blanked before super.onBack, and the base URL is passed as
            // blank for every code.
            msg = "";
            loadingSucceed(adapter.getChildCount() == 0, true);
        } else {
            loadingFailed();
        }
        super.onBack(what, o, msg, "");
    }

    // Department entries go first, doctor entries after them
    private List<YyghYyysVo> arrangeList(List<YyghYyysVo> schedules) {
        List<YyghYyysVo> temp = new ArrayList<>();
        List<YyghYyysVo> depts = new ArrayList<>();
        for (int i = 0; i < schedules.size(); i++) {
            YyghYyysVo res = schedules.get(i);
            if (res.isDoc()) {
                temp.add(res);
            } else {
                // When a department was selected, its entries are kept as they are. Otherwise the
                // department id and name are copied from the first scheme of the first department
                // scheme group, and entries without such a scheme are dropped.
                if (dept != null) {
                    depts.add(res);
                } else {
                    List<GhHisSchemeVo> deptList = res.getDeptSchemeList();
                    GhHisSchemeVo hisSchemeVo = deptList.get(0);
                    List<WsScheme> wsSchemes = hisSchemeVo.schemeList;
                    if (wsSchemes != null && !wsSchemes.isEmpty())
                    {
                        WsScheme scheme = wsSchemes.get(0);
                        if (scheme != null)
                        {
                            res.ksid = scheme.deptid;
                            res.ksmc = scheme.deptname;
                            depts.add(res);
                        }
                    }
                }
            }
        }
        if (depts.size() > 0) {
            // Inserting at index 0 keeps both groups in their original order, so doc1, deptA,
            // doc2, deptB becomes deptA, deptB, doc1, doc2.
            temp.addAll(0, depts);
        }
        return temp;
    }
}

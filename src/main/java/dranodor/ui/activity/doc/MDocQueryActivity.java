/*
 * Builds the consultation screen as a pager that cannot be swiped, with pages chosen by the "arg1"
 * extra and the opening tab given by "arg0". getViews builds the page list once in onCreate and
 * records docType. Tab selection goes through onSelectPager, which lets logged-out users open only
 * the first tab and sends them to login otherwise. Login changes and destruction are passed on to
 * every page held by the adapter.
 */
package dranodor.ui.activity.doc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.library.baseui.util.number.NumberParser;
import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.R;
import dranodor.net.res.department.DeptsMinorRes;
import dranodor.net.res.nurse.NurseDeptsRes;
import dranodor.ui.action.MDocQueryActionBar;
import dranodor.ui.pages.query.MDocQueryDocPager;

import modulebase.db.msg.MsgNewManager;

/**
 * desc: 问诊页面
 */
public class MDocQueryActivity extends MDocQueryActionBar {

    private MBasePageAdapter adapter;
    private ViewPagerNotSlide viewPager;
    private int docType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_query);
        setBarBack();

        viewPager = findViewById(R.id.vp);
        adapter = new MBasePageAdapter(getViews());
        viewPager.setAdapter(adapter);
        // A missing or non-numeric "arg0" falls back to 0, the first tab.
        int index = NumberParser.parseInt(getStringExtra("arg0"), 0);
        onTabChange(index);
    }

    //类型 0:医生问诊 ,1:护士咨询,2:在线续方
    private ArrayList<MBaseViewPage> getViews() {
        ArrayList<MBaseViewPage> views = new ArrayList<>();
        // docType 0 gives three pages: doctor search, chosen consultations and my consultations. 1
        // gives an optional department page, a nurse page and my consultations. 2 gives one page
        // plus my consultations. Any other value leaves only my consultations.
        docType = NumberParser.parseInt(getStringExtra("arg1"), 0);
        if (docType == 0) {
            views.add(new MDocQueryDocPager(this, docType));
            views.add(application.createPage(this, "MDocQueryConsultChoicenessPager"));
        } else if (docType == 1) {
            NurseDeptsRes departmentNav = (NurseDeptsRes) getObjectExtra("bean");
            tabValue[0].setText("找护理");
            if (departmentNav != null) {
                // The nurse department is copied into a DeptsMinorRes because the department pager
                // constructor takes that type.
                DeptsMinorRes department = new DeptsMinorRes();
                department.deptName = departmentNav.deptName;
                department.deptCode = departmentNav.deptCode;
                //构造一个DeptsMinorRes,用于查询
                views.add(new MDocQueryDocPager(this, docType, department));
            }
            views.add(new MDocQueryDocPager(this, docType));
            // The second tab is hidden but still takes up its space.
            findViewById(R.id.tab_2_rl).setVisibility(View.INVISIBLE);
        } else if (docType == 2) {
            tabValue[0].setText("在线续方");
            views.add(new MDocQueryDocPager(this, docType));
            findViewById(R.id.tab_2_rl).setVisibility(View.INVISIBLE);
        }
        views.add(application.createPage(this, "MDocQueryConsultMePager"));
        return views;
    }

    @Override
    protected boolean onSelectPager(int position) {

        // Position 0 is always allowed. Other tabs need a login, and returning false tells the
        // caller the tab was not switched.
        if (position != 0 && !isLogin) {
            ToastUtils.showToast("请登录");
            IntentHelper.launchIntent(new Intent(this, application.classFor("MAccountLoginActivity")));
            return false;
        }
        viewPager.setCurrentItem(position, true);
        return true;
    }

    @Override
    public void setNoReadSize() {
        // The unread badge is set only when logged in.
        if (!isLogin) {
            return;
        }
        setUnresd(MsgNewManager.getNewMsg().getUnreadCount());
    }

    @Override
    protected void onLoginNew() {
        setNoReadSize();
        // Every page is told about the new login so it can refresh its own data.
        ArrayList<MBaseViewPage> views = adapter.pagers;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).onLoginNew();
        }
    }

    @Override
    protected void onDestroy() {
        // Each page's onDestory runs before the activity's own teardown.
        ArrayList<MBaseViewPage> views = adapter.pagers;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).onDestory();
        }
        super.onDestroy();
    }
}

/*
 * Shows a patient's examination reports in two tabs, each a MedicalListPage built from the same
 * "bean" patient, arg0 hospital id and arg1 check type, differing only in the 0/1 argument.
 */
package mhos.ui.activity.medical;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import mhos.AppResources;
import mhos.ui.medical.MedicalListPage;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;

public class MedicalsActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.hos_activity_medicals);
        setBarColor();
        setBarBack();

        setBarTvText(1, "体检报告");

        TabLayout mTabLayout = (TabLayout) findViewById(AppResources.IdRes.view_pager_indicator);
        ViewPager mViewPager = (ViewPager) findViewById(AppResources.IdRes.view_pager);
        mViewPager.setAdapter(getAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private MBasePageStringAdapter getAdapter() {
        // A cast failure here would surface as an exception; a missing extra yields null, which is
        // passed to both pages as is.
        IllPatRes res = (IllPatRes) getObjectExtra("bean");
        String hosId = getStringExtra("arg0");
        String checkType = getStringExtra("arg1");

        ArrayList<MBaseViewPage> list = new ArrayList<>();

        // The pages are added in the same order as the two titles below, so the first tab gets
        // argument 0 and the second gets argument 1.
        list.add(new MedicalListPage(this, res, hosId, checkType, 0));
        list.add(new MedicalListPage(this, res, hosId, checkType, 1));

        ArrayList<String> tList = new ArrayList<>();
        tList.add("一年内");
        tList.add("三年内");

        MBasePageStringAdapter mAdapter = new MBasePageStringAdapter();
        mAdapter.setPages(list, tList);
        return mAdapter;
    }

}

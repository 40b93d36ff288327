/*
 * Shows continuation-prescription records in four fixed tabs, each backed by a
 * PhotoPrescriptionPage for its index. The tabs use custom views, and their counts come from one
 * count request. onCreate builds the pager before requesting counts, so the indicator exists when
 * result 127 updates it. option opens the application screen.
 */
package evnelia.ui.activity.prescription.photo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import evnelia.R;
import evnelia.net.prescriptions.continuation.ContinuationPresCountRequest;
import evnelia.net.res.prescriptions.contin.ConPresCountRes;
import evnelia.ui.activity.apply.ApplyContinuationActivity;
import evnelia.ui.prescription.PhotoPrescriptionPage;
import evnelia.ui.view.tab.TabPres;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
*  续方记录目录
*/

public class PhotoPrescriptionActivity extends MBaseNormalBar {

    /**
     * The array order sets both page index and tab position; the indices in photoCountDta assume
     * this order.
     */
    private String[] titles ={"全部","申请中","已续方","已拒绝"};

    private MBasePageStringAdapter adapter;
    private TabPres indicator;
    private ViewPager viewPager;

    // 处方统计
    private ContinuationPresCountRequest presCountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_photo_prescription);
        setBarBack();
        setBarColor();
        setBarTvText(1, "续方记录");
        initViewpager();
        // Must follow initViewpager, since the count result writes into indicator.
        doRequestData();
    }

    @Override
    protected void option() {
        IntentHelper.startActivity(ApplyContinuationActivity.class);
    }

    // Viewpager 初始化
    private void initViewpager() {
        indicator = (TabPres) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // getViews and getTitles both derive from the titles array, so pages and titles always
        // match in number.
        adapter = new MBasePageStringAdapter(getViews(), getTitles());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, so getTabAt in setTadIcon finds a
        // tab for every title only after this call.
        setTadIcon(indicator);
    }

    private ArrayList<String> getTitles() {
        // Copies the array into a separate mutable list for the adapter.
        return new ArrayList<>(Arrays.asList(titles));
    }

    private ArrayList<MBaseViewPage> getViews() {
        ArrayList<MBaseViewPage> pages = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            pages.add(new PhotoPrescriptionPage(this, i));
        }
        return pages;
    }

    // TAB自定义
    private void setTadIcon(TabLayout tabLayout) {
        for (int i = 0; i < titles.length; i++) {
            tabLayout.newTab();
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View convertView = LayoutInflater.from(this)
                    .inflate(R.layout.evnelia_tab_pres, null);
            TextView tad_text = (TextView) convertView.findViewById(R.id.tad_tv);
            tad_text.setGravity(Gravity.CENTER);
            tad_text.setText(titles[i]);
            // Every tab starts with the same color; no selected-state color is set here.
            tad_text.setTextColor(ContextCompat.getColor(this, R.color.color66));
            tab.setCustomView(convertView);
        }
    }

    //================================ 程序网络请求 ========================================

    public void doRequestData() {
        // Created on the first call and reused on later calls.
        if(presCountManager==null){
            presCountManager=new ContinuationPresCountRequest(this);
        }
        presCountManager.request();
    }

    //================================ 处理返回数据=======================================

    @Override
    public void onBack(int what, Object object, String error, String code) {
        switch (what){
            case 128://请求错误
                ToastUtils.showToast(error);
                break;
            case 127://加载成功
                photoCountDta((ConPresCountRes) object);
                break;
        }
        super.onBack(what, object, error, code);
    }

    // 数量统计
    private void photoCountDta(ConPresCountRes countRes){
        // Positions 0 to 3 follow the titles array, so all, applying, continued and refused counts
        // land on the matching tabs.
        indicator.countRest(0,countRes.allCount);
        indicator.countRest(1,countRes.applyCount);
        indicator.countRest(2,countRes.continuationCount);
        indicator.countRest(3,countRes.cancleCount);
    }

}

/*
 * Offers two ways to pick a doctor in a department, switched by two labels above a non-swiping
 * pager. Page 0 lists doctors and page 1 groups them by date tabs, and both get the same hospital
 * and department extras. onOption keeps the label highlight, the page's own onOption call and the
 * pager position in step. The first page is shown on open.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import mhos.R;
import mhos.ui.register.page.RegisterDateTabPage;
import mhos.ui.register.page.RegisterDoctorListPage;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;

/**
 * 选择医生 time Tab
 */

public class HospitalDocsActivity extends MBaseNormalBar {

    private MBasePageAdapter adapter;//page
    private TextView hosDocsLeftTv,hosDocsRihghtTv;

    ViewPagerNotSlide viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_docs);
        setBarColor();
        setBarBack();
        viewPager=(ViewPagerNotSlide)findViewById(R.id.view_pager);
        hosDocsLeftTv=(TextView)findViewById(R.id.hos_docs_left_tv);
        hosDocsRihghtTv=(TextView)findViewById(R.id.hos_docs_rihght_tv);
        hosDocsLeftTv.setOnClickListener(this);
        hosDocsRihghtTv.setOnClickListener(this);


        String deptName=getStringExtra("arg0");
        String deptId=getStringExtra("arg1");
        String hosId=getStringExtra("arg2");

        // The bar title uses the arg1 extra.
        setBarTvText(1,deptId);

        ArrayList<MBaseViewPage>pages=getViews(hosId,deptName,deptId);

        adapter=new MBasePageAdapter(pages);
        viewPager.setAdapter(adapter);

        onOption(1);
    }

    /**Page
     * @return page
     */
    private ArrayList<MBaseViewPage>getViews(String hosid,String deptName,String deptId){
        ArrayList<MBaseViewPage>views=new ArrayList<>();
        views.add(new RegisterDoctorListPage(this,hosid,deptName,deptId));
        views.add(new RegisterDateTabPage(this,hosid,deptName,deptId));
        return  views;

    }


    @Override
    protected void onClick(int id) {
        if (id==R.id.hos_docs_left_tv){
            onOption(1);
        }
        if (id==R.id.hos_docs_rihght_tv){
            onOption(2);
        }
    }

    //切换
    private void onOption(int index){
        switch (index){
            case 1:
                hosDocsLeftTv.setSelected(true);
                hosDocsRihghtTv.setSelected(false);
                break;
            case 2:
                hosDocsLeftTv.setSelected(false);
                hosDocsRihghtTv.setSelected(true);
                break;
        }
        // For example, the right label calls onOption(2), so page is 1; that page is told it is
        // page 1, and the pager scrolls to it with animation. Only 1 and 2 are ever passed, which
        // fits the two-element list.
        int page=index-1;
        adapter.pagers.get(page).onOption(page);
        viewPager.setCurrentItem(page,true);
    }





}

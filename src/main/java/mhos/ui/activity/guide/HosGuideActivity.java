/*
 * Lets the user choose a body part or symptom on two swipeable pages, then opens the symptom list
 * for it with sex and age attached. optionTab keeps the two tab labels matched to the pager, and
 * it runs on tab clicks and on page changes. Age is asked for once, through GuideAgeDialog. While
 * age is unknown, symptomDetails parks the tapped part in bean. onDialogBack then stores the age
 * and sex, refreshes both pages if the sex changed, and replays symptomDetails.
 */
package mhos.ui.activity.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

import mhos.AppResources;
import mhos.net.res.guide.PartsRes;
import mhos.ui.dialog.GuideAgeDialog;
import mhos.ui.guide.BodyImagePage;
import mhos.ui.guide.SymptomListPage;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

/**
 * 智能导诊-选择性别
 */
public class HosGuideActivity extends MBaseNormalBar {

    /**
     * Part waiting for the age dialog; set to null once a part is opened with a known age.
     */
    private PartsRes bean;

    private TextView tabImageTv, tabBoyTv;
    private ViewPager vp;
    private MBasePageAdapter adapter;
    //性别
    private String sex = "1";
    /**
     * Null until the dialog returns; an empty value makes symptomDetails ask for the age.
     */
    private String age;

    private GuideAgeDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_guide);
        setBarColor(); // 设置头部颜色
        setBarBack(); // 设置默认返回点击事件
        setBarTvText(1, "智能导诊");
        tabImageTv = (TextView) findViewById(AppResources.IdRes.tab_image_tv);
        tabBoyTv = (TextView) findViewById(AppResources.IdRes.tab_body_tv);
        vp = (ViewPager) findViewById(AppResources.IdRes.pager);
        adapter = new MBasePageAdapter(getView());
        vp.setAdapter(adapter); // 先设置适配器，再设置监听
        tabImageTv.setOnClickListener(this);
        tabBoyTv.setOnClickListener(this);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                optionTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        dialog = new GuideAgeDialog(this);
        dialog.setCallback(this);
    }

    @Override
    protected void onClick(int view_id) {
        if (view_id == AppResources.IdRes.tab_image_tv) {
            // optionTab is also called directly; a repeat call from onPageSelected only reapplies
            // the same styles.
            vp.setCurrentItem(0, true);
            optionTab(0);
        }
        if (view_id == AppResources.IdRes.tab_body_tv) {
            vp.setCurrentItem(1, true);
            optionTab(1);
        }
    }

    /**
     * 0 highlights the image tab; any other value highlights the body tab.
     */
    private void optionTab(int v) {
        if (v == 0) {
            tabImageTv.setBackgroundResource(AppResources.DrawableRes.guide_select_left_true_bg);
            tabImageTv.setTextColor(Color.WHITE);
            tabBoyTv.setBackgroundResource(AppResources.DrawableRes.guide_select_right_false_bg);
            tabBoyTv.setTextColor(0xFF0893FF);
        } else {
            tabImageTv.setBackgroundResource(AppResources.DrawableRes.guide_select_left_false_bg);
            tabImageTv.setTextColor(0xFF0893FF);
            tabBoyTv.setBackgroundResource(AppResources.DrawableRes.guide_select_right_true_bg);
            tabBoyTv.setTextColor(Color.WHITE);
        }
    }

    /**
     * The order fixes the indices used elsewhere: index 0 is cast to BodyImagePage and index 1 to
     * SymptomListPage.
     */
    private ArrayList<MBaseViewPage> getView() {
        ArrayList<MBaseViewPage> view = new ArrayList<>();
        view.add(new BodyImagePage(this));  // 身体图片
        view.add(new SymptomListPage(this)); // 症状列表页面
        return view;
    }

    public void symptomDetails(PartsRes b, boolean flag) {
        if (TextUtils.isEmpty(age)) {
            dialog.setSex(sex);
            bean = b;
        } else {
            bean = null;
            b.partSex = sex;
            b.age = age;
            // With flag true, age and sex are written onto the part, but it is not opened. So
            // after a sex change the user picks again on the refreshed pages.
            if (flag) return;
            IntentHelper.startActivityWithBean(HosGuideSymptomActivity.class, b);
        }
    }

    @Override
    public void onDialogBack(int dialogId, int select, String... age) {
        super.onDialogBack(dialogId, select, age);
        if (select == 1) {
            dialog.dismiss();
            // age[0] is the age and age[1] is the sex. Example with old sex "1": a reply of
            // {"30","2"} sets flag true, switches both pages to "2" and opens nothing. A reply of
            // {"30","1"} opens the waiting part with age 30.
            this.age = age[0];
            String oldSex = sex;
            this.sex = age[1];
            boolean flag = !oldSex.equals(sex);
            if (flag) {
                sexChange(sex);
                BodyImagePage bi = (BodyImagePage) adapter.pagers.get(0);
                bi.setSex(sex);
            }
            symptomDetails(bean, flag);
        }
    }

    public void sexChange(String sex) {
        this.sex = sex;
        SymptomListPage sp = (SymptomListPage) adapter.pagers.get(1);
        sp.showSymptoms(sex);
    }
}

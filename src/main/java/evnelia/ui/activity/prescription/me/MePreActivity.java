/*
 * Shows the user's prescriptions in a tabbed pager whose tabs depend on a system string that is
 * not known at startup. onCreate sets up the bar and calls doRequest. When result 6200 arrives in
 * onBack, the string is stored and the titles and pages are built from it. A count request then
 * follows, and its 127 result rewrites tab titles with counts. option separately loads a help
 * article and, on result 800, opens it in a web activity as a URL or as HTML.
 */
package evnelia.ui.activity.prescription.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import java.util.ArrayList;

import evnelia.R;
import evnelia.net.help.HelpDetailsLoader;
import evnelia.net.prescriptions.my.MyPresCountRequest;
import evnelia.net.res.help.HelpDetailsRes;
import evnelia.net.res.prescriptions.my.MyPresCountRes;
import evnelia.ui.prescription.PrescriptionListPage;
import evnelia.ui.view.tab.TabPres;

import modulebase.net.code.SysCommentRequest;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
 *  我的处方
 */
public class MePreActivity extends MBaseNormalBar {

    private MBasePageStringAdapter adapter;

    private TabPres indicator;

    private ViewPager viewPager;

    /**
     * Null until the 6200 result arrives; it is tested by substring for ALL, DELIVER, SELF and
     * HOS.
     */
    private String system;
    // 标题集合
    private ArrayList<String> titles = new ArrayList<>();

    // 处方统计
    private MyPresCountRequest presCountManager;
    /**
     * Created lazily on the first option call and reused on later calls.
     */
    private HelpDetailsLoader helpDetailsManager;
    /**
     * Created once in doRequest, with its take-medicine key set at creation.
     */
    private SysCommentRequest listinfoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_me_prescription);
        setBarBack();
        setBarColor();
        setBarTvText(1, "我的处方");
        setBarTvText(2, "取药须知");
        // The pager is not built here; it waits until onBack receives the system string.
        doRequest();
    }

    private void initViewpager() {
        indicator = (TabPres) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // getTitles appends to the shared list without clearing it, so this relies on running
        // once.
        getTitles(system);
        // getTitles must come first, because getViews makes one page per entry in titles.
        adapter = new MBasePageStringAdapter(getViews(system), titles);
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        indicator.setTabTxt(titles);
        indicator.setTabConsult();
    }

    @Override
    protected void option() {
        if (helpDetailsManager == null) {
            helpDetailsManager = new HelpDetailsLoader(this);
        }
        helpDetailsManager.setNewsQuery("5329000001");
        helpDetailsManager.request();
        // The loading dialog is dismissed again in both the 800 and 801 branches of onBack.
        dialogShow();
    }

    @Override
    protected void doRequest() {
        if (listinfoManager == null) {
            listinfoManager = new SysCommentRequest(this);
            // The key is set only when the request is created, so repeat calls reuse the same
            // configured request.
            listinfoManager.setTakeMedicineKey();
        }
        listinfoManager.request();
    }

    // 处理方式
    private void getTitles(String system) {
        titles.add("全部");
        titles.add("待处理");
        // A null or empty system leaves only the two fixed tabs.
        if(TextUtils.isEmpty(system))return;
        // For example, "DELIVER,SELF" gives 全部, 待处理, 配送中, 待自取, and "HOS" alone gives 全部, 待处理, 待自取.
        if (system.contains("ALL")) {
            titles.add("配送中");
            titles.add("待自取");
        } else {
            if (system.contains("DELIVER")) {
                titles.add("配送中");
            }
            if (system.contains("SELF") || system.contains("HOS")) {
                titles.add("待自取");
            }
        }
    }

    private ArrayList<MBaseViewPage> getViews(String system) {
        ArrayList<MBaseViewPage> views = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Each page gets its tab position i and the system string, so page index and tab index
            // stay aligned.
            views.add(new PrescriptionListPage(this, i, system));
        }
        return views;
    }

    // ================================= 消息统计 ========================================

    public void msgCountRequest() {
        if (presCountManager == null) {
            presCountManager = new MyPresCountRequest(this);
        }
        presCountManager.request();
    }

    // ================================ 处理返回数据=======================================

    @Override
    public void onBack(int what, Object object, String error, String code) {
        switch (what) {
            case 801://web服务错误
                dialogDismiss();
                ToastUtils.showToast(error);
                break;
            case 800://加载成功
                dialogDismiss();
                HelpDetailsRes infoRes = (HelpDetailsRes) object;
                if (infoRes == null)
                    return;
                MBaseWeb webJump = new MBaseWeb();
                // A URL-type article is opened by address as type 1; anything else passes its
                // content as HTML with type 2.
                if ("URL".equals(infoRes.newsType)) {
                    webJump.url = infoRes.sourceUrl;
                    webJump.title = infoRes.title;
                    webJump.type = 1;
                } else {
                    webJump.htmlCode = infoRes.content;
                    webJump.type = 2;
                    webJump.title = infoRes.title;
                }
                IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, webJump);
                break;
            case 6200://加载成功
                system = (String) object;
                initViewpager();
                // Counts are requested only after the pager exists, because photoCountDta writes
                // into titles and indicator.
                msgCountRequest();
                loadingSucceed();
                break;
            case 6301://加载失败
                ToastUtils.showToast(error);
                loadingFailed();
                break;
            case 128:// 处理结果失败
                ToastUtils.showToast(error);
                break;
            case 127:// 处理结果成功
                photoCountDta((MyPresCountRes) object);
                break;
        }
        // This is reached for every code, including unmatched ones, except a null help result,
        // which returns early.
        super.onBack(what, object, error, code);
    }

    // 数量统计
    private void photoCountDta(MyPresCountRes countRes) {
        String title = "全部";
        // For example, an allRecipeCount of 12 turns the first tab into "全部(12)".
        titles.set(0, title + preCount(countRes.allRecipeCount));
        // The pending count goes to the indicator rather than into the title text.
        indicator.countRest(1, countRes.waitHandleRecipeCount);

        // Only with ALL are positions 2 and 3 known to be 配送中 and 待自取. With "DELIVER" alone there
        // are just three tabs, so those titles are left unchanged.
        if (!TextUtils.isEmpty(system) && system.contains("ALL")) {
            titles.set(2, "配送中" + preCount(countRes.waitReceivedRecipeCount));
            titles.set(3, "待自取" + preCount(countRes.waitSelfTakeRecipeCount));
        }

        // The modified titles are pushed back so the tabs show the new text.
        indicator.setTabTxt(titles);
        indicator.setTextTab();
    }

    private String preCount(int count) {
        return "(" + count + ")";
    }

}

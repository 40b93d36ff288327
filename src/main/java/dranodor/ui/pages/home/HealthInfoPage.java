/*
 * Shows the health-information home screen: an ad banner, a three-tab strip over a pager that
 * cannot be swiped, and two shortcut icons. Ads are first shown from a local cache and then
 * replaced by the network result, which is also cached. Choosing a tab moves the pager and calls
 * onOption on that tab's page, which starts that page's first load. Audio playback is stopped
 * whenever the previously chosen tab was index 1.
 */
package dranodor.ui.pages.home;

import android.content.Context;
import android.view.View;

import com.library.baseui.util.media.MediaPlayerManager;
import com.library.baseui.view.page.ViewPagerNotSlide;

import information.net.api.InformationHomeRequest;
import information.net.res.SysAdSetting;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.pages.MBaseViewPage;

import dranodor.R;
import dranodor.ui.view.MDocBannerRl;
import dranodor.ui.view.tab.TabLayoutView;

/**
 * 健康资讯
 */
public class HealthInfoPage extends MBaseViewPage implements View.OnClickListener {

    /**
     * Pager holding the three PlateTabPage instances; it changes only when a tab is chosen.
     */
    private ViewPagerNotSlide viewPager;
    private MBasePageAdapter pageAdapter;
    private MDocBannerRl bannerView;
    private InformationHomeRequest infoRequest;
    /**
     * Index of the last chosen tab. It starts at 0 to match the page selected in onViewCreated.
     */
    private int lastTab;

    public HealthInfoPage(Context context) {
        super(context, true);
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mdoc_page_information);
        bannerView = (MDocBannerRl) findViewById(R.id.banner_rl);
        TabLayoutView tabLayoutView = (TabLayoutView) findViewById(R.id.tab_layout_view);
        tabLayoutView.setLineWidth(200);
        tabLayoutView.setOnTabOptionListener(new TabOptionListener());
        tabLayoutView.setTabTitle("医生发布", "名医知道", "健康资讯");
        viewPager = (ViewPagerNotSlide) findViewById(R.id.view_page);
        pageAdapter = new MBasePageAdapter(createPages());
        viewPager.setAdapter(pageAdapter);

        findViewById(R.id.health_record_iv).setOnClickListener(this);
        findViewById(R.id.health_information_iv).setOnClickListener(this);

        //广告
        setInfoData(null);
        // The request reports back through onBack, which hands the ad list to setInfoData.
        infoRequest = new InformationHomeRequest(this);
        infoRequest.setAdFilter();
        doRequest();

        //默认选中第一页
        pageAdapter.pagers.get(0).onOption(0);

        bannerView.setContent(application);
    }

    private ArrayList<MBaseViewPage> createPages() {
        ArrayList<MBaseViewPage> pagers = new ArrayList<>();
        PlateTabPage page1 = new PlateTabPage(context, 1);
        pagers.add(page1);
        PlateTabPage page2 = new PlateTabPage(context, 2);
        pagers.add(page2);
        PlateTabPage page3 = new PlateTabPage(context, 3);
        pagers.add(page3);
        return pagers;
    }

    @Override
    public void doRequest() {
        infoRequest.request();
    }

    @Override
    public void onClick(View v) {
        int res = v.getId();
        if (res == R.id.health_record_iv) {
            // Records need a logged-in user, so a guest gets a prompt and the login screen
            // instead.
            if (!application.isLogin()) {
                ToastUtils.showToast("请登录");
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                return;
            }
            IntentHelper.startActivity(application.classFor("MMineRecordsActivity"));
        } else if (res == R.id.health_information_iv) {
            MBaseWeb web = new MBaseWeb();
            web.type = 1;
            web.title = "健康百科";
            web.url = "http://test-wechat.example/WeChat/jkbk-test3/#/Home";
            IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, web);
        }
    }

    /**
     * 设置轮询图
     */
    private void setInfoData(List<SysAdSetting> adDatas) {
        // A fresh list is saved before display so it becomes the cache for the next start. Only a
        // null argument falls back to the stored list.
        if (adDatas != null) {
            DataStore.saveObject(adDatas, DataStore.appHomeJkKey);
        }
        if (adDatas == null) {
            adDatas = (List<SysAdSetting>) DataStore.loadObject(DataStore.appHomeJkKey);
        }
        if (adDatas == null) {
            return;
        }
        bannerView.setData(adDatas);
        loadingSucceed();
    }

    @Override
    public void onBack(int what, Object data, String errType, String errMsg) {
        // Only what == 300 is treated as ad data. Any other code calls loadingFailed, but a banner
        // already filled from the cache stays as it is.
        if (what != 300) {
            loadingFailed();
        } else {
            List<SysAdSetting> adDatas = (List<SysAdSetting>) data;
            setInfoData(adDatas);
        }
        super.onBack(what, data, errType, errMsg);
    }

    class TabOptionListener implements TabLayoutView.TabSelectListener {
        @Override
        public void onTabSelected(int position) {
            // Tab 1 plays audio, so leaving it stops the player. For example, going from 1 to 2
            // stops playback, while going from 0 to 2 does not.
            if (lastTab == 1) {
                MediaPlayerManager.getInstance().stop();
            }
            lastTab = position;
            viewPager.setCurrentItem(position, true);
            // PlateTabPage loads only on its first onOption, so later calls to this tab do not
            // request again.
            pageAdapter.pagers.get(position).onOption(position);
        }
    }
}

/*
 * Shows home-page ad images in a banner and opens a target screen when an ad is tapped. setData
 * keeps the ad list and passes its image URLs to the base banner in the same order, so a tapped
 * banner index maps straight back to its ad. onBannerClick reads that ad's click type and value,
 * then launches a web page or a detail activity. Detail activities are looked up by name through
 * the application object given to setContent.
 */
package evnelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import evnelia.net.res.homebanner.SysAdSetting;

import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.banner.BannerRl;
import modulebase.util.IntentHelper;

/**
 * 首页广告
 */
public class EvneLiaBannerRl extends BannerRl {

    private List<SysAdSetting> settings;
    private BaseApplication content;

    public EvneLiaBannerRl(Context context) {
        super(context);
    }

    public EvneLiaBannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvneLiaBannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<SysAdSetting> settings) {
        // A null list becomes an empty one, so the banner is cleared and later clicks return early
        // instead of failing.
        if (settings == null) {
            settings = new ArrayList<>();
        }
        this.settings = settings;

        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < settings.size(); i++) {
            urls.add(settings.get(i).adUrl);
        }
        setUrls(urls);
    }

    public void setContent(BaseApplication content) {
        this.content = content;
    }

    @Override
    public void onBannerClick(int i) {
        if (settings == null || settings.size() == 0) {
            return;
        }
        SysAdSetting sysAdSetting = settings.get(i);
        String explicitType = sysAdSetting.clickLayout;//点击跳转类型（NVL：不跳转）
        String clickVal = sysAdSetting.clickVal;
        // Taps do nothing for type NVL, or before setContent has supplied the application used to
        // resolve the detail activity classes.
        if ("NVL".equals(explicitType) || content == null) {

        } else if ("URL".equals(explicitType)) {
            MBaseWeb mBaseWeb = new MBaseWeb();
            mBaseWeb.type = 1;
            mBaseWeb.url = clickVal;
            mBaseWeb.title = sysAdSetting.adName;
            IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, mBaseWeb);
        } else if ("NEWS".equals(explicitType)) {

        } else if ("DOCARTICLE".equals(explicitType)) {
            // clickVal is passed as the only string argument to the activity found by name; the
            // DOCCARD and KNOWLEDGE branches follow the same pattern.
            IntentHelper.startActivity(content.classFor("MDocArtDetailActivity"), new String[]{clickVal});//文章详情
        } else if ("DOCCARD".equals(explicitType)) {
            IntentHelper.startActivity(content.classFor("MDocCardActivity"), new String[]{clickVal});//贴子详情
        } else if ("KNOWLEDGE".equals(explicitType)) {
            IntentHelper.startActivity(content.classFor("MDocKnowDetailActivity"), new String[]{clickVal});//知识库详情
        }
    }
}

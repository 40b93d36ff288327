/*
 * Banner that shows ad settings. setData keeps the list and passes each ad's adUrl, in list order,
 * to the base BannerRl. onBannerClick maps the clicked index back to that same list. When the ad's
 * clickType is "url" in any letter case, it opens clickVal in MBaseWebFlyActivity.
 */
package mroom.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.banner.BannerRl;

import mroom.net.res.bananer.SysAdSetting;

public class MRoomBannerRl extends BannerRl {

    public MRoomBannerRl(Context context) {
        super(context);
    }

    public MRoomBannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRoomBannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setData(List<SysAdSetting> list) {
        // A null list is treated as empty, so the banner gets no URLs and later clicks return
        // early.
        if (list == null)
            list = new ArrayList<SysAdSetting>();
        this.ads = list;
        ArrayList<String> urs = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            urs.add(list.get(i).adUrl);
        }
        setUrls(urs);
    }

    private List<SysAdSetting> ads;

    @Override
    public void onBannerClick(int index) {
        if (ads == null || ads.size() == 0)
            return;
        // The index is used directly on ads, because the URLs were added in the same order.
        SysAdSetting banner = ads.get(index);
        // An empty clickType, or any type other than "url", makes the click do nothing.
        if (!TextUtils.isEmpty(banner.clickType) && banner.clickType.equalsIgnoreCase("url")) {
            MBaseWeb web = new MBaseWeb();
            web.url = banner.clickVal;
            web.type = 1;
            IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, web);
        }
    }
}

/*
 * Banner that shows ad images and opens a page for the tapped ad. setData takes each
 * SysAdSetting's adUrl as an image URL for BannerRl. onBannerClick maps the ad's clickLayout to a
 * target: a web page, news details, or activities looked up by name through the BaseApplication
 * given to setContent. Until setContent is called, taps open nothing.
 */
package dranodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import information.net.res.SysAdSetting;
import information.ui.activity.InformationDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.banner.BannerRl;

public class MDocBannerRl extends BannerRl {
    /**
     * Resolves some target activity classes by name; while null, every tap is ignored.
     */
    private BaseApplication content;
    private List<SysAdSetting> adSettings;

    public MDocBannerRl(Context context) {
        super(context);
    }

    public MDocBannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDocBannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置数据加载数据
     */
    public void setData(List<SysAdSetting> adSettings){
        // A null list gives an empty banner, and taps then return early.
        if(adSettings==null)
            adSettings=new ArrayList<>();
        this.adSettings=adSettings;
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < adSettings.size(); i++) {
            // Urls are added in the same order as adSettings, so a slide position indexes directly
            // into adSettings in onBannerClick().
            list.add(adSettings.get(i).adUrl);
        }
        setUrls(list);
    }

    public void setContent(BaseApplication app){
        this.content=app;
    }

    @Override
    public void onBannerClick(int pos) {
        // Ignores taps before data arrives or when the list is empty.
        if(adSettings==null||adSettings.size()==0) return;
        SysAdSetting ad=adSettings.get(pos);
        String name=ad.clickLayout;
        String id=ad.clickVal;
        // the click layout decides which page the banner opens
        if(("NVL").equals(name)||content==null) return;
        if(("URL").equals(name)){
            MBaseWeb web=new MBaseWeb();
            web.type=1;
            // clickVal is the URL for "URL" ads and the item id for the other layouts.
            web.url=id;
            web.title =ad.adName;
            IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class,web);
        }else if(("NEWS").equals(name)){
            IntentHelper.startActivity(InformationDetailsActivity.class,new String[]{"资讯",id});
        }else if(("DOCARTICLE").equals(name)){
            IntentHelper.startActivity(content.classFor("MDocArtDetailActivity"),new String[]{id});
        }else if(("DOCCARD").equals(name)){
            IntentHelper.startActivity(content.classFor("MDocCardActivity"),new String[]{id});
        }else if(("KNOWLEDGE").equals(name)){
            IntentHelper.startActivity(content.classFor("MDocKnowDetailActivity"),new String[]{id});
        }
    }
}

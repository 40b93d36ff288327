/*
 * Robolectric test of a banner's click handling. Three ads differ only in link type and value: a
 * web link, a doctor card and an unknown type. Each click is checked through the application's
 * queue of started activities. The queue is drained in order, so each read sees only the activity
 * the click just before it started.
 */
package dranodor.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import information.net.res.SysAdSetting;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import dranodor.ui.activity.card.MDocCardActivity;

/** A8: a banner opens what its link names: a web page, or the app's page of that name. */
@RunWith(RobolectricTestRunner.class)
public class BannerLinkTest {

    /**
     * Every ad carries the same name; only clickLayout and clickVal vary, so each click's outcome
     * depends on those two fields alone.
     */
    private static SysAdSetting ad(String layout, String value) {
        SysAdSetting ad = new SysAdSetting();
        ad.adName = "活动";
        ad.clickLayout = layout;
        ad.clickVal = value;
        return ad;
    }

    @Test
    public void bannerOpensTheWebPageOrTheNamedPage() {
        // The banner is built on the application context, which is why started activities are read
        // from the application's shadow below.
        MDocBannerRl banner = new MDocBannerRl(RuntimeEnvironment.getApplication());
        List<SysAdSetting> ads = new ArrayList<>();
        ads.add(ad("URL", "http://localhost/activity.html"));
        ads.add(ad("DOCCARD", "d1"));
        ads.add(ad("NVL", "x"));
        // setContent receives the running application before setData hands over the three ads,
        // whose list order fixes the click positions 0 to 2.
        banner.setContent(BaseApplication.instance);
        banner.setData(ads);

        banner.onBannerClick(0);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MBaseWebFlyActivity.class.getName(), web.getComponent().getClassName());
        // The web screen is built from the recorded intent to check that the link reaches its
        // WebView as the loaded URL.
        MBaseWebFlyActivity page = Robolectric.buildActivity(MBaseWebFlyActivity.class, web).setup().get();
        WebView view = page.findViewById(res.AvatarResources.id.web_view);
        assertEquals("http://localhost/activity.html", shadowOf(view).getLastLoadedUrl());

        banner.onBannerClick(1);
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MDocCardActivity.class.getName(), card.getComponent().getClassName());
        // A "DOCCARD" link passes its value as the card's "arg0" extra.
        assertEquals("d1", card.getStringExtra("arg0"));

        banner.onBannerClick(2);
        // getNextStartedActivity removes what it returns, so after the first two reads a null here
        // means the "NVL" click started nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

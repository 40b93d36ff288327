/*
 * Drives the hospital navigation screens under Robolectric against a HospitalServer that
 * startServer creates and stopServer stops for each test. Each step taps a view, takes the intent
 * the shadow application recorded with next, and builds the following screen with open, which also
 * runs Session.settle so the server's answers reach the page before anything is asserted. The map
 * checks count entries in BaiduMap's private overlays list through reflection. Permissions are
 * granted on the shadow application in startServer, so a test can narrow them part way through, as
 * the map step does.
 */
package dranodor.ui.activity.hos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.galnonix.ui.activity.MMapActivity;
import com.galnonix.ui.activity.MMapPoiActivity;
import com.galnonix.ui.activity.MapWebActivity;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import host.Session;
import stubs.server.HospitalServer;

/** G8: find a hospital, its floors and buildings, the map, the route there and what is around it. */
@RunWith(RobolectricTestRunner.class)
public class HospitalNavigationTest {

    /**
     * Created fresh for each test by Session.start, which also clears statics left by earlier
     * tests; stopServer releases it after the test.
     */
    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        // Granted before any activity is built; because they live on the shadow application, a
        // test can later deny some of them without restarting anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Removes and returns the oldest queued started-activity intent, or null when nothing is
     * queued, so each call consumes one launch; the tests use a null result to prove that a tap
     * started nothing.
     */
    private static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * setup creates, starts and resumes the activity; settle then lets its requests answer,
     * because otherwise the lists and texts would still be empty when the test reads them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Session.settle();
        return activity;
    }

    private static List<?> overlays(Activity activity) throws Exception {
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // The count comes from BaiduMap's private field named overlays; if that field is absent,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        return (List<?>) overlays.get(map);
    }

    @Test
    public void hospitalDetailsFloorsAndTheRouteThere() throws Exception {
        // home 医院导航: the sites, then one site's page
        HospitalsActivity hospitals = open(HospitalsActivity.class, new Intent().putExtra("arg0", "8"));
        ListView lv = hospitals.findViewById(R.id.lv);
        // The server returns two sites here; the first row is tapped, and its id, 1001, must reach
        // the details page as arg0.
        assertEquals(2, lv.getAdapter().getCount());
        assertNotNull(Session.find(lv, "市第一人民医院(庆春院区)"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        HospitaDetailsActivity details = open(HospitaDetailsActivity.class, next());
        assertEquals("1001", details.getIntent().getStringExtra("arg0"));
        assertTrue(((TextView) details.findViewById(R.id.hos_msg_tv)).getText().toString().contains("庆春院区"));

        details.findViewById(R.id.hos_floor_rl).performClick();
        Intent web = next();
        // The floor row only starts the web floor page, which this test doesn't build, so only the
        // target class and the site id are checked.
        assertEquals(HospitaBlocksWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("1001", web.getStringExtra("arg0"));

        // the map: where I am (the location permission alone), the hospital, a walking route drawn as an overlay
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.hos_map_rl).performClick();
        MMapActivity map = open(MMapActivity.class, next());
        // Exactly one overlay is shown before a travel mode is picked; tapping walking and
        // settling must add the route, and the distance text must then end in the kilometre unit.
        assertEquals(1, overlays(map).size());
        map.findViewById(R.id.map_trip_walk_rl).performClick();
        Session.settle();
        assertTrue(overlays(map).size() > 1);
        assertTrue(((TextView) map.findViewById(R.id.map_msg_tv)).getText().toString().endsWith("公里"));
        // walking navigation: the engine can't start here, so no guide screen opens
        map.findViewById(R.id.map_navigation_tv).performClick();
        // A null result shows that the navigation tap queued no launch at all.
        assertNull(next());
        // driving hands over to a map app: none is installed here
        map.findViewById(R.id.map_trip_small_car_rl).performClick();
        // Settle lets the driving mode take effect before navigation is tapped; with no map app
        // present, the page answers with a toast instead of a launch.
        Session.settle();
        map.findViewById(R.id.map_navigation_tv).performClick();
        assertEquals("请下载地图（百度，高德，腾讯）", ShadowToast.getTextOfLatestToast());

        // 周边服务: the drugstores around the hospital, one screen with its address
        details.findViewById(R.id.bar_right_tv).performClick();
        // The surroundings tap must queue exactly one launch: the second call returning null shows
        // that nothing else was started.
        Intent around = next();
        assertNull(next());
        MMapPoiActivity poi = open(MMapPoiActivity.class, around);
        poi.findViewById(R.id.map_poi_drug_rl).performClick();
        Session.settle();
        // Once the drugstore filter has settled, more than two overlays must be on the map.
        assertTrue(overlays(poi).size() > 2);
    }

    @Test
    public void buildingsAndTheirFloors() {
        // Opens the buildings list directly with site 1001 rather than going through the details
        // page.
        HospitaBlocksActivity blocks = open(HospitaBlocksActivity.class, new Intent().putExtra("arg0", "1001"));
        ListView lv = blocks.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        HospitaFloorsActivity floors = open(HospitaFloorsActivity.class, next());
        // On the floors page the id lv is a RecyclerView; Session.find only walks visible
        // children, so only floors that are laid out can match.
        RecyclerView rooms = floors.findViewById(R.id.lv);
        // the floors of the building, as headers
        assertNotNull(Session.find(rooms, "1F"));
        assertNotNull(Session.find(rooms, "3F"));
    }

    @Test
    public void theFloorAndMapWebPages() {
        // Built without open and without settling, because the URL check only needs loadUrl to
        // have been called during setup.
        HospitaBlocksWebActivity floors = Robolectric.buildActivity(HospitaBlocksWebActivity.class,
                new Intent().putExtra("arg0", "1001")).setup().get();
        WebView web = floors.findViewById(R.id.webFly);
        assertEquals(server.baseUrl() + "hos/floor/1001", shadowOf(web).getLastLoadedUrl());
        // The WebView shadow renders nothing, so the page body is fetched again with Session.page;
        // a 404 gives null, the concatenation turns that into the text null, and contains then
        // fails instead of throwing.
        assertTrue(("" + Session.page(shadowOf(web).getLastLoadedUrl())).contains("3F 检验科"));
        // the page's own close signal
        shadowOf(web).getWebViewClient().onReceivedError(web, -10, "unsupported", "tyapp://navigation/hos");
        assertTrue(floors.isFinishing());
        // without a site (院内导航 on the home page): every site's page
        HospitaBlocksWebActivity all = Robolectric.buildActivity(HospitaBlocksWebActivity.class).setup().get();
        assertTrue(("" + Session.page(shadowOf((WebView) all.findViewById(R.id.webFly)).getLastLoadedUrl())).contains("2F 放射科"));

        // arg0 carries the address and arg1 the title bar text; both must arrive unchanged.
        MapWebActivity map = Robolectric.buildActivity(MapWebActivity.class, new Intent()
                .putExtra("arg0", server.baseUrl() + "map").putExtra("arg1", "院区地图")).setup().get();
        assertEquals("院区地图", ((TextView) map.findViewById(R.id.bar_title_tv)).getText().toString());
        assertEquals(server.baseUrl() + "map", shadowOf((WebView) map.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}

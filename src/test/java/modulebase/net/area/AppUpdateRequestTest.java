/*
 * Exercises the version check and the download that follows it, against a HospitalServer whose
 * address is passed through the hospital.api.url system property. Each test forces the installed
 * build by writing AppInfo's cached versionCode with reflection, and restores the real value
 * afterwards. FileProvider's static cache is cleared before each test so its roots are rebuilt for
 * the current application. The check helper fires a request and pumps the main looper until a
 * dialog appears. The test then follows the offer into MBaseAppUpdateActivity, connects that page
 * to a DownloadServise built by hand, and waits for the install intent.
 */
package modulebase.net.area;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import modulebase.R;
import modulebase.service.DownloadServise;
import modulebase.ui.activity.MBaseAppUpdateActivity;
import modulebase.util.AppInfo;
import stubs.server.HospitalServer;

/** A3: the update check compares the installed build with the server's; the new build is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateRequestTest {

    /** FileProvider keeps the roots of the first application it served; each test has its own. */
    @Before
    public void freshFileProvider() throws Exception {
        // sCache is a private static map; clearing it before each test makes the provider build
        // its roots again for this test's application.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private HospitalServer server;
    private String installed;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        // Set before any request so that calls go to this server; port 0 above lets the server
        // take any free port.
        System.setProperty("hospital.api.url", server.baseUrl());
        // Saved so that stopServer can put the real build back after a test overwrites it.
        installed = AppInfo.getInstance().getVersionCode();
    }

    @After
    public void stopServer() throws Exception {
        setInstalledBuild(installed);
        AppUpdateRequest.getInstance().release();
        server.stop();
    }

    /** The build AppInfo read from the package when it was first asked. */
    private static void setInstalledBuild(String build) throws Exception {
        // The field is private and filled once, so reflection is the only way here to make the
        // installed app look older or current.
        Field versionCode = AppInfo.class.getDeclaredField("versionCode");
        versionCode.setAccessible(true);
        versionCode.set(AppInfo.getInstance(), build);
    }

    private static Dialog check(Activity activity) throws InterruptedException {
        AppUpdateRequest.getInstance().setActivity(activity).setType(2).request();
        // The answer arrives on another thread, so the loop sleeps and drains the main looper 40
        // times, 40 × 25 ms = one second, before taking the newest dialog.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void manualCheckSaysUpToDateOrOffersTheNewBuild() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Build 1 counts as current and build 0 as older, so the server's build lies above 0 and
        // not above 1.
        setInstalledBuild("1");
        Dialog latest = check(activity);
        assertEquals("当前已是最新版本 1.0", ((TextView) latest.findViewById(R.id.msg_tv)).getText().toString());

        setInstalledBuild("0");
        Dialog offer = check(activity);
        assertEquals("发现新版本 1.0", ((TextView) offer.findViewById(R.id.title_tv)).getText().toString());
        // Accepting the offer starts the download page with the file's address as arg0.
        offer.findViewById(R.id.btn_right_tv).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MBaseAppUpdateActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/app/patients.apk", download.getStringExtra("arg0"));

        // the download service the page binds to, as the system would hand it over; the system
        // connects the page before the download's first progress arrives
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), DownloadServise.class)
                .putExtra("arg0", download.getStringExtra("arg0"));
        // The service is created directly, and its binder is registered with the shadow
        // application, so the page's bind connects to this same instance.
        DownloadServise service = Robolectric.buildService(DownloadServise.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadServise.class), service.new LocalBinder());
        // Allows the install step on platforms that check whether the app may install packages.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MBaseAppUpdateActivity page = Robolectric.buildActivity(MBaseAppUpdateActivity.class, download).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Called by hand only after the page has been built and the looper drained.
        service.onBind(bind);
        Intent install = null;
        // Up to 80 rounds of 25 ms, two seconds in all, for the download to finish and the page to
        // start the installer; the loop stops at the first started intent.
        for (int i = 0; i < 80 && install == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(page).getNextStartedActivity();
        }
        // The installer is reached with ACTION_VIEW and the package-archive MIME type, the
        // platform's way to open an APK for install.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}

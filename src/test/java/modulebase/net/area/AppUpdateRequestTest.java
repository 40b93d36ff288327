package modulebase.net.area;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import modulebase.ui.activity.MBaseAppUpdateActivity;
import modulebase.util.AppInfo;
import stubs.server.HospitalServer;

/** A3: the update check compares the installed build with the server's and offers the download. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateRequestTest {

    private HospitalServer server;
    private String installed;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        System.setProperty("hospital.api.url", server.baseUrl());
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
        Field versionCode = AppInfo.class.getDeclaredField("versionCode");
        versionCode.setAccessible(true);
        versionCode.set(AppInfo.getInstance(), build);
    }

    private static Dialog check(Activity activity) throws InterruptedException {
        AppUpdateRequest.getInstance().setActivity(activity).setType(2).request();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void manualCheckSaysUpToDateOrOffersTheNewBuild() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        setInstalledBuild("1");
        Dialog latest = check(activity);
        assertEquals("当前已是最新版本 1.0", ((TextView) latest.findViewById(R.id.msg_tv)).getText().toString());

        setInstalledBuild("0");
        Dialog offer = check(activity);
        assertEquals("发现新版本 1.0", ((TextView) offer.findViewById(R.id.title_tv)).getText().toString());
        offer.findViewById(R.id.btn_right_tv).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MBaseAppUpdateActivity.class.getName(), download.getComponent().getClassName());
    }
}

/*
 * Checks the preview page. Asking classFor for "MVideoActivity" with the camera permission granted
 * must start MVideo5Activity. The page must set up from that intent and settle, and pressing back
 * must finish it.
 */
package jalretix.ui.activity.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Session;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.IntentHelper;

/** J2: the camera preview before a visit, the page the app picks for this API level. */
@RunWith(RobolectricTestRunner.class)
public class MVideo5ActivityTest {

    @Test
    public void previewOpensWithTheCameraAndBackLeaves() {
        // The permission is granted on the application before the page starts, so the page finds
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IntentHelper.startActivity(BaseApplication.instance.classFor("MVideoActivity"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the class in the recorded intent is checked, which is the class classFor picked for
        // this API level.
        assertEquals(MVideo5Activity.class.getName(), intent.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(MVideo5Activity.class, intent).setup().get();
        Session.settle();
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}

/*
 * Follows the launcher to the splash screen against a local server; the splash must show a
 * signature-error toast and finish without starting anything.
 */
package com.app.ui.activity.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.ui.activity.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.HospitalServer;

/** A1: the start runs its warm-up and then stops at the licence check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        // Port 0 lets the server take any free port. Its base URL is published as hospital.api.url
        // before any activity is built.
        server = HospitalServer.start(0);
        System.setProperty("hospital.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherRoutesToTheSplashWhichRefusesAnUnsignedApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Only create() runs: the launcher starts LaunchDefaultActivity and finishes at once.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).create().get();
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LaunchDefaultActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LaunchDefaultActivity activity = Robolectric.buildActivity(LaunchDefaultActivity.class, splash).setup().get();
        // Advances the main looper 1.1 seconds so the splash's delayed step runs and shows the
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertEquals("应用签名校验错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Keeps one shared counter of activity launches, raised by onLaunch together with the launch time
 * from SystemClock.elapsedRealtime, in milliseconds since boot including deep sleep.
 */
package com.library.baseui.util.app;

import android.os.SystemClock;

/**
 * Counts the activity launches the app makes and keeps the time of the last one.
 */
public class LaunchTracker {

    private static LaunchTracker instance;
    private int launchCount;
    private long lastLaunchTime;

    public static LaunchTracker getInstance() {
        if (instance == null) {
            instance = new LaunchTracker();
        }
        return instance;
    }

    /**
     * Called before each activity start.
     */
    public void onLaunch() {
        launchCount++;
        lastLaunchTime = SystemClock.elapsedRealtime();
    }
}

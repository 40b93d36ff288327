/*
 * Keeps the app's live activities in a list ordered by creation. Once register hooks it into the
 * application, each onActivityCreated appends and each onActivityDestroyed removes, so the first
 * entry is always the oldest activity still alive. popToRoot relies on that order, and only these
 * two callbacks change the list.
 */
package com.library.baseui.utils.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The app's open activities in start order, kept from the application's lifecycle callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static ActivityStack instance;
    private ArrayList<Activity> activities = new ArrayList<>();
    private boolean registered;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void register(Application application) {
        // Stops a second register from adding the same callbacks again, which would add every
        // activity to the list twice.
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every activity above the first one still open.
     */
    public void popToRoot() {
        // Walks from the newest entry down to index 1 and only calls finish. Entries leave the
        // list later in onActivityDestroyed, so the indices the loop reads do not shift under it.
        // With three activities, indices 2 and 1 are finished and 0 stays.
        for (int i = activities.size() - 1; i > 0; i--) {
            activities.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

/*
 * Holds the package name in a static field and passes the first activity's Application to
 * ActivityStack's register; packageName stays null until init runs.
 */
package com.library.baseui.util.config;

import android.app.Activity;

import com.library.baseui.utils.activity.ActivityStack;

/**
 * Set up by the first activity: keeps the package name and starts tracking the activity stack.
 */
public class BaseUiConfig {

    public static String packageName;

    public static void init(Activity activity, String packageName) {
        BaseUiConfig.packageName = packageName;
        ActivityStack.getInstance().register(activity.getApplication());
    }
}

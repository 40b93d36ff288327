/*
 * Broadcasts the badge count for the app's launcher activity, and does nothing when the app has no
 * launch intent with a component.
 */
package com.app.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Shows the unread count on the launcher icon, through the badge broadcast that launchers listen
 * to.
 */
public class BadgeManager {

    public static void setBadge(Context context, int count, boolean show) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The broadcast needs the launcher class name, so without it nothing is sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Hiding sends 0 and negative counts are clamped; for example, count -3 shown sends 0, and
        // count 5 hidden sends 0.
        intent.putExtra("badge_count", show ? Math.max(count, 0) : 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}

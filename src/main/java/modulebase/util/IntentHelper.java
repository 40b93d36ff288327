/*
 * Starts activities and system screens from the application context, so each launch adds
 * FLAG_ACTIVITY_NEW_TASK. Extras follow one scheme: an optional Serializable under "bean" and each
 * string argument under "arg0", "arg1" and so on, which receiving screens read back by those keys.
 * It also checks whether the app may post notifications and opens the per-app notification
 * settings screen suited to the running Android version.
 */
package modulebase.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.library.baseui.util.app.LaunchTracker;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import modulebase.ui.activity.BaseApplication;

public class IntentHelper {
    public static void startActivity(Class<?> cls, String... args) {
        startActivityWithBean(cls, null, args);
    }

    /**
     * Notifies LaunchTracker before building the intent; a null class returns before either. Args
     * ("a", "b") become extras arg0=a and arg1=b.
     */
    public static void startActivityWithBean(Class<?> cls , Serializable data, String... args) {
        if (cls == null) return;
        LaunchTracker.getInstance().onLaunch();
        Intent intent = new Intent();
        if (data != null) {
            Bundle b = new Bundle();
            b.putSerializable("bean", data);
            intent.putExtras(b);
        }
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                intent.putExtra("arg" + i, args[i]);
            }
        }
        intent.setClass(BaseApplication.appContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.appContext.startActivity(intent);
    }

    public static void startActivityClearTop(Class<?> cls, String... args) {
        startActivityClearTopWithBean(cls, null, args);
    }

    /**
     * Unlike startActivityWithBean it does not notify LaunchTracker; setFlags replaces any flags
     * with CLEAR_TOP before NEW_TASK is added, so an existing instance of the target in the task
     * is brought forward and the activities above it are finished.
     */
    public static void startActivityClearTopWithBean(Class<?> cls, Serializable data, String... args) {
        if (cls == null) return;
        Intent intent = new Intent();
        if (data != null) {
            Bundle b = new Bundle();
            b.putSerializable("bean", data);
            intent.putExtras(b);
        }
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                intent.putExtra("arg" + i, args[i]);
            }
        }
        intent.setClass(BaseApplication.appContext, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.appContext.startActivity(intent);
    }


    public static void launchIntent(Intent intent) {
        if (intent == null) return;
        // Overwrites any flags the caller set on the intent with SINGLE_TOP and NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.appContext.startActivity(intent);
    }

    public static void callPhone(String phoneNum) {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.appContext.startActivity(intent);
    }

    /**
     * Uri.parse does not validate; a url no installed app can handle makes startActivity throw
     * ActivityNotFoundException.
     */
    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.appContext.startActivity(intent);
    }

    /**
     * Returns true below KITKAT without checking. From O, an importance of IMPORTANCE_NONE returns
     * false early; otherwise the app-op check decides, and any reflection failure leaves the
     * result false.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        boolean result = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            // AppOpsManager.checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached by reflection
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument to get is ignored; a returned mode of 0,
            // MODE_ALLOWED, means notifications are allowed.
            int value = (int) opPostNotificationValue.get(Integer.class);
            result = (int) (checkOpNoThrowMethod.invoke(
                    ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)), value, uid, pkg)) == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        // The extras differ by version: O and later pass the package under
        // android.provider.extra.APP_PACKAGE, LOLLIPOP up to O pass app_package and app_uid, and
        // older versions open the app details screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

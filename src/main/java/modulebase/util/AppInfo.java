/*
 * Keeps one lazily created instance that caches package details (name, version name and code,
 * label, target SDK) and display metrics read from BaseApplication.appContext at construction, and
 * tracks activities through lifecycle callbacks. Once registerActivityCallbacks has run,
 * ActivityTracker keeps a list of soft references to created activities, a weak reference to the
 * last resumed one and a count of started activities. getTopActivity, getPreviousActivity,
 * getCurrentActivity and isBackground read that shared state. BaseApplication.appContext must be
 * set before the first getInstance call, because the constructor reads its resources and package
 * manager.
 */
package modulebase.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.library.baseui.util.check.PackageVerifier;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import modulebase.db.msg.MsgNewManager;
import modulebase.ui.activity.BaseApplication;


public class AppInfo {
    private static AppInfo instance;
    private Context context;

    public static AppInfo getInstance(){
        if(instance == null){
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * displayMetrics is read once here, so the screen width, height and dip conversions later use
     * the values captured at construction.
     */
    public AppInfo(){
        this.context = BaseApplication.appContext;
        displayMetrics = context.getResources().getDisplayMetrics();

        loadPackageInfo();
    }

    /**
     * Builds a PackageVerifier for this app's package name and returns its verify result against a
     * fixed expected string; the name comes from loadPackageInfo, so it is null if that lookup
     * failed.
     */
    public boolean checkLicense(Activity activity){
        PackageVerifier pv = new PackageVerifier(activity, getPackageName());
        String expectedValue = "14B96DEB62C5B9D043D7A1071E886DB0";
        return pv.verify(expectedValue);
    }

    public DisplayMetrics displayMetrics;

    public String getAppName() {
        return appName;
    }

    private String packageName;
    private String versionName;
    private String versionCode;
    private String appName;
    /**
     * If the first block fails part way, the fields assigned before the failure keep their values
     * and the rest stay null; sdkVersion is still set and the second lookup still runs.
     */
    private void loadPackageInfo() {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = packInfo.packageName;
            versionName = packInfo.versionName;
            // The version code is kept as text, so 42 becomes "42".
            versionCode = String.valueOf(packInfo.versionCode);

            int labelRes = packInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sdkVersion = Build.VERSION.SDK_INT;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the platform's status_bar_height dimension by name; getIdentifier gives 0 when it is
     * not found, and the method then returns 0.
     */
    public int getStatusBarHeight(){
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Uses the density in the cached displayMetrics, so 10 dip at density 2.0 gives 20.0 px.
     */
    public float dipToPx(int dip){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics);
    }

    private boolean callbacksRegistered;
    /**
     * The flag stops a second call from registering another ActivityTracker, which would count
     * every start and stop twice.
     */
    public void registerActivityCallbacks(Application application){
        if(callbacksRegistered){
            return;
        }
        callbacksRegistered = true;
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private int sdkVersion;
    private int targetSdkVersion;
    /**
     * True between an activity's created callback and the next started callback.
     */
    private boolean activityCreated;
    private WeakReference<Activity> currentActivityRef;
    /**
     * Ordered oldest to newest; soft references let the system reclaim activities, and cleared
     * entries are pruned while onActivityDestroyed walks the list.
     */
    private List<SoftReference<Activity>> activityStack = new ArrayList<>();
    /**
     * Incremented on every start and decremented on every stop; isBackground treats 0 as no
     * activity started.
     */
    private int startedCount = 0;
    class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityCreated = true;
            // drop an older entry of the same activity class before pushing the new one
            onActivityDestroyed(activity);
            activityStack.add(new SoftReference<>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCreated = false;
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Replaced on every resume, so getCurrentActivity returns the most recently resumed
            // activity until it is collected.
            currentActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if(startedCount == 0 && !activityCreated){
                MsgNewManager.logCountsIfLoggedIn();
            }
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            int stackSize = activityStack.size();
            if(stackSize == 0) return;
            // walk from the top, pruning collected references, and remove the newest entry of the same class
            for (int i = stackSize - 1; i >= 0; i--) {
                Activity a = activityStack.get(i).get();
                if (a == null) {
                    activityStack.remove(i);
                } else if (a.getClass().getName().equals(activity.getClass().getName())) {
                    activityStack.remove(i);
                    // Stops at the first match, so when two live entries share a class only the
                    // newer one is removed, and cleared entries below it wait for a later call.
                    break;
                }
            }
        }
    }

    /**
     * Reports background when startedCount is 0 and logs 后 for background or 前 for foreground
     * together with the count.
     */
    public boolean isBackground(){
        boolean background = (startedCount == 0);
        Logger.logError("APKInfo","------"+(background?"后":"前")+startedCount);
        return background;
    }

    public float getScreenWidth(){
        return displayMetrics.widthPixels;
    }

    public float getScreenHeight(){
        return displayMetrics.heightPixels;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Reads the manifest meta-data entry as a string; when that is empty it falls back to getInt,
     * so a numeric value 5 comes back as "5" and a missing key as "0". Returns "" if the package
     * lookup fails.
     */
    public String getMetaData(String name){
        String value = "";
        try {
            PackageManager packageManager = BaseApplication.appContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseApplication.appContext.getPackageName(), PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getString(name);
            if (TextUtils.isEmpty(value)) value = applicationInfo.metaData.getInt(name) + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Entry just below the top of the stack; null when fewer than two entries exist or when that
     * activity has been reclaimed.
     */
    public Activity getPreviousActivity(){
        int size = activityStack.size();
        if(size < 2){
            return null;
        }
        return activityStack.get(size - 2).get();
    }

    /**
     * Newest created activity still listed, or null when the list is empty or its reference was
     * cleared.
     */
    public Activity getTopActivity(){
        int size = activityStack.size();
        if(size < 1){
            return null;
        }
        return activityStack.get(size - 1).get();
    }

    public int getActivityCount(){
        return activityStack.size();
    }

    public Activity getCurrentActivity(){
        if(currentActivityRef == null || currentActivityRef.get() == null){
            return null;
        }
        return currentActivityRef.get();
    }
}

/*
 * Returns a fixed path to a launch_pat entry in the app cache directory without creating it.
 */
package modulebase.util;

import java.io.File;

import modulebase.ui.activity.BaseApplication;



public class LaunchPath {
    public static String getLaunchPath() {
        return BaseApplication.appContext.getCacheDir().getPath() + File.separator + "launch_pat";
    }
}

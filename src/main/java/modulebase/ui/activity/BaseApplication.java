/*
 * Application base that sets up shared static state only in the app's main process, tracks the
 * logged-in patient user, and offers empty hooks that subclasses override for class lookup, page
 * creation and app events. onCreate compares the running process name with the package name, and
 * only on a match runs init, which publishes instance and appContext and registers activity
 * callbacks. getUserInfo ties the cached user to the API token: no token clears the user, and a
 * token with no cached user reloads it from DataStore; isLogin builds on that.
 */
package modulebase.ui.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import java.util.ArrayList;

import modulebase.net.config.ApiConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.AppInfo;
import modulebase.util.DataStore;

public class BaseApplication extends Application {

    public static Context appContext;
    public static BaseApplication instance;
    private UserPat user;
    public  String channel;//渠道
    /** The consult the details page shows, "" when none */
    public String currentConsultId;
    /** The consult of the open video chat */
    public String chatConsultId;
    /** Passed on with a consult's reply event to the consult lists */
    public String extraData;

    @Override
    public void onCreate() {
        // 同时多个 Application 会被运行
        super.onCreate();
        String processName = findProcessName();
        // Secondary processes also create this Application; skipping init there leaves instance
        // and appContext null in those processes.
        if (getPackageName().equals(processName)) {
            init();
        }
    }

    protected  void init(){
        instance = this;
        appContext = this;
        AppInfo.getInstance().registerActivityCallbacks(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time init runs.
        MultiDex.install(this);
    }
    //获取进程名
    private String findProcessName(){
        // Stays empty when no running process matches this pid, and then onCreate skips init.
        String procName = "";
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                procName = runningAppProcessInfo.processName;
            }
        }
        return procName;
    }

    /**
     * 获取一组类
     *
     * @return
     */
    public ArrayList<Class<?>> classesFor(String ... names) {
        ArrayList<Class<?>> clas = new ArrayList<Class<?>>();
        for (int i = 0; i < names.length; i++) {
            // Each name goes through classFor, which returns null here, so without an override the
            // list holds one null per name, in order.
            Class<?> class1 = classFor(names[i]);
            clas.add(class1);
        }
        return clas;
    }

    /**
     * @param name 自定义类
     * @return
     */
    public Class<?> classFor(String name) {
        return null;
    }


    /**
     * 用户登陆用
     *
     * @param user
     */
    public void setUser(UserPat user) {
        // Caches the user in memory and persists it under patUserKey; getUserInfo reloads from
        // that key when the cache is empty.
        this.user = user;
        DataStore.saveObject(user, DataStore.patUserKey);
    }

    public UserPat getUserInfo() {
        /**
         * 这里判断login
         */
        String token = ApiConfig.getToken();
        // An empty or null token counts as logged out and drops the cached user, even if DataStore
        // still holds one.
        if (TextUtils.isEmpty(token)) {
            user = null;
        } else {
            if (user == null) {
                user = (UserPat) DataStore.loadObject(DataStore.patUserKey);
            }
        }
        return user;
    }

    public boolean isLogin() {
        UserPat user = getUserInfo();
        return (user == null) ? false : true;
    }

    /**
     * @param activity
     * @param sid
     * @return
     */
    public MBaseViewPage createPage(MBaseActivity activity, String sid) {
        // Delegates with no data and a null varargs array, so overrides of createPageWith must
        // handle objs being null.
        return createPageWith(activity, sid, null, (String[]) null);
    }


    /**
     * 根据页面id获取
     *
     * @param activity
     * @param sid
     * @return
     */
    public MBaseViewPage createPageWith(MBaseActivity activity, String sid, Object data,String...objs) {
        return null;
    }

    public void onRefresh() {
    }

    public void onLoginState(int flag) {

    }

    public void onAttachState(Context context, int flag) {
    }

    public String getAppTag() {
        return "";
    }

    public void onClear() {
    }

    public void onExit() {
    }

}

/*
 * Asks the server whether a newer build of the app exists and reacts with dialogs chosen by the
 * type field. One shared instance comes from getInstance; the caller sets an Activity and a type,
 * then the request runs. initRequest fills the request with the package name, and doRequest posts
 * it. checkVersion compares the local version code with the server's build number and picks a
 * dialog. Dialogs are built on the current Activity, cached, and dropped by setActivity or
 * release.
 */
package modulebase.net.area;

import android.app.Activity;

import com.library.baseui.util.number.NumberParser;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.util.AppInfo;
import modulebase.util.ToastUtils;
import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.app.AppUpdateReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.app.AppRes;
import modulebase.ui.win.dialog.AppUpdateDialog;
import modulebase.ui.win.dialog.LoadingDialog;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description:检查app版本更新
 * 调用时传入Activity，完成后取消对话框，应当释放当前引用。否则内部会一直造成内存泄露
 *
 */

public class AppUpdateRequest extends ApiRequest {
    /**
     * Shared instance; setActivity and setType return it so calls can be chained.
     */
    private static AppUpdateRequest instance =null;
    /**
     * 0默认状态 ，不显示任何提示
     * 1静默更新  不提示， 当前版本号与最新版本号相同时 不显示，
     * 2手动更新，提示正在检测，当前版本号与最新版本号相同 显示已为最新版本
     * */
    private int  type;
    /**
     * Built lazily on the current activity and reused until the activity changes or release runs.
     */
    private LoadingDialog loadingDialog;
    private AppUpdateDialog updateDialog;
    private Activity activity;
    /**
     * Built in initRequest and read again by doRequest as the body.
     */
    private AppUpdateReq request;
    public AppUpdateRequest(ResultCallback callback) {
        super(callback);
    }
    public static AppUpdateRequest getInstance(){
        if (instance ==null){
            // Created with a null callback on the first call.
            instance =new AppUpdateRequest(null);
        }
        return instance;
    }

    /**
     * Switching to a different Activity dismisses dialogs built on the old one; the dialog fields
     * are cleared, so new dialogs are built on the new Activity.
     */
    public AppUpdateRequest setActivity(Activity activity) {
        // On the first call no activity was held yet, so there is nothing to dismiss.
        if (this.activity != null) {
            if (this.activity != activity) {
                dismissDialogs();
                loadingDialog = null;
                updateDialog = null;
            }
        }
        this.activity = activity;
        return instance;
    }

    /**
     * 释放Activity，取消对话框
     */
    public void release() {
        // Dialogs are dismissed before their references are dropped, since once nulled they can no
        // longer be reached to close.
        dismissDialogs();

        loadingDialog = null;
        updateDialog = null;
        this.activity = null;
    }

    private void dismissDialogs() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    /**
     * Any type other than 0, 1 or 2 matches no case in checkVersion, so nothing is shown.
     */
    public AppUpdateRequest setType(int type) {
       this.type=type;
        return instance;
    }

    @Override
    protected void initRequest() {
        // bundleId carries the app's package name.
        request=new AppUpdateReq();
        request.bundleId= AppInfo.getInstance().getPackageName();
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        // Only manual checks show the loading dialog; both outcome callbacks hide it.
        if (type==2){
            showLoading();
        }
        retrofit.create(AreaApi.class).checkAppUpdate(getHeaders(),request).enqueue(new ObjectCallback<MBaseResultObject<AppRes>>(this,request) {
            @Override
            public Object getResult(Response<MBaseResultObject<AppRes>> response) {
                MBaseResultObject<AppRes> result= response.body();
                // checkVersion runs inside the result step, so dialogs appear as soon as the body
                // is read; the value passed on is the list field, not the checked AppRes.
                checkVersion(result.obj);
                return result.list;
            }

            @Override
            public int getSuccessCode(int error) {
                // Hides the loading dialog and returns a fixed code whatever error is passed in.
                hideLoading();
                return 78714;
            }

            @Override
            public int onFailure(int error, String msg) {
                hideLoading();
                // The toast shows for every type, including the silent types 0 and 1.
                ToastUtils.showToast("获取版本信息失败");
                return 34477;
            }
        });
    }


    /**
     * 0默认状态 ，不显示任何提示
     * 1静默更新  不提示， 当前版本号与最新版本号相同时 不显示，
     * 2手动更新，提示正在检测，当前版本号与最新版本号相同 显示对话框返回值
     * */
    private void checkVersion(AppRes res) {
        // A missing obj becomes an empty AppRes so reading appBuildVersion below cannot throw.
        if (res==null){
            res=new AppRes();
        }
        // Parsed with fallback 0. Example: local 12 and server "13" gives 12 < 13, so both types 1
        // and 2 show the update dialog. Local 12 and server "12" shows nothing for type 1 and
        // shows the up-to-date dialog with the version name for type 2.
        int intVersion = NumberParser.parseInt(AppInfo.getInstance().getVersionCode(), 0);
        String strVersion =AppInfo.getInstance().getVersionName();
        int appBuildVersion =NumberParser.parseInt(res.appBuildVersion);
        switch (type){
            case 0:
                break;
            case 1:
                if (intVersion<appBuildVersion) {
                    showUpdateDialog(2, res,null);
                }
                break;
            case 2:
                if (intVersion<appBuildVersion) {
                    showUpdateDialog(2, res,null);
                }else {
                    showUpdateDialog(1,null,strVersion);
                }
                break;
        }
    }
    // 显示检测更新对话框
    private void showLoading() {
        // Dialogs are built only on a live Activity; a finishing or released one is skipped.
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }


    // 显示更新对话框
    private void showUpdateDialog(int type, AppRes res,String versionName) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialog(activity);
        }
        // setData runs before each show because the cached dialog is reused between checks.
        updateDialog.setData(type,res,versionName);
        updateDialog.show();
    }

    private void hideLoading() {
        // Nothing to hide if no loading dialog was ever built, for example when type is not 2.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }
}

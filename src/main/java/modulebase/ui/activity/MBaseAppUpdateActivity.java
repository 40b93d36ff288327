/*
 * Downloads a new app version and then installs it. The download URL, version label and release
 * notes arrive as the arg0 to arg2 extras; onCreate binds the download service, and once connected
 * a progress listener updates the bar and text. When progress reaches 100 the finished download is
 * stored in sysDownBean and, on Android 8.0 and above, installing waits for the unknown-sources
 * permission, asked for through a dialog and the system settings screen. sysDownBean also blocks
 * repeated 100% reports until onInstall clears it.
 */
package modulebase.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvalio.downsys.DownloadBean;
import com.jalvalio.downsys.DownloadManager;

import java.io.File;

import modulebase.R;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.service.DownloadServise;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.dialog.HintDialog;

/**App 更新页面*/
public class MBaseAppUpdateActivity extends MBaseNormalBar {
    private ProgressBar updatePb;
    private TextView updateProgressTv;
    /**
     * Kept so onDestroy can unbind the same connection that onUpdate bound.
     */
    private DownloadServiceConnection conn;
    /**下载地址*/
    private String url;
    /**下载对象*/
    private DownloadBean sysDownBean;
    private HintDialog dialogHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_app_update);
        setBarBack();
        setBarColor();
        setBarTvText(1,"更新下载");
        url=getStringExtra("arg0");
        String version=getStringExtra("arg1");
        String msg=getStringExtra("arg2");
        TextView updateVersionsTv= (TextView) findViewById(R.id.update_versions_tv);
        updatePb= (ProgressBar) findViewById(R.id.update_pb);
        TextView updateMsgTv= (TextView) findViewById(R.id.update_msg_tv);
        updateProgressTv= (TextView) findViewById(R.id.update_progress_tv);
        // The only click target; onClick ignores the id and opens the download URL through
        // IntentHelper.
        findViewById(R.id.update_other_tv).setOnClickListener(this);
        updateVersionsTv.setText("新版本："+version);
        updateMsgTv.setText(msg);
        updatePb.setMax(100);
        // The bar starts at 1 of 100 before any progress arrives.
        updatePb.setProgress(1);
        onUpdate();
    }

    @Override
    protected void onClick(int id) {
        IntentHelper.openUrl(url);
    }

    private void onUpdate() {
        // Passes the url and the app name as title to the service binding; progress comes back
        // through DownloadServiceConnection.
        conn=new DownloadServiceConnection();
        String title=getString(R.string.app_name);
        DownloadServise.bindDownloadService(this,conn,url,title);
    }
    private void test(){
        DownloadBean bean=new DownloadBean();
        bean.filePath="/storage/emulated/0/Download/SYS_n9Za35M_GzJws.apk";
        onDownloadComplete(bean);
    }
    /**下载完成*/
    private void onDownloadComplete(DownloadBean sysBean){
        sysDownBean=sysBean;
        // Below 8.0 there is no per-app install permission, so install at once.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            onInstall();
        }else {
            //8.0及以上需要安装未知应用的授权
            boolean isUnknownInstall=getPackageManager().canRequestPackageInstalls();
            if (!isUnknownInstall){
                // Permission missing: the dialog offers to open the settings page, and installing
                // waits for its result.
                onDialog();
            }else {
                onInstall();
            }
        }
    }

    private void onDialog() {
        if (dialogHint==null){
            dialogHint=new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
        }
        dialogHint.setContent("提示","需要您授权，才能安装");
        dialogHint.setButtons("取消","去授权");
        dialogHint.setCancelable(false);
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int type, int button, String... strData) {
        // The dialog is closed first; button 1 leaves the screen without installing, button 2
        // opens the settings page for this package.
        dialogHint.dismiss();
        if (button==1){
            finish();
        }
        if (button==2){
            settingUnknownInstall();
        }
    }

    /**安装*/
    private void onInstall(){
        // Relies on sysDownBean having been set by onDownloadComplete.
        String path=sysDownBean.filePath;
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT>=24){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //通过FileProvider获取文件的Uri
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), new File(path));
            //设置数据和类型
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        }else {
            uri=Uri.parse("file://" + path);
            //设置数据和类型
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        }

        Logger.logError("安装",uri.toString());
        startActivity(intent);
        // Cleared so that a later 100% report can start completion again.
        sysDownBean=null;
    }

    /**进入授权页面*/
    private void settingUnknownInstall() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // RESULT_OK from the settings page leads to install; anything else shows the
                // dialog again, so the user is asked until they grant or cancel.
                if (resultCode == Activity.RESULT_OK){
                    onInstall();
                    Logger.logError("--->去安装应用");
                }else {
                    onDialog();
                    Logger.logError("--->授权失败");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        DownloadServise.unbindDownloadService(this,conn);
        super.onDestroy();
    }

    /**下载进度监听*/
    class DownloadProgressListener implements DownloadManager.DownloadListener{
        @Override
        public void onProgress(DownloadBean bean, float progress, int status) {
            // Progress is a float percentage cut to an int, e.g. 99.7 shows as 99/100 and does not
            // complete; completion needs the cut value to be exactly 100.
            int p= (int) progress;
            Logger.logError("进度:" + p + " progress:" + progress);
            updatePb.setProgress(p);
            updateProgressTv.setText(p+"/100");
            if (p==100){
                // Ignores further 100% reports while a finished download is still pending.
                if (sysDownBean==null){
                    onDownloadComplete(bean);
                }
            }
        }
    }

    /**服务监听*/
    class DownloadServiceConnection implements ServiceConnection {
        private DownloadServise downloadService;
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The local binder gives direct access to the service object; the progress listener is
            // attached only once the connection is made.
            downloadService = ((DownloadServise.LocalBinder) service).getService();
            downloadService.setDownloadListener(new DownloadProgressListener());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}

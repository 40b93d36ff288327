/*
 * Bound service that starts downloading a file into local storage as an APK named after the app as
 * soon as it is bound. Callers pass the download URL and a message as varargs; these become extras
 * arg0 and arg1, which onBind reads. The returned binder gives callers the service instance.
 */
package modulebase.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.jalvalio.downsys.SysDownloadServise;

import modulebase.util.AppInfo;
import modulebase.util.FileStorage;

public class DownloadServise extends SysDownloadServise {

    private LocalBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        // An extra the caller did not pass comes back as null here.
        startDownload(intent.getStringExtra("arg0") ,intent.getStringExtra("arg1"));
        binder = new LocalBinder();
        return binder;
    }

    public void startDownload(String downloadUrl, String msg) {
        String fileName = AppInfo.getInstance().getAppName();
        // The target is FileStorage's path for the app name with ".apk" appended, so each download
        // writes to the same file name.
        String fileUrl = FileStorage.getFilePath(fileName) + ".apk";
        downloadFile(downloadUrl, fileUrl, fileName, msg, "application/vnd.android.package-archive");
    }

    public class LocalBinder extends Binder {
        public DownloadServise getService() {
            return DownloadServise.this;
        }
    }

    /**
     * Extras are numbered by position. The URL must come first and the message second, to match
     * what onBind reads.
     */
    public static void bindDownloadService(Context context, ServiceConnection connection, String... arg) {
        Intent intent = new Intent(context, DownloadServise.class);
        if (arg != null) {
            for (int i = 0; i < arg.length; i++) {
                intent.putExtra("arg" + i, arg[i]);
            }
        }
        context.bindService(intent, connection, Service.BIND_AUTO_CREATE);
    }

    public static void unbindDownloadService(Context context, ServiceConnection connection) {
        // A null connection returns early instead of reaching unbindService.
        if (connection == null) return;
        context.unbindService(connection);
    }}

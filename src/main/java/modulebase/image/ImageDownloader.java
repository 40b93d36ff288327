package modulebase.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import modulebase.ui.activity.BaseApplication;
import modulebase.util.PasswordEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture to a file: download() into the cache (named after the URL) with the result
 * on the main thread, code 0 and the file or 1 and null; downloadTo() to a given path.
 */
public class ImageDownloader {
    private static ImageDownloader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface DownloadCallback {
        void onResult(int code, String url, File file);
    }

    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    public void download(String url, DownloadCallback callback) {
        File file = new File(BaseApplication.appContext.getCacheDir(), "img_" + PasswordEncoder.encode(String.valueOf(url)));
        fetch(url, file, callback);
    }

    public void downloadTo(Context context, String url, String path) {
        fetch(url, new File(path), null);
    }

    private void fetch(final String url, final File file, final DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            deliver(callback, url, null);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, url, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(file.getPath() + ".part");
                boolean saved = false;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    saved = response.isSuccessful();
                } catch (IOException e) {
                    saved = false;
                }
                response.close();
                saved = saved && part.renameTo(file);
                deliver(callback, url, saved ? file : null);
            }
        });
    }

    private void deliver(final DownloadCallback callback, final String url, final File file) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(file == null ? 1 : 0, url, file);
            }
        });
    }
}

/*
 * Runs each download as one task on ThreadPoolManager. save streams the response into a .part
 * file, posting percentage updates, then renames the file onto filePath. download then posts the
 * final success or failure. All listener calls go through post, so they arrive on the main thread
 * in the order they were posted.
 */
package com.jalvalio.downsys;

import android.os.Handler;
import android.os.Looper;

import com.jalvalio.executor.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP on the shared thread pool into bean.filePath and reports the
 * progress (0-100) on the main thread.
 */
public class DownloadManager {

    /**
     * Status codes passed to onProgress: RUNNING comes with 0 to 99, SUCCESS with 100, FAILED with
     * 0.
     */
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;

    private OkHttpClient client = new OkHttpClient();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void download(final DownloadBean bean, final DownloadListener listener) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean done = save(bean, listener);
                // Exactly one final callback per download, posted after all of its running
                // updates.
                post(listener, bean, done ? 100 : 0, done ? STATUS_SUCCESS : STATUS_FAILED);
            }
        });
    }

    /**
     * Writes to a temporary file beside the target and renames it once complete, so a broken
     * download never stands at filePath.
     */
    private boolean save(DownloadBean bean, DownloadListener listener) {
        File target = new File(bean.filePath);
        // The .part file sits in the same directory as the target, so the rename stays within one
        // filesystem.
        File part = new File(bean.filePath + ".part");
        if (target.getParentFile() != null) {
            // If the directories cannot be created, the FileOutputStream below throws and the
            // download ends as failed.
            target.getParentFile().mkdirs();
        }
        Request request = new Request.Builder().url(bean.url).build();
        // try-with-resources closes the response on every path, including the early return.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            // This is -1 when the server sends no length; every running update then reports 0.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Integer percent of bytes done over the total. Example: 512 KiB of 2 MiB
                    // gives 25. Posting only on a change avoids one main-thread post per 8 KiB
                    // buffer.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // 100 is reported only after the file is in place.
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        post(listener, bean, percent, STATUS_RUNNING);
                    }
                }
            }
            // The old file is removed first because renameTo can fail onto an existing file. If
            // the rename still fails, the download is reported failed and the .part file stays.
            target.delete();
            return part.renameTo(target);
        } catch (Exception e) {
            // Network and file errors are handled alike, and the partial file is deleted so a
            // retry starts clean.
            part.delete();
            return false;
        }
    }

    private void post(final DownloadListener listener, final DownloadBean bean, final float progress, final int status) {
        // With a null listener the download still runs, only silently.
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(bean, progress, status);
            }
        });
    }

    public interface DownloadListener {
        /**
         * @param progress 0 to 100; 100 once the file is complete
         * @param status   STATUS_RUNNING, STATUS_SUCCESS or STATUS_FAILED
         */
        void onProgress(DownloadBean bean, float progress, int status);
    }
}

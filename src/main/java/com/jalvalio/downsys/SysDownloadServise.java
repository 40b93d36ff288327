/*
 * Base service that packs a download request into a DownloadBean and starts it on its own
 * DownloadManager. Every progress callback is relayed to the listener that is set at the moment
 * the callback runs on the main thread. Subclasses call downloadFile and set the listener.
 */
package com.jalvalio.downsys;

import android.app.Service;

/**
 * A bound service that downloads one file at a time and hands the progress to its listener.
 */
public abstract class SysDownloadServise extends Service {

    private DownloadManager downloadManager = new DownloadManager();
    /**
     * Read each time a callback runs, so it can be swapped or cleared between updates of one
     * download.
     */
    private DownloadManager.DownloadListener downloadListener;

    public void setDownloadListener(DownloadManager.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Progress that arrives before a listener is set is dropped; the listener set later gets the
     * rest.
     */
    protected void downloadFile(String url, String filePath, String title, String description, String mimeType) {
        DownloadBean bean = new DownloadBean();
        bean.url = url;
        bean.filePath = filePath;
        bean.title = title;
        bean.description = description;
        bean.mimeType = mimeType;
        downloadManager.download(bean, new DownloadManager.DownloadListener() {
            @Override
            public void onProgress(DownloadBean bean, float progress, int status) {
                if (downloadListener != null) {
                    downloadListener.onProgress(bean, progress, status);
                }
            }
        });
    }
}

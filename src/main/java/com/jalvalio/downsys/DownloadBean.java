/*
 * Plain holder describing one download. The service fills it, and it is passed back with every
 * progress callback.
 */
package com.jalvalio.downsys;

/**
 * One download: where from, where to, and how the notification names it.
 */
public class DownloadBean {
    public String url;
    /** 保存路径 */
    public String filePath;
    public String title;
    public String description;
    public String mimeType;
}

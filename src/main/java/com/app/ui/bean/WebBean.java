package com.app.ui.bean;

import java.io.Serializable;

/**
 * webview页面实体
 */
public class WebBean implements Serializable{
    public int type;//业务类型
    public String contentTitle;//消息title
    public String contentMsg;//消息内容
    public String title;//页面标题
    /**
     * Defaults to false, so the status bar is shown unless this is set.
     */
    public boolean isNotBar=false;//true无状态栏
    public String htmlCode;//富文本生成的网页
    public String id;
    public String url;//链接
}

package modulebase.ui.bean;

import java.io.Serializable;

/**
 * 描 述：公共的----WebView参数类
 */
public class MBaseWeb implements Serializable {
    public int type;////1 为url,2为text
    public String url;//链接
    public String htmlCode;//内容,#htmlCode是为富文本编辑使用
    public String title;//标题
    public String id;
    public boolean isShare;//是否分享
    public String imageShare;//分享图片
    public String webTitle;//分享标题
    public String webMsg;//分享消息
    public boolean isNotBar=false;//是否显示状态栏 true(不显示) 默认false
}

package dranodor.net.res.home;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述:   系统通知、资讯
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNews implements Serializable {
    public String id;//  string      ID
    public String title;//   string      消息标题
    public String tagName;//   string      标签名称
    public String newsType;//   string      标签
    public Date createTime;//   创建时间
    public String authorName;//   string      创建人
    public String content;//   string      消息内容(当有跳转链接时可以不用)
    public String sourceName;//   string      消息来源
    public String sourceUrl;//   string      消息链接
    public String titleCoverImg;//   string      封面图
    public String likesCount;//   string      点赞数
    public String isLikes;//   string      当前用户是否已经点赞
    public String top;//   string      是否置顶
    public String showIndex;//   string      消息排序
    public int viewCount;//   浏览次数
    public boolean enabled;
    public Date modifyTime;

    /**
     * This returns the author and date rather than sourceName. With no author it returns the date
     * alone.
     */
    public String getSourceName() {
        String format = "yyyy/MM/dd";
        String s = DateUtil.formatDate(createTime, format);
        if (TextUtils.isEmpty(authorName))
            return s;
        return authorName + "   " + s;
    }

    public String getSomething() {
        String format = "yyyy/MM/dd";
        String s = DateUtil.formatDate(createTime, format);
        // viewCount is a primitive int, so a missing value shows as 0.
        return s + "    阅读:" + viewCount;
    }
}

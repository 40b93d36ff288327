/*
 * Holds one help article's detail as public fields that Jackson fills, ignoring unknown JSON
 * properties. The getters for viewCount, content and titleCoverImg replace a null field with ""
 * and store it back, so later direct reads of those fields see "" too.
 */
package evnelia.net.res.help;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpDetailsRes implements Serializable {

    //标题
    public String title;
    //标题封面图
    public String titleCoverImg;
    //发布时间
    public Date createTime;
    //资讯内容
    public String content;
    //来源名称
    public String sourceName;
    //浏览总量
    public String viewCount;
    
    public String getViewCount() {
        if (viewCount == null) {
            viewCount = "";
        }
        return viewCount;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public String getTitleCoverImg() {
        if (titleCoverImg == null) {
            titleCoverImg = "";
        }
        return titleCoverImg;
    }

    /**
     * Unlike the getters above, this returns "" for a null or empty value without writing to
     * sourceName, so the field itself can stay null.
     */
    public String getSourceName() {
        if (TextUtils.isEmpty(sourceName)) {
            return "";
        }
        return sourceName;
    }


    //排序标志
    public String showIndex;

    //内容发布者Id
    public String creatorId;
    //内容发布者类型
    public String creatorType;
    //点赞数
    public String likesCount;
    //主键id
    public String id;
    //资讯类型
    public String newsType;

    //作者
    public String authorName;
    //来源地址
    public String sourceUrl;

}

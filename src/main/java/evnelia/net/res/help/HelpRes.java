/*
 * Carries a help article summary as public fields for Jackson, ignoring unknown JSON properties.
 * Unlike HelpDetailsRes it has no getters that turn null into "", so missing values stay null, and
 * viewCount and likesCount are plain strings.
 */
package evnelia.net.res.help;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpRes implements Serializable {

    //标题
    public String title;
    //标题封面图
    public String titleCoverImg;
    //发布时间
    public Date createTime;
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
    //浏览量
    public String viewCount;
    //作者
    public String authorName;
    //来源名称
    public String sourceName;
    //来源地址
    public String sourceUrl;

    //内容
    public String content;



}

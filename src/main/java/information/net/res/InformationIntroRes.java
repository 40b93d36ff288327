/*
 * Jackson-mapped article used by both the page list and the details call. Unknown JSON fields are
 * skipped. When newsType is "URL", InformationDetailsActivity loads content as a web address.
 * Otherwise it renders content as HTML under the title. Counts are kept as strings, as received.
 */
package information.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationIntroRes implements Serializable {

    public String id;

    //资讯标题
    public String title;

    //内容
    public String content;

    //置顶标识
    public String top;

    //资讯来源
    public String sourceName;

    //资讯来源链接
    public String sourceUrl;

    //资讯首页封面图片
    public String titleCoverImg;

    //资讯展示页标识
    public String showIndex;

    //资讯类型(URL:第三方资讯)
    public String newsType;

    //创建时间
    public Date createTime;

    //浏览量
    public String viewCount;

    //点赞量
    public String likesCount;

    //是否点赞
    public String isLikes;

}

/*
 * List-item form of a help article. It has the same fields as the detail response except newsType,
 * and no null-guarding getters. Unknown JSON fields are ignored, and instances are Serializable.
 */
package maccount.net.res.help;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpRes implements Serializable {
    public String id;
    public Date createTime;
    public String creatorId;
    public String creatorType;
    public String showIndex;
    public String viewCount;
    public String likesCount;
    public String title;
    public String titleCoverImg;
    public String content;
    public String sourceUrl;
    public String sourceName;
    public String authorName;
}

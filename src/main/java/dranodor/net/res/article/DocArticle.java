/*
 * Article entry read by Jackson, which skips unknown JSON fields; getTime hands createTime to Java
 * callers, and @JsonIgnore keeps that getter out of the JSON mapping.
 */
package dranodor.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 文章
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticle implements Serializable {

    public String id;
    public String title;
    public String articleType;//URL-跳转链接 HTML-富文本 APP-原生
    public int readTimes;
    public boolean isGrade;//推荐
    public String remark;//摘要, the share text
    public Date createTime;

    @JsonIgnore
    public Date getTime() {
        return createTime;
    }
}

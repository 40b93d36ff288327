/*
 * Holds one help article's details, filled field by field by Jackson, which skips JSON keys that
 * have no matching field. The four getters return an empty string instead of null.
 */
package dranodor.net.res.other;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

//帮助 详情
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpDetailsRes implements Serializable {
    public String id;
    public String title;
    public String content;
    public Date createTime;
    public String creatorId;
    public String creatorType;
    public String newsType;
    public String viewCount;
    public String likesCount;
    public String titleCoverImg;
    public String tagName;
    public String sourceName;
    public String showIndex;
    public String sourceUrl;
    public String authorName;

    public String getViewCount() {
        // Writes the empty string back into the field, so later direct reads of viewCount also see
        // "" rather than null.
        if (viewCount == null) viewCount = "";
        return viewCount;
    }

    public String getContent() {
        if (content == null) content = "";
        return content;
    }

    public String getTitleCoverImg() {
        if (titleCoverImg == null) titleCoverImg = "";
        return titleCoverImg;
    }

    public String getSourceName() {
        // Returns "" without changing the field, so a direct read of sourceName can still give
        // null.
        if (TextUtils.isEmpty(sourceName)) return "";
        return sourceName;
    }
}

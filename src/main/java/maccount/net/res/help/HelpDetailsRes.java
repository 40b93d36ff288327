/*
 * A help article deserialised from JSON; unknown fields are ignored, so extra server fields don't
 * break parsing. The getters for view count, content and cover image replace null with an empty
 * string and store it back, so later direct field reads also see "". getSourceName returns "" for
 * null or empty without changing the field.
 */
package maccount.net.res.help;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpDetailsRes implements Serializable {
    public String id;
    public Date createTime;
    public String creatorId;
    public String creatorType;
    public String newsType;
    public String showIndex;
    public String viewCount;
    public String likesCount;

    public String getViewCount() {
        if (viewCount == null) {
            viewCount = "";
        }
        return viewCount;
    }

    public String title;
    public String titleCoverImg;
    public String content;
    public String sourceUrl;
    public String sourceName;
    public String authorName;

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

    public String getSourceName() {
        if (TextUtils.isEmpty(sourceName)) {
            return "";
        }
        return sourceName;
    }
}

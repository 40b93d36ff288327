package modulebase.data.chat;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are ignored, so only these three fields are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatArticleBean implements Serializable {
    public String articleId;
    public String title;
    public String author;

    /** The article's title in bold with its author under it, as a chat message shows it. */
    public static Spanned getArticle(String title, String author) {
        return Html.fromHtml("<b>" + TextUtils.htmlEncode(String.valueOf(title)) + "</b><br/>作者："
                + TextUtils.htmlEncode(String.valueOf(author)));
    }
}

package modulebase.data.chat;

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

}

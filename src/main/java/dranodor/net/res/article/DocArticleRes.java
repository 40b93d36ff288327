/*
 * Article item joined with its author and the reader's follow link; the JsonIgnore helpers derive
 * the doctor and the follow state from these fields.
 */
package dranodor.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.doc.DocRes;

import dranodor.net.res.docs.FollowDocpat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleRes implements Serializable {

    public DocArticle docArticle;
    public FollowDocpat followDocpat;
    public DocRes userDoc;
    public DocRes userDocVO;
    public String articleContent;

    /**
     * Prefers userDocVO and falls back to userDoc; the result is null if both are absent.
     */
    @JsonIgnore
    public DocRes getDoc() {
        if (userDocVO != null) return userDocVO;
        return userDoc;
    }

    @JsonIgnore
    public boolean isFollow() {
        return followDocpat != null;
    }

    /**
     * Follow state is only whether followDocpat exists: true stores an empty one, and false clears
     * it.
     */
    @JsonIgnore
    public void setFollow(boolean follow) {
        if (follow)
            this.followDocpat = new FollowDocpat();
        if (!follow)
            this.followDocpat = null;
    }
}

/*
 * Attachment record filled from JSON, plus fields for local uploads; the two accessors choose
 * between the remote and local paths.
 */
package modulebase.data;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAttachment implements Serializable {
    public String attaModelId;
    public String attaModelType;
    public String attaFileName;
    public String attaFileUrl;
    public String attaId;
    public Date createTime;
    public String fileType;
    public String image;//本来的
    public String url;//加载的

    public int upState = 0;
    public String localUrl;
    public String imagePathSource;
    public boolean needDetele = true;
    public String upId;

    /**
     * Prefers url and falls back to localUrl when url is null or empty; the image field is never
     * read here.
     */
    public String getImage() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return localUrl;
    }

    /**
     * Copies url into image whenever image is empty, so the field itself changes and later calls
     * return that copy.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(image)) {
            image = url;
        }
        return image;
    }
}

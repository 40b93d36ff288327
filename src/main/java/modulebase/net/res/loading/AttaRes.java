/*
 * Attachment read from JSON, plus local-only fields for display and upload.
 */
package modulebase.net.res.loading;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 附件
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttaRes implements Serializable {
    public String id;
    public String attaFileUrl;
    public String attaFileName;
    public String attaModelId;
    public String attaModelType;

    //扩展
    public String image;
    public String localUrl;
    public int upState=0;// 上传状态

    /**
     * Picks image, then attaFileUrl, then localUrl, taking the first one that is non-empty, and
     * caches that pick in image, so later changes to the other two are not seen.
     */
    public String  getUrl(){
        if (TextUtils.isEmpty(image))image=attaFileUrl;
        if (TextUtils.isEmpty(image))image=localUrl;
        return image;
    }

}

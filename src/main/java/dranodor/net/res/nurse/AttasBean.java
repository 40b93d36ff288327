package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One attachment; createTime is a primitive long, so it reads 0 when the server sends none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttasBean implements Serializable {

    /**
     * attaFileName : p1.png
     * attaFileType : .png
     * id : a120a8b6497d4b0e8fba24ff8d7a1d99
     * creatorId : 9ab87003d7b0466bbe6eee117fefc289
     * attaModelType : Doc
     * creatorType : doc_doctor
     * attaModelId : 9ab87003d7b0466bbe6eee117fefc289
     */

    public long createTime;
    public String attaFileName;
    public String attaFileType;
    public String id;
    public String attaFileUrl;
    public String creatorId;
    public String attaModelType;
    public String creatorType;
    public String attaModelId;

}

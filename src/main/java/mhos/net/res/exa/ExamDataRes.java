/*
 * Exam order record read from JSON with unknown properties ignored; getExamType turns the type
 * code into a display label.
 */
package mhos.net.res.exa;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamDataRes implements Serializable {

    public String consultId;
    public String docName;
    public String commpatName;
    public String commpatPhone;
    public String commpatIdcard;
    public String symptom;
    public String diagnosis;
    // 检查：CHECK 检验：INSPECT
    public String type;
    public String inspectionTypeName;
    public String id;
    public String sheetModule;
    public String docId;
    public String creatorType;
    public Date createTime;
    public String sampleType;
    public String inspectionItemName;
    public String hosId;
    public String followId;
    public String creatorId;
    public String remark;

    @JsonIgnore
    public String getExamType() {
        String str = "";
        if ("CHECK".equals(type)) {
            str = "检查";
        }
        if ("INSPECT".equals(type)) {
            str = "检验";
        }
        return str;
    }

}

/*
 * Jackson-bound record that ties symptom and symptom detail ids to a department at a hospital,
 * with a test on the form of the department id.
 */
package mhos.net.res.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SymptomDeptRes implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String symId;
    public String symDetailId;
    public String deptName;//科室名称
    public String yyid;
    public String yymc;
    public String stdDeptId;//":"3","F.3"

    // 标准科室的 id 中带有 "."
    public boolean isNormDept() {
        // A null id is stored back as an empty string, so the call returns false. For example,
        // "F.3" yields true and "3" yields false.
        if (stdDeptId == null) stdDeptId = "";
        return stdDeptId.contains(".");
    }
}

/*
 * Top of the checkup detail tree: advice, results, and MedicalDetailsMinorVoRes groups keyed by
 * check type.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsRes implements Serializable {
    @JsonIgnore
    public String auditdate;
    @JsonIgnore
    public String auditdocname;///审核医生
    @JsonIgnore
    public String checkdocname;///检查医生
    @JsonIgnore
    public String checkdate;
    public String checkadvises;
    public String checkresults;//结果
    public List<MedicalDetailsMinorVoRes> list;
}

/*
 * Jackson-bound checkup record for one person, holding identity, contact, check code, doctors,
 * result status, suggestion, results and dates as strings.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 类描述：体检信息数据体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalRes implements Serializable {
    @JsonIgnore
    public String hosName;
    public String name;
    public String sex;
    public String age;
    public String mobile;
    public String idcard;
    public String checkcode;
    public String doctorname;
    public String resultstatus;
    public String suggestion;
    public String checkresults;
    public String checkdate;
    public String checkdocname;
    public String auditdate;
    public String auditdocname;
    public String reportdate;
}

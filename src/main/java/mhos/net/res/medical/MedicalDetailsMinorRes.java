/*
 * Jackson-bound group of checkup items under one exam set, with check and report dates and doctors
 * as strings, and the MedicalDetailsItemRes entries.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsMinorRes implements Serializable {
    public String medicalexamassemblename;//": "实验室癌症生化检查医学目录",
    public String examineDoc;
    public String checkName;//": "三级",
    public String checkDate;//": "2010-10-13 10:25:00",
    public String checkDoc;
    public String reportDate;//": "2010-10-13 12:25:00",
    public List<MedicalDetailsItemRes> list;
}

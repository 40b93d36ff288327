/*
 * Jackson-bound checkup analysis holding the diagnosis, overall summary and overall advice as
 * plain strings; unknown properties are skipped.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 类描述：体检分析诊断
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalExamineRes implements Serializable {
    public String medicalexamdiagnosis;
    public String allmedicalexamsummary;
    public String allmedicalexamadvice;
}

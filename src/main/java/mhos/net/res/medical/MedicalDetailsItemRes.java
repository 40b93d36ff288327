/*
 * Jackson-bound result of one checkup item, with its name, number, result, unit, range and
 * abnormal flag, plus check, execution and operator data. All fields are strings, so dates and
 * codes are kept exactly as sent.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsItemRes implements Serializable {
    public String checkdate;//": "2016-08-08",
    public String checkperson;//": "体检专用",
    public String execdeptcode;//": "P001",
    public String itemAbnormal;//": "0",
    public String itemDescription;
    public String itemName;//": "出差检查许可",
    public String itemNo;//": "120550001",
    public String itemRange;
    public String itemResult;
    public String itemUnit;
    public String opercode;//": "111",
    public String operdate;
    public String samplecode;
}

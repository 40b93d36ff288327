/*
 * Report header with patient, department, doctor and date fields; its getters turn missing values
 * into "" or a readable gender so callers can display them without null checks.
 */
package mhos.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckReportResult implements Serializable {

    public String age;
    public String assaycode;
    public String assaydate;
    public String assayitemname;
    public String assayitemno;
    public String assayname;
    public String assayno;
    public String sjdocid;
    public String sjdocname;
    public String inspectdocid;
    public String inspectdocname;
    public String checkdocid;
    public String checkdocname;
    public String checkdate;
    public String collectiondate;
    public String deptname;
    public String idcard;
    public String medcardno;
    public String sex;
    public String name;

    /**
     * Like the other string getters here, writes "" back into the field when it is null, so the
     * change persists after the first call.
     */
    public String getCollectiondate() {
        if (collectiondate == null) {
            collectiondate = "";
        }
        return collectiondate;
    }

    public String getCheckdocname() {
        if (checkdocname == null) {
            checkdocname = "";
        }
        return checkdocname;
    }

    public String getCheckdate() {
        if (checkdate == null) {
            checkdate = "";
        }
        return checkdate;
    }

    /**
     * Maps sex "1" to "男" and "2" to "女"; any other value, including null, gives "未知", and the
     * literal-first equals never throws on null.
     */
    public String getGender() {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        } else {
            return "未知";
        }
    }

    public String getDeptname() {
        if (deptname == null) {
            deptname = "";
        }
        return deptname;
    }
}

/*
 * Test report record whose getters supply display text: gender from a sex code, a fallback date, a
 * fallback title of "检查报告", and a flag for one report type set through setDate.
 */
package mhos.net.res.check;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestReportResult implements Serializable {

    public String age;
    public String name;
    public String sex;
    public String medcardno;
    public String inspectitemno;
    public String inspectitemname;
    public String inspectdate;
    public String inspecttate;
    public String sjdocname;
    public String checkdocname;
    public String sjdocid;
    public String inspectresult;
    public String inspectdes;
    public String inspcettype;
    public String inspectno;
    public String sjdate;
    public String sjdeptname;
    public String sjdeptid;
    public String checkdate;
    public String checkdocid;
    public String titleKind;

    /**
     * Sex "1" gives "男", "2" gives "女", anything else or null gives "未知".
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

    /**
     * Returns "未知" for null or empty sjdate but leaves the field itself unchanged.
     */
    public String getSjdate() {
        if (TextUtils.isEmpty(sjdate)) {
            return "未知";
        }
        return sjdate;
    }

    /**
     * True only when inspcettype exactly equals "inspcettyp_bingli"; null, empty or any other
     * value gives false.
     */
    public boolean isBingli() {
        if (TextUtils.isEmpty(inspcettype)) {
            return false;
        } else if (inspcettype.equals("inspcettyp_bingli")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets titleKind and inspcettype together, so it drives both getTitle and isBingli; for
     * example setDate("X", "inspcettyp_bingli") makes getTitle return "X" and isBingli return
     * true.
     */
    public void setDate(String data, String type) {
        titleKind = data;
        inspcettype = type;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(titleKind)) {
            return "检查报告";
        } else {
            return titleKind;
        }
    }
}

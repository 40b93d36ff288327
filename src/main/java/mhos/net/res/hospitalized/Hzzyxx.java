/*
 * Holds one patient's inpatient record as read from JSON and turns its status code into display
 * values. The status "0" or "1" drives three getters: a text label, an ARGB colour and an int
 * state. Any other status falls back to the placeholder text, the colour -1 or the state -1. The
 * attached patient object carries @JsonIgnore, so parsing never fills it and writing leaves it
 * out.
 */
package mhos.net.res.hospitalized;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;

/**
 * 类描述：住院信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hzzyxx implements Serializable {
    public String patientcode;
    public String idcard;
    public String idcardtype;
    public String patientname;
    public String medcardtype;
    public String address;
    public String patientsex;
    public String inpatientarea;
    public String deptcode;
    public String deptname;
    public String bedid;
    public String wardname;
    public String inhospitalrecordnumber;
    public String inhospitalstatus;//住院状态 0:在院 1:已出院
    public String begintime;
    public String endtime;
    public String totalamount;
    public String payamount;
    public String arrearageamount;
    public String medcardno;
    @JsonIgnore
    public IllPatRes pat;

    public String getBedid() {
        // A null bed id is replaced in the field by "", so later reads also get "".
        if (bedid == null) bedid = "";
        return bedid;
    }

    public String getHosTypeString() {
        // Empty, null and unknown codes all give the same placeholder text.
        if (TextUtils.isEmpty(inhospitalstatus)) return "暂无住院信息";
        if ("0".equals(inhospitalstatus)) return "在院";
        if ("1".equals(inhospitalstatus)) return "已出院";
        return "暂无住院信息";
    }

    @JsonIgnore
    public int getHosTypeTag() {
        int tag = -1;
        // Both values are opaque ARGB ints with full alpha. A status other than "0" or "1" keeps
        // -1.
        if ("0".equals(inhospitalstatus)) tag = 0xFFF39818;
        if ("1".equals(inhospitalstatus)) tag = 0xFF0893FF;
        return tag;
    }

    @JsonIgnore
    public int getState() {
        // -1 is passed as the fallback, so an empty or non-numeric status maps to -1; for example,
        // "1" gives 1.
        int number = NumberParser.parseInt(inhospitalstatus, -1);
        return number;
    }
}

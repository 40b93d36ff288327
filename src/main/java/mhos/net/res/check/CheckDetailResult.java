/*
 * One test-item row with code, name, result, range, unit and state, whose result-state getter
 * never returns null.
 */
package mhos.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckDetailResult implements Serializable {

    /**
     * assayitemcode : HGB
     * assayitemname : 血红蛋白
     * assayno : 2
     * refrange : 120.000-160.000
     * result : 106
     * resultstate : L
     * unit : g/L
     */

    public String assayitemcode;
    public String assayitemname;
    public String assayno;
    public String refrange;
    public String result;
    public String resultstate;
    public String unit;

    /**
     * Replaces a null resultstate with "" and stores it, so later direct field reads also see ""
     * instead of null.
     */
    public String getResultstate() {
        if (resultstate == null) {
            resultstate = "";
        }
        return resultstate;
    }
}

/*
 * Holds one sub-department entry from JSON, where the same data can arrive under different keys.
 * getBzksid and getDeptName each fill their own field from an alternative key when it is empty,
 * and store that value.
 */
package dranodor.net.res.department;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsMinorRes implements Serializable {
    public String ksid;
    public String bzksid;//	科室ID
    public String id;//		科室ID
    public String yyid;//		医院ID
    public String HosId;
    public String ksmc;
    public String deptName;
    public String deptCode;//		科室代码
    public String ksms;
    public Boolean hasScheme;

    public String getBzksid() {
        // This overwrites bzksid, so later direct reads of the field also see id.
        if (TextUtils.isEmpty(bzksid))
            bzksid=id;
        return bzksid;
    }

    public String getDeptName() {
        if (TextUtils.isEmpty(deptName))
            deptName=ksmc;
        return deptName;
    }
}

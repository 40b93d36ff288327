/*
 * Holds one sub-department from JSON, with getters that fill an empty field from an alternative
 * field.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsMinorRes implements Serializable {

    public String id;
    public String bzksid;//基准科室id
    /**
     * When bzksid is empty, copies id into it and returns that.
     */
    public String getBzksid(){
        if (TextUtils.isEmpty(bzksid)){
            bzksid=id;
        }
        return bzksid;
    }

    public String ksid;
    public String ksmc;
    public String ksms;
    public String yyid;
    public String HosId;

    public String deptName;

    /**
     * When deptName is empty, copies ksmc into it, so either JSON name field can supply the name.
     */
    public String getDeptName(){
        if (TextUtils.isEmpty(deptName)){
            deptName=ksmc;
        }
        return deptName;
    }


    public Boolean hasScheme;
}

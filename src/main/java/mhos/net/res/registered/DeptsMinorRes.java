/*
 * Sub-department entry that can come from either data source. The getters fill a missing code or
 * name from the other source's field and store it.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsMinorRes implements Serializable {

    public String  id;
    public String  deptName;

    public String HosId;

    /**
     * Department name from the other source. getDeptName falls back to it.
     */
    public String  ksmc;


    public Boolean hasScheme;

//网站内容
    public String ksid;
    /**
     * Department description from the website source.
     */
    public String ksms;
    public String yyid;
    public String yymc;


    /**
     * 科室坐诊状态
     */
    public String todayKspbzt;

    /**
     * 科室坐诊状态
     */
    public String kspbzt;
    /**
     * Standard department id. getBzksid falls back to id.
     */
    public String bzksid;


    /**
     * An empty bzksid is replaced with id and stored. The result can still be null if id is null.
     */
    public String getBzksid() {
        if (TextUtils.isEmpty(bzksid)) {
            bzksid = id;
        }
        return bzksid;
    }

    /**
     * An empty deptName is replaced with ksmc and stored.
     */
    public String getDeptName() {
        if (TextUtils.isEmpty(deptName)) {
            deptName = ksmc;
        }
        return deptName;
    }
}

/*
 * Sub-department read from JSON, with getters that fill an empty code or name from other fields.
 */
package brirolin.net.res.department;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @描述 科室信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsMinorRes implements Serializable {
    /**
     * 唯一id
     */
    public String id;
    /**
     * 标准科室编码
     */
    public String bzksid;
    /**
     * 科室名称
     */
    public String deptName;


    /**
     * Kept as read from JSON; no getter here uses it.
     */
    public String ksms;

    /** 是否有排班信息 */
    public Boolean hasScheme;
    public String HosId;
    public String ksmc;
    public String yyid;
    public String ksid;

    /**
     * 取得科室编码
     */
    public String getBzksid() {
        // An empty or null bzksid is replaced by id and stored back in the field.
        if (TextUtils.isEmpty(bzksid))
            bzksid = id;
        return bzksid;
    }
    /**
     * 取得科室名称
     */
    public String getDeptName() {
        // An empty or null deptName is replaced by ksmc and stored back, so later reads return it
        // directly.
        if (TextUtils.isEmpty(deptName))
            deptName = ksmc;
        return deptName;
    }

}

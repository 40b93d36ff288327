/*
 * Holds one prescription with its doctor and diagnosis fields, drug lines as RecipeOrderInfo,
 * name, age and gender as strings, and an IllPatRes. Jackson fills it and ignores unknown
 * properties.
 */
package evnelia.net.res.prescriptions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;

/**
 * 院外处方
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrescriptionsHosRes implements Serializable {

    /**
     * 处方主键GUID
     */
    public String id;

    /**
     * 医院ID GUID
     */
    public String hosId;

    /**
     * 处方类型 VARCHAR
     * 西药处方：WESTERN_RECIPE
     * 中药处方：CHINESE_RECIPE
     */
    public String orderType;

    /**
     * 处方编号
     */
    public String orderNo;

    /**
     * 科室名称
     */
    public String deptName;
    /**
     * 处方医生
     */
    public String docName;

    /**
     * 诊断
     */

    public String diagnosis;

    /**
     * 处方状态 varchar
     * 待审核:ISSUE
     * 已审核:AUDIT
     * 已作废:CANCEL
     * 已完成:COMPLETE
     */
    public String status;

    //存储药品信息
    public List<RecipeOrderInfo> drugList;

    /**
     * 审核时间
     */
    public Date auditTime;

    /**
     * 年龄
     */
    public String compatAge;

    /**
     * 性别
     */
    public String compatGender;

    /**
     * 姓名
     */
    public String compatName;

    /**
     * 中药煎法
     */
    public String tcmAdmission;

    /**
     * 中药付数
     */
    public String tcmDosage;

    /**
     * 历史记录时间
     */
    public String historicalData() {
        // historicalData doesn't start with get, so Jackson doesn't treat it as a property. The
        // date pattern and the result for a null auditTime are left to DateUtil.formatDate.
        return DateUtil.formatDate(auditTime, DateUtil.DATE_PATTERN);
    }

    /**
     * 患者信息
     */
    public IllPatRes pat;


}

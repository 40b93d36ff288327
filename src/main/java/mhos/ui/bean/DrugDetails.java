package mhos.ui.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON fields are skipped instead of failing the parse. Every value, amounts included, is
 * kept as the raw string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrugDetails implements Serializable {
    public String itemName;  //项目名称
    public String spec;    //项目规格
    public String retailFactor;    //小包装因子
    public String unitQuantity;    //单位数量
    public String unitName;
    public String itemCode;    //项目编码
    public String factor;    //常用剂量
    public String quantity;    //数量
    public String medUnitName;    //单位名称
    public String perMed;    //给药流程
    public String freqName;    //频次名称
    public String freqUnitName;
    public String invoicePrintStatus;    //发票打印状态
    public String priceListProperties;    //项目属性
    public String visitId;    //就诊ID
    public String currentNursingUnit;    //当前病区
    public String operator;    //经办人
    public String spellCode;    //拼音码
    public String diagBy;    //诊断
    public String inClassOnRcptCodeName;    //医保用途分类编码
    public String orderByDeptName;    //开单科室
    public String diagByCode;    //诊断编码
    public String orderByDeptCode;    //开单科室编号
    public String rekId;    //收费字典编码
    public String diagEmpId;    //诊断医生编号
    public String branchNo;    //分院号
    public String paiVisitId;    //医保登记号
    public String insurLevelCode;    //看病类别
    /**
     * Amounts and counts stay as text; parse them before doing any arithmetic.
     */
    public String charges;  //退药金额
    public String duration;    //天数
    public String patientId;    //患者ID
    public String durationUnitName;    //天数单位名称
    public String itemId;    //项目编码GUID
    public String orderId;    //主键
    public String specialPublicRatio;    //特殊公费自付比例
    public String itemClassName;    //服务项目类别名称

    public String orgIdHospital;    //院区ID
    public String clinicId;    //诊疗ID
    public String clinicItemCode;    //诊疗目录编码
    public String standardItemCode;    //标准项目编码
    public String chargeDate;    //记帐日期
    public String chargedStatus;    //是否冲销
    public String isCharge;    //是否收费
    public String relRefundId;    //退费申请单号
    public String autoRatio;    //自付比例
    public String ratio;    //药品比例
    public String subjCode;    //要素代码
    public String applyClass;    //申请单分类
    public String diagEmpName;    //诊断医生名称
    public String costs;    //费用
    public String price;    //单价
    public String outClassOnRcptCodeName;    //药品用途分类编码名称
    public String id;    //主键
    public String refundFlag;    //是否已申请退费
    public String refundApplyFlag;    //医嘱申请退费单分类
    public String performedByDeptName;    //执行科室名称
    public String inClassOnRcptCode;    //项目属性分类片
    public String salesPrice;    //零售价
    public String inOutFlag;    //住院门诊标记
    public String enterDate;    //执行时间
    public String amount;
    /**
     * Codes: 0 not printed, 1 refunded and printed, 2 refunded and not printed.
     */
    public String settleStatus;    //发票打印状态 (0：未打印；1：已退打印；2：已退未打印)
    public String performedByDeptCode;    //执行科室编码
    public String applyId;    //申请单号
    public String itemClass;     //项目类别
    public String isBlood;    //是否属于血液
    public String applyClassName;    //申请单分类名称
    public String outClassOnRcptCode;    //药品用途分类编码
}

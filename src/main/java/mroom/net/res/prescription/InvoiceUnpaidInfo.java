/*
 * Holds one unpaid outpatient visit: total amount, visit date, doctor, department, insurance
 * fields, and the list of its unpaid detail items.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;

/**
 * 未缴费用
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceUnpaidInfo implements Serializable {

    public String tarOCCateItems;
    public String amtSum;
    public boolean isShipping;//是否开通物流配送
    public String admDate;
    public String admRowid;//门诊流水号
    public String admDoctor;//医生姓名
    public String admLoc;//科室名称
    public String insuType;//"":"自费"

    public String insuTypeDesc;//就诊类别
    @JsonIgnore
    public IllPatRes patRes;//就诊人
    public String insuName;//就诊类别
    public String insuTypeDR;//就诊类别
    public String admInfo;
    public List<UnpaidDetailInfo> unpaidDetailInfos;
}

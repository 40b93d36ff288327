/*
 * Inpatient recharge record request with service preset to queryRechargeRecord; campus, ID number
 * and type, patient view id and medical card fields identify the patient.
 */
package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

/**
 * describe：住院充值记录
 */

public class HospitalizedpPayRecordReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.queryRechargeRecord";

    public String hosid;
    public String orgid;//院区id
    public String patientidentitycardnumber;//证件号
    public String patientcode;//患者视图id
    public String idcardtype;//证件类型
    public String patientmedicalcardnumber;//就诊卡号
    /**
     * idcard is a separate field from patientidentitycardnumber, so setting one leaves the other
     * null.
     */
    public String idcard;
    public String patientmedicalcardtype;//就诊卡类型


}

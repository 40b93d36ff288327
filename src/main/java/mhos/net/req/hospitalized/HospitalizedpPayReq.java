/*
 * Inpatient deposit recharge request built on PayBean instead of MBasePageReq, with service preset
 * to prepaidRecharge and payamount carrying the recharge amount as a String.
 */
package mhos.net.req.hospitalized;

import modulebase.data.PayBean;

/**
 * describe：住院交费用请求
 */

public class HospitalizedpPayReq extends PayBean {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.prepaidRecharge";
    public String orgid;
    public String patientcode;
    public String inhospitalrecordnumber;//住院记录号
    public String patientidentitycardnumber;
    public String patientidentitycardtype;
    public String patientmedicalcardnumber;
    public String patientmedicalcardtype;
    public String hosid;
    public String patvisitid;
    public String patid;
    public String payamount;//充值金额
    /**
     * idcard and idcardtype are distinct from the patientidentitycard fields above, so each pair
     * is set on its own.
     */
    public String idcard;
    public String idcardtype;
}

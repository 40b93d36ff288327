/*
 * Daily inpatient cost request with service preset to queryDailyHospitalizationList; costdate
 * gives the day whose costs are asked for.
 */
package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

/**
 * describe：住院每日费用
 */

public class HospitalizedpRriceReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.queryDailyHospitalizationList";

    public String hosid;
    public String orgid;//院区
    public String patientidentitycardnumber;//证件号
    public String patientcode;//视图ID
    public String idcardtype;//证件类型
    public String costdate;//费用发生日期
    /**
     * medcardtype starts as an empty string, not null, unlike every other field here except
     * service.
     */
    public String medcardtype = "";//卡种，默认为空串
    public String medcardno;//卡号
    public String idcard;

}

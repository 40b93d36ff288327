/*
 * Inpatient information request with service preset to zyryxx; orgid, idcard with idcardtype,
 * patid, patientcode and patvisitid identify the patient and start null until set.
 */
package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

/**
 * describe：住院管家信息
 */

public class HospitalizedReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.zyryxx";
    public String orgid;
    public String idcard;
    public String idcardtype;
    public String patid;
    public String patientcode;
    public String patvisitid;
}

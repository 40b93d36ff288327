/*
 * Payment detail request with service preset to queryPayInfo; orgid, medicalprescription,
 * identificationnumber and state start null for the caller to fill.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBasePageReq;

/**
 * describe：缴费详情
 */

public class ProjectPayDetailsReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHosPayService.queryPayInfo";
    public String orgid;
    public String medicalprescription;
    public String identificationnumber;
    public String state;
}

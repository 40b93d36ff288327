/*
 * Completed payment list request with service preset to completePayList; orgid, patientcode,
 * idcardtype and idcard are the query fields, all null until set.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBasePageReq;

/**
 * describe：已完成缴费列表
 */

public class ProjectPayCompleteReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHosPayService.completePayList";
    public String orgid;
    public String patientcode;
    public String idcardtype;
    public String idcard;
}

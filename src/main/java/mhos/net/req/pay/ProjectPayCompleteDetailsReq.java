/*
 * Cost detail request for a completed payment, service preset to queryPayCostList; invoicenumber,
 * orgid, idcard and patientcode are the query fields, all null until set.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBasePageReq;

/**
 * describe：已完成缴费的费用明细
 */

public class ProjectPayCompleteDetailsReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHosPayService.queryPayCostList";
    public String orgid;
    public String idcard;
    public String patientcode;
    public String invoicenumber;
}

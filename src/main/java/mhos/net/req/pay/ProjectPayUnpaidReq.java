/*
 * Pending payment list request with service preset to queryPendPayList; type, jzkh, orgid, patid
 * and patvisitid are the query fields, all null until set.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBasePageReq;

/**
 * describe：待缴费列表
 */

public class ProjectPayUnpaidReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHosPayService.queryPendPayList";
    public String type;
    public String jzkh;
    public String orgid;
    public String patid;
    public String patvisitid;
}

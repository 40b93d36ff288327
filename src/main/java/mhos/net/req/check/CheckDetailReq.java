/*
 * Inspection detail request: service is preset to selectExamInfo, while orgid, hosid and assayno
 * start null for the caller to fill.
 */
package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

/**
 * describe：检验明细请求实体
 */

public class CheckDetailReq extends MBaseReq {
    public String service = "smarthos.yygh.apiQueryInspectionService.selectExamInfo";
    public String orgid;
    public String hosid;
    public String assayno;
}

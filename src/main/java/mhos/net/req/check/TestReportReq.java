/*
 * Check report list request with service preset to selectCheckList; its eleven fields, declared on
 * one line, all start null until set.
 */
package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

/**
 * describe：检查报告请求实体
 */

public class TestReportReq extends MBaseReq {
    public String service = "smarthos.yygh.apiQueryInspectionService.selectCheckList";
    public String orgid, hosid, bdate, edate, idcard, idcardtype, patientid, inspectno, medcardsource, medcardno, inspcettype;
}
